package com.garsaro.luo.base;

import android.app.Application;

/**
 * 全局入口：保存Application，供无Context的工具类（Share、ToastSimple、L）使用
 */
public class s {

    private static Application app;
    private static boolean debug;

    public static Application app() {
        return app;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static class Ext {

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }
    }
}
