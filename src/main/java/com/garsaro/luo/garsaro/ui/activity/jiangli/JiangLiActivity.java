/*
 * Shows the user's points balance twice, as total and as withdrawable, and links to withdrawal
 * records, account binding and the points explanation. initViewsAndEvents first shows the balance
 * cached in Share, then queryUserWallet fetches the current user's wallet row. If a row exists,
 * its fields are written back into Share and the display is refreshed; if none exists, a wallet is
 * created instead. Both text views always show the same value because setIntegral writes one
 * string into each.
 */
package com.garsaro.luo.garsaro.ui.activity.jiangli;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.bindtixian.BindTiXianActivity;
import com.garsaro.luo.garsaro.ui.activity.jifentip.JiFenTipActivity;
import com.garsaro.luo.garsaro.ui.activity.tixianrecord.TiXianRecordActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 我的奖励：钱包里的积分与可提现积分，提现明细、提现账户、积分说明的入口
 */
public class JiangLiActivity extends BaseActivity {

    private static final String TAG = "JiangLiActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_jifen_num)
    TextView tv_jifen_num;
    @BindView(R.id.tv_can_tixian_jifen_num)
    TextView tv_can_tixian_jifen_num;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jiangli;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("我的奖励");
        // The right toolbar text is made visible here and becomes the link to
        // TiXianRecordActivity.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提现明细");
        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_right).subscribe(o -> startActivity(TiXianRecordActivity.class));
        eventClick(tv_tixian).subscribe(o -> startActivity(BindTiXianActivity.class));
        eventClick(tv_tip).subscribe(o -> startActivity(JiFenTipActivity.class));
        // The cached balance appears at once, so the numbers are not blank while the query runs. A
        // successful query overwrites them.
        setIntegral(Share.get().getIntegralBalance());
        queryUserWallet();
    }

    /**
     * Total and withdrawable points are set from the same string, so "120" shows as 120 in both.
     */
    private void setIntegral(String integralBalance) {
        tv_jifen_num.setText(integralBalance);
        tv_can_tixian_jifen_num.setText(integralBalance);
    }

    /**
     * 查询钱包里的积分余额
     */
    private void queryUserWallet() {
        BmobQuery<UserWalletBean> bmobQuery = new BmobQuery<>();
        // Matches on username. If several rows match, only the first is used.
        bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        bmobQuery.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean bean = list.get(0);
                        // Storing the wallet's objectId, VIP flag, gold and points in Share keeps
                        // later reads of Share in step with the server row.
                        Share.get().setUser_wallet_bean_object_id(bean.getObjectId());
                        Share.get().setIsVip(bean.isVip());
                        Share.get().setGoldBalance(bean.getGoldBalance());
                        Share.get().setIntegralBalance(bean.getIntegralBalance());
                        setIntegral(bean.getIntegralBalance());
                    } else {
                        // With no wallet row, nothing on screen changes and the cached value
                        // stays. The newly created wallet is not read back here.
                        UserWalletBean.createUserWallet();
                    }
                } else {
                    // On a failed query the cached balance stays on screen.
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
