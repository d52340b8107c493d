/*
 * Static helpers shared by the tests: sign in through Share, save backend rows, open activities
 * with a bundle extra, and read what the app started or logged. Every write and open ends in
 * idle(), so the callbacks it posted have run before the helper returns.
 */
package com.garsaro.luo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class MainTestData {

    public static void login(String sex) {
        // The signed-in name is always me, which other tests use for their own wallet and profile.
        Share.get().setUserName("me");
        Share.get().setSex(sex);
        Share.get().setIsLogin(true);
    }

    public static void user(String name, String sex, boolean upWall, boolean complete) {
        UserBasicInfoBean b = new UserBasicInfoBean();
        b.setUsername(name);
        b.setNickName("昵称" + name);
        // complete decides only whether the head picture is set.
        b.setHeadPic(complete ? "h.png" : "");
        b.setBirthday("1995-3-7");
        b.setAddress("杭州");
        b.setHeight(170);
        b.setSex(sex);
        b.setUpWall(upWall);
        b.setWechat("wx_" + name);
        save(b);
    }

    public static void save(BmobObject o) {
        o.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
            }
        });
        // The save result is ignored, and idle() lets its callback run before the next step.
        idle();
    }

    /** PictureSelector ignores an open within 600 ms of its last one, which it keeps in a static across tests. */
    public static void galleryReady() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The target is null because the field is static. A time far in the past makes the
            // elapsed time always exceed 600 ms.
            last.setLong(null, -600_000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> cls, String userName) {
        Bundle b = new Bundle();
        // userName may be null. It is put under the key userName inside the Bundle extra named
        // bundle.
        b.putString("userName", userName);
        T a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle", b)).setup().get();
        idle();
        return a;
    }

    public static Intent next() {
        // This consumes the intent and returns null when nothing more was started, in which case
        // started() throws NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String started() {
        return next().getComponent().getClassName();
    }

    public static boolean logged(String text) {
        // Only messages logged under the TUICore tag are searched, by substring.
        return ShadowLog.getLogsForTag("TUICore").stream().anyMatch(l -> l.msg.contains(text));
    }
}
