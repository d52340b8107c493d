/*
 * Shared helpers of the Mine tests: they reset Share, seed Bmob rows, open activities with a
 * bundle extra, and read views, list rows and started intents. Backend callbacks and posted UI
 * work run on the Robolectric main looper, so every helper that saves, signs up, opens or clicks
 * idles it before returning. Two static fields carry state between calls: opened holds the
 * controller from the last open(), and started holds the bundle of the last intent next() took.
 * Each call overwrites them.
 */
package com.garsaro.luo.garsaro.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.garsaro.bean.*;
import com.garsaro.luo.garsaro.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** Helpers of the Mine tests. */
final class MineTestData {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void me() {
        // Clearing first keeps values set by an earlier test from staying in Share.
        Share.get().clear();
        Share.get().setUserName("me");
    }

    static void save(BmobObject... rows) {
        // Save errors are ignored; a failed save shows up only later as a missing row.
        for (BmobObject r : rows) r.save(new SaveListener<String>() {
            public void done(String id, BmobException e) {
            }
        });
        idle();
    }

    static void wallet(String gold, String integral, boolean vip) {
        UserWalletBean w = new UserWalletBean();
        w.setUsername("me");
        w.setGoldBalance(gold);
        w.setIntegralBalance(integral);
        w.setVip(vip);
        save(w);
    }

    static FollowBean follow(String from, String to) {
        FollowBean f = new FollowBean();
        f.setUsername(from);
        f.setFollowToUserName(to);
        // The nickname is the target name plus a fixed suffix; for example follow("me", "b") gives
        // b's name plus that suffix, which the chat assertions expect.
        f.setFollowUserNickName(to + "昵称");
        return f;
    }

    static void signUp(String name, String inviteCode) {
        UserBean u = new UserBean();
        u.setUsername(name);
        u.setPassword("pw");
        // The invite code links the new user to the inviter the invite screen counts.
        u.setInviteCode(inviteCode);
        u.signUp(new SaveListener<UserBean>() {
            public void done(UserBean r, BmobException e) {
            }
        });
        idle();
    }

    /** The screen open() opened last, to take it through its lifecycle. */
    static ActivityController<? extends Activity> opened;

    static <A extends Activity> A open(Class<A> cls, String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        // Screens read their arguments from an extra named "bundle"; open(cls) puts an empty key
        // with 0 into it.
        opened = Robolectric.buildActivity(cls, new Intent().putExtra("bundle", b)).setup();
        idle();
        return cls.cast(opened.get());
    }

    static <A extends Activity> A open(Class<A> cls) {
        return open(cls, "", 0);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static View row(View root, int rvId, int pos) {
        RecyclerView rv = root.findViewById(rvId);
        // Measuring with 0 specs and laying out at 1080×4000 gives the list a size so it binds
        // view holders; otherwise findViewHolderForAdapterPosition returns null and itemView
        // throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static View row(Activity a, int rvId, int pos) {
        return row(a.getWindow().getDecorView(), rvId, pos);
    }

    static int count(Activity a, int rvId) {
        // Counts adapter items, not bound rows, so no layout is needed.
        return ((RecyclerView) a.findViewById(rvId)).getAdapter().getItemCount();
    }

    static Bundle started;

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The bundle is kept in started so tests can check the arguments passed; if nothing was
        // started, i is null and this throws.
        started = i.getBundleExtra("bundle");
        // Removes everything up to the last dot, for example ".ui.activity.follow.FollowActivity"
        // becomes "FollowActivity".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void wait600() throws InterruptedException {
        Thread.sleep(600); // throttled clicks
    }
}
