/*
 * Shows the about-us screen with a back button and two entries. Each entry hands a title, an
 * address and mode 1 to openBrowser, which starts BrowserActivity. Clicks arrive as subscriptions
 * from BaseActivity's eventClick.
 */
package com.garsaro.luo.garsaro.ui.activity.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.ui.activity.browser.BrowserActivity;

/**
 * 关于我们：用户服务协议、隐私政策（与登录页同一地址）
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        TextView toolbar_center_title = findViewById(R.id.toolbar_center_title);
        ImageView iv_left = findViewById(R.id.iv_left);
        toolbar_center_title.setText("关于我们");
        eventClick(iv_left).subscribe(aVoid -> close());
        eventClick(findViewById(R.id.tv_service_agreement)).subscribe(aVoid ->
                openBrowser("用户服务协议", "http://www.agreements.example/service_agreement.html"));
        eventClick(findViewById(R.id.tv_servier_policy)).subscribe(aVoid ->
                openBrowser("隐私政策", "http://www.agreements.example/servier_policy.html"));
    }

    /**
     * The extra keys param_title, param_url and param_mode are the contract with BrowserActivity,
     * so renaming them on one side only leaves that screen without its values.
     */
    private void openBrowser(String title, String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_title", title);
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", 1);
        startActivity(intent);
    }
}
