/*
 * Shows the user's account screen: a balance read from the wallet record that matches the stored
 * user name, a three-column grid of goods offered for recharge, and a choice between two payment
 * rows. initViewsAndEvents wires the toolbar and payment-row clicks, then starts queryGoods and
 * queryUserWallet. These are two independent asynchronous Bmob queries, and each callback fills
 * only its own part of the screen; neither waits for the other. The wallet callback also copies
 * the vip flag, gold balance and integral balance into Share, so code that reads Share afterwards
 * sees the values this screen fetched.
 */
package com.garsaro.luo.garsaro.ui.activity.account;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.GoodsBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.rechargerecord.RechargeRecordActivity;
import com.garsaro.luo.garsaro.ui.adapter.RechargeGoodsAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.garsaro.luo.garsaro.ui.activity.account
 * @ClassName: MyAccountActivity
 * @Description: 我的账户
 */
public class MyAccountActivity extends BaseActivity {
    private static final String TAG = "MyAccountActivity";
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_my_zhuanshi_num)
    TextView tv_my_zhuanshi_num;
    @BindView(R.id.rv_chongzhi_zhuanshi)
    RecyclerView rv_chongzhi_zhuanshi;
    @BindView(R.id.ll_wx_pay)
    LinearLayout ll_wx_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;
    @BindView(R.id.iv_wx_pay)
    ImageView iv_wx_pay;
    @BindView(R.id.iv_ali_pay)
    ImageView iv_ali_pay;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;

    private RechargeGoodsAdapter rechargeGoodsAdapter;
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    /**
     * Starts at 1, matching the ll_wx_pay row; the two row click handlers below are the only code
     * in this class that change it, setting 1 or 2.
     */
    private int payType = 1;// 支付类型 1：微信，2：支付宝
    @BindView(R.id.tv_chongzhi_xieyi)
    TextView tv_chongzhi_xieyi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    /**
     * Sets dark status-bar icons, titles the toolbar and makes the right-hand text visible so it
     * can serve as the entry to the recharge record list.
     */
    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        toolbar_center_title.setText("我的账户");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("充值记录");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        // The left icon closes this screen and the right-hand text opens RechargeRecordActivity.
        eventClick(iv_left).subscribe(o ->  close());
        eventClick(tv_right).subscribe(o ->  {
            startActivity(RechargeRecordActivity.class);
        });

        // Each payment row sets payType and swaps both indicator images in the same handler, so
        // the stored choice and the checked icon stay in step; a further payment row would need
        // its own image updates in every handler.
        ll_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                iv_wx_pay.setImageResource(R.mipmap.ic_cancel_ra_checked);
                iv_ali_pay.setImageResource(R.mipmap.ic_cancel_ra_default);
            }
        });
        ll_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                iv_wx_pay.setImageResource(R.mipmap.ic_cancel_ra_default);
                iv_ali_pay.setImageResource(R.mipmap.ic_cancel_ra_checked);
            }
        });

        // Both queries start at once without waiting; their callbacks can arrive in either order
        // because each one updates separate views.
        queryGoods();
        queryUserWallet();
    }

    /**
     * 查询用户钱包信息
     */
    private void queryUserWallet() {
        // Matches wallets on username and uses only the first result. On success with a match, it
        // caches the values in Share and shows the gold balance. With no match, it creates a
        // wallet and leaves the balance text as it was. On error, it only logs.
        BmobQuery<UserWalletBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        bmobQuery.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> object, BmobException e) {
                if(e==null){
                    if (!object.isEmpty()) {
                        UserWalletBean bean = object.get(0);
                        Share.get().setIsVip(bean.isVip());
                        Share.get().setGoldBalance(bean.getGoldBalance());
                        Share.get().setIntegralBalance(bean.getIntegralBalance());
                        // Appending to an empty string turns the balance into text; if the balance
                        // is an int, passing it straight to setText would be read as a string
                        // resource id.
                        tv_my_zhuanshi_num.setText("" + bean.getGoldBalance());
                    } else {
                        // Reached when the query succeeds but returns an empty list, meaning the
                        // user has no wallet record yet.
                        UserWalletBean.createUserWallet();
                    }
                }else{
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * 查询商品
     */
    private void queryGoods() {
        // With no where-clause, this query fetches GoodsBean records without any filter. On
        // success, the shared list is refilled; when it is non-empty, the grid is set up around
        // it.
        BmobQuery<GoodsBean> query = new BmobQuery<>();
        query.findObjects(new FindListener<GoodsBean>() {
            @Override
            public void done(List<GoodsBean> object, BmobException e) {
                if (e == null) {
                    // Clearing before addAll stops the list from collecting duplicates if this
                    // callback runs more than once.
                    goodsBeanList.clear();
                    goodsBeanList.addAll(object);
                    if(!goodsBeanList.isEmpty()){
                        // Marks the first item as the default selection before the adapter is
                        // built.
                        goodsBeanList.get(0).setChecked(true);
                        Log.e(TAG, "done: 商品查询成功" + object.size()+" 金额："+object.get(0).getWillPay());
                        // Nested scrolling, focus and vertical scrolling are all turned off, so
                        // the grid neither scrolls nor takes focus on its own.
                        rv_chongzhi_zhuanshi.setNestedScrollingEnabled(false);
                        rv_chongzhi_zhuanshi.setFocusable(false);
                        rv_chongzhi_zhuanshi.setLayoutManager(new GridLayoutManager(MyAccountActivity.this, 3) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // Puts 10 dp of spacing between the three columns, converted to pixels for
                        // the device; at a density of 3.0 that is 30 px. The false argument leaves
                        // the outer edges without that spacing.
                        rv_chongzhi_zhuanshi.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(MyAccountActivity.this, 10), false));
                        // The adapter is created only after data arrives and only when the list is
                        // non-empty, so with no goods the grid has no adapter at all.
                        rechargeGoodsAdapter = new RechargeGoodsAdapter(MyAccountActivity.this, goodsBeanList, R.layout.item_chognzhi_zhuanshi);
                        rv_chongzhi_zhuanshi.setAdapter(rechargeGoodsAdapter);
                    }
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }


}
