/*
 * Launch screen that picks the first real screen from the stored login flag, MainActivity when
 * logged in and LoginActivity otherwise. It then closes itself so Back does not return to it. No
 * injection is needed, so injectDagger is empty.
 */
package com.garsaro.luo.garsaro.ui.activity.splash;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.MainActivity;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;

/**
 * 启动页：已登录进入首页，否则进入登录页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void injectDagger() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        startActivity(Share.get().getIsLogin() ? MainActivity.class : LoginActivity.class);
        close();
    }
}
