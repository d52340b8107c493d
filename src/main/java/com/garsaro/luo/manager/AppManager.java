/*
 * Keeps a process-wide list of live activities in one shared instance, which callers add to and
 * remove from, and can finish all of them at once, optionally after starting a new activity.
 */
package com.garsaro.luo.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 创建时加入、销毁时移除
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removals during the loop cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭所有页面并打开 target
     */
    public void finishAllToActivity(Activity current, Class<?> target) {
        // The new activity is started before the loop and is not yet in the list at that point, so
        // the loop does not finish it.
        current.startActivity(new Intent(current, target));
        finishAllActivity();
    }

    /**
     * 退出应用：结束所有页面
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
