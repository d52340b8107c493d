/*
 * Explanation screen whose content comes entirely from its layout. Setup only sets dark status-bar
 * text, sets the toolbar title and makes the back icon close the screen.
 */
package com.garsaro.luo.garsaro.ui.activity.howtoupwall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;

/**
 * 如何上墙：说明页
 */
public class HowToUpWallActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_how_to_upwall;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("如何上墙");
        eventClick(iv_left).subscribe(o -> close());
    }
}
