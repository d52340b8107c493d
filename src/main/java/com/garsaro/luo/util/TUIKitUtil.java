/*
 * Pushes the user's avatar and nickname to their own IM profile in one asynchronous call and logs
 * the outcome.
 */
package com.garsaro.luo.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * IM(TUIKit) 相关工具
 */
public class TUIKitUtil {

    /**
     * 把头像、昵称同步到 IM 自己的资料；为空的项不修改
     */
    public static void updateProfile(String headPicUrl, String nickName) {
        // Fields left unset on this fresh info object are not sent, so an empty argument keeps the
        // current value.
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(headPicUrl)) {
            info.setFaceUrl(headPicUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            info.setNickname(nickName);
        }
        // Returns at once; the result arrives later through the callback.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                L.e("IM 资料更新成功");
            }

            @Override
            public void onError(int code, String desc) {
                L.e("IM 资料更新失败：" + code + " " + desc);
            }
        });
    }
}
