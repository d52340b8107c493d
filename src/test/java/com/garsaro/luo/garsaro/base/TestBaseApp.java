/*
 * Clears xUtils' static application field by reflection before BaseApp's own onCreate, so each
 * test's new Application can be handed to x.Ext.init. Any reflection failure stops startup with an
 * IllegalStateException.
 */
package com.garsaro.luo.garsaro.base;

import java.lang.reflect.Field;

/**
 * BaseApp as the tests run it. Robolectric makes a new Application for every test, while xUtils keeps
 * the first one that x.Ext.init is given: each test's own is handed to it afresh.
 */
public class TestBaseApp extends BaseApp {

    @Override
    public void onCreate() {
        try {
            Field app = Class.forName("org.xutils.x$Ext").getDeclaredField("app");
            app.setAccessible(true);
            // The field is static, so the target is null; it is cleared before super.onCreate()
            // runs.
            app.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
