/*
 * Application subclass that, when the process starts, installs MultiDex and then initializes the
 * Bmob backend, the xUtils library in debug mode and the TUI login layer with the default SDK app
 * id, and logs a device summary. init runs the TUI login setup again with a supplied app id.
 * getAppComponent builds the Dagger application graph on its first call and caches it, and
 * setAppComponent replaces the cached graph. get finds the instance from any Context.
 */
package com.garsaro.luo.garsaro.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.bmob.v3.Bmob;

import com.garsaro.luo.garsaro.injection.component.ApplicationComponent;
import com.garsaro.luo.garsaro.injection.component.DaggerApplicationComponent;
import com.garsaro.luo.garsaro.injection.model.ApiModule;
import com.garsaro.luo.garsaro.injection.model.ApplicationModule;
import com.garsaro.luo.garsaro.share.Share;
import com.tencent.qcloud.tuicore.TUILogin;

import org.xutils.x;

/**
 * 基类Application
 */
public class BaseApp extends Application {

    private static final String TAG = "BaseApp";

    // 默认的IM SDKAppID
    private static final int DEFAULT_SDK_APP_ID = 0;

    private ApplicationComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // before any code that needs them runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Bmob后台
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
        Log.e(TAG, "onCreate: 执行了BaseApp基类============== 做一些初始化操作 =============");

        x.Ext.init(this);
        // Debug mode is switched on here for every build, not just debug builds.
        x.Ext.setDebug(true);
        //获取设备信息
        Log.e(TAG, "onCreate: 设备信息为：" + getDeviceInfo2());
        // Starts with DEFAULT_SDK_APP_ID (0); init can pass a different app id later.
        TUILogin.init(this, DEFAULT_SDK_APP_ID, null, null);
    }

    public void init(int sdkAppId) {
        // A zero argument is treated as "no id" and replaced with DEFAULT_SDK_APP_ID.
        if (sdkAppId != 0) {
            TUILogin.init(this, sdkAppId, null, null);
        } else {
            TUILogin.init(this, DEFAULT_SDK_APP_ID, null, null);
        }
    }

    public ApplicationComponent getAppComponent() {
        // Built once and reused on later calls; both modules receive this Application instance.
        if (mAppComponent == null) {
            mAppComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .apiModule(new ApiModule(this)).build();
        }
        return mAppComponent;
    }

    public static BaseApp get(Context context) {
        // The cast only succeeds when the manifest declares BaseApp, or a subclass, as the
        // application class; otherwise it throws ClassCastException.
        return (BaseApp) context.getApplicationContext();
    }

    public void setAppComponent(ApplicationComponent value) {
        // Because of the cast, value must be a DaggerApplicationComponent; any other
        // implementation throws ClassCastException.
        mAppComponent = (DaggerApplicationComponent) value;
    }


    private void getDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String serial = Build.SERIAL;

        Log.d(TAG, "型号： " + Build.MODEL);
        Log.d(TAG, "制造： " + manufacturer);
        Log.d(TAG, "序列号1： " + serial);
        Log.d(TAG, "ID： " + Build.ID);
        Log.d(TAG, "PRODUCT： " + Build.PRODUCT);
        Log.d(TAG, "DISPLAY： " + Build.DISPLAY);
        Log.d(TAG, "BRAND： " + Build.BRAND);
        // Records the Build.SERIAL value as the device id in the Share singleton.
        Share.get().setDeviceId(serial);
    }

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo2() {
        // Builds a multi-line report with one "label value" line per Build field, always in the
        // same order, each line ending in a newline.
        StringBuffer sbDeviceInfo = new StringBuffer();
        String board = "主板： " + Build.BOARD + "\n";
        sbDeviceInfo.append(board);
        String bootloader = "系统启动程序版本号： " + Build.BOOTLOADER + "\n";
        sbDeviceInfo.append(bootloader);
        String brand = "系统定制商：" + Build.BRAND + "\n";
        sbDeviceInfo.append(brand);
        String cpu_abi = "cpu指令集： " + Build.CPU_ABI + "\n";
        sbDeviceInfo.append(cpu_abi);
        String cpu_abi2 = "cpu指令集2 " + Build.CPU_ABI2 + "\n";
        sbDeviceInfo.append(cpu_abi2);
        String device = "设置参数： " + Build.DEVICE + "\n";
        sbDeviceInfo.append(device);
        String display = "显示屏参数：" + Build.DISPLAY + "\n";
        sbDeviceInfo.append(display);
        // Build.getRadioVersion can return null, which string concatenation writes as the text
        // "null".
        String radio = "无线电固件版本：" + Build.getRadioVersion() + "\n";
        sbDeviceInfo.append(radio);
        String fingerprint = "硬件识别码：" + Build.FINGERPRINT + "\n";
        sbDeviceInfo.append(fingerprint);
        String hardware = "硬件名称：" + Build.HARDWARE + "\n";
        sbDeviceInfo.append(hardware);
        String host = "HOST: " + Build.HOST + "\n";
        sbDeviceInfo.append(host);
        String id = "修订版本列表：" + Build.ID + "\n";
        sbDeviceInfo.append(id);
        String manufacturer = "硬件制造商：" + Build.MANUFACTURER + "\n";
        sbDeviceInfo.append(manufacturer);
        String model = "版本：" + Build.MODEL + "\n";
        sbDeviceInfo.append(model);
        String serial = "硬件序列号：" + Build.SERIAL + "\n";
        sbDeviceInfo.append(serial);
        String product = "手机制造商：" + Build.PRODUCT + "\n";
        sbDeviceInfo.append(product);
        String tags = "描述Build的标签：" + Build.TAGS + "\n";
        sbDeviceInfo.append(tags);
        String time = "TIME: " + Build.TIME + "\n";
        sbDeviceInfo.append(time);
        String type = "builder类型：" + Build.TYPE + "\n";
        sbDeviceInfo.append(type);
        String user = "USER: " + Build.USER + "\n";
        sbDeviceInfo.append(user);
        return sbDeviceInfo.toString();
    }




}
