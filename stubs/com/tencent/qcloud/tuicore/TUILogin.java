// Stand-in for TUIKit's TUILogin (com.tencent.qcloud.tuicore): IM start-up and login. There is no IM server:
// init keeps the app id, login takes a non-empty user id and signature as valid and answers on the main looper.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {

    private static final String TAG = "TUILogin";

    private static int sdkAppId;

    public static void init(Context context, int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        TUILogin.sdkAppId = sdkAppId;
        Log.i(TAG, "init: sdkAppId=" + sdkAppId);
    }

    public static void login(final String userId, final String userSig, final V2TIMCallback callback) {
        // Only emptiness is checked, even before init; the IM SDK needs init first and has its
        // server verify the signature.
        final boolean ok = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userSig);
        Log.i(TAG, "login: " + userId + " sdkAppId=" + sdkAppId + (ok ? " ok" : " refused"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(-1, "userID or userSig is empty");
                }
            }
        });
    }
}
