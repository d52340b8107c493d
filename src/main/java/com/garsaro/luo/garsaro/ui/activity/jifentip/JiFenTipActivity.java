/*
 * Points explanation screen whose text comes from its layout. Setup only sets dark status-bar
 * text, sets the toolbar title and makes the back icon close the screen.
 */
package com.garsaro.luo.garsaro.ui.activity.jifentip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 积分说明
 */
public class JiFenTipActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jifen_tip;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("积分说明");
        eventClick(iv_left).subscribe(o -> close());
    }
}
