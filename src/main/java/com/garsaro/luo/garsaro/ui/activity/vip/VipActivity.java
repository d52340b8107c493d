/*
 * Shows packages fetched from Bmob in a three-column grid and lets the user pick one package and
 * one of two pay options. initViewsAndEvents sets up the toolbar, the click handlers and the grid,
 * then calls queryGoods. The query's callback refills the shared package list and the adapter. The
 * selected package is tracked by each bean's checked flag, while payType holds the chosen option
 * as 1 or 2.
 */
package com.garsaro.luo.garsaro.ui.activity.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.garsaro.luo.garsaro.bean.VipPackageBean;
import com.garsaro.luo.garsaro.ui.adapter.VIPPackageAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {

    private static final String TAG = "VipActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.rv_vip_package)
    RecyclerView rv_vip_package;
    @BindView(R.id.tv_vip_year_get_gold)
    TextView tv_vip_year_get_gold;

    @BindView(R.id.ll_wx_pay)
    LinearLayout ll_wx_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;

    private VIPPackageAdapter vipPackageAdapter;
    /**
     * The same list instance is given to the adapter's constructor; queryGoods clears and refills
     * it on each successful query.
     */
    private List<VipPackageBean> vipPackageBeanList = new ArrayList<>();
    /**
     * Starts at 1, so the first option counts as chosen until ll_ali_pay is tapped. Only the two
     * click handlers below change it.
     */
    private int payType = 1;// 1微信支付  2支付宝支付


    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip;
    }

    private void initToolBar() {
        // Asks ImmersionBar for dark status-bar text and icons on this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("开通VIP");

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        // A tap on iv_left closes the screen through the base class's close method.
        eventClick(iv_left)
                .subscribe(o -> close());

        ll_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
            }
        });
        ll_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
            }
        });

        // Turning off nested scrolling, together with a layout manager that refuses vertical
        // scrolling, lays out every row at full height. Scrolling is then left to the enclosing
        // container.
        rv_vip_package.setNestedScrollingEnabled(false);
        // Keeps the grid from taking focus when the screen opens.
        rv_vip_package.setFocusable(false);
        rv_vip_package.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The column count of 3 matches the layout manager's span count; the spacing is 10dp
        // converted to pixels for this screen's density.
        rv_vip_package.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 10), false));
        vipPackageAdapter = new VIPPackageAdapter(this, vipPackageBeanList, R.layout.item_vip_package);
        rv_vip_package.setAdapter(vipPackageAdapter);
        // Single-choice selection: every flag is cleared, then the tapped one is set. For example,
        // with three items and a tap on position 0, the flags become true, false, false. The loop
        // bound comes from getItemCount while indexing goes through getAllData, so both must
        // describe the same items.
        vipPackageAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, int position) {
                for (int i = 0; i < vipPackageAdapter.getItemCount(); i++) {
                    vipPackageAdapter.getAllData().get(i).setChecked(false);
                }
                vipPackageAdapter.getAllData().get(position).setChecked(true);
                // Logs each item's final flag after the change.
                for (int i = 0; i < vipPackageAdapter.getItemCount(); i++) {
                    Log.e("TAG", "onBind: 最终的选中情况：" + vipPackageAdapter.getAllData().get(i).isChecked());
                }
                // Redraws every row, since up to two rows change their checked state on each tap.
                vipPackageAdapter.notifyDataSetChanged();
            }
        });
        queryGoods();
    }

    private void queryGoods() {
        // A query with no conditions added, so it asks Bmob for VipPackageBean records without
        // filtering.
        BmobQuery<VipPackageBean> bmobQuery = new BmobQuery();
        bmobQuery.findObjects(new FindListener<VipPackageBean>() {
            @Override
            public void done(List<VipPackageBean> list, BmobException e) {
                // A null exception means success; the list's contents are replaced, not appended
                // to.
                if (e == null) {
                    vipPackageBeanList.clear();
                    vipPackageBeanList.addAll(list);
                    // On an empty result, the grid and the gift-gold text are left as they were.
                    if (!vipPackageBeanList.isEmpty()) {
                        // Preselects the last package; for example, with three results, index 2
                        // starts checked.
                        vipPackageBeanList.get(vipPackageBeanList.size() - 1).setChecked(true);
                        vipPackageAdapter.addAll(vipPackageBeanList);
                        Log.e(TAG, "done: VIP商品查询成功" + list.size()
                                + " 金额：" + list.get(0).getPackageName());
                        for (int i = 0; i < vipPackageBeanList.size(); i++) {
                            // Scans every package for one whose name equals "年会员" exactly and
                            // shows its gift gold in tv_vip_year_get_gold. If several match, the
                            // last one wins; if none do, the text stays unchanged.
                            if (TextUtils.equals("年会员", vipPackageBeanList.get(i).getPackageName())) {
                                tv_vip_year_get_gold.setText("年会员开通立送" + vipPackageBeanList.get(i).getGiftGold() + "金币");
                            }
                        }
                    }
                } else {
                    // On failure the error is only logged; the list and the grid keep their
                    // earlier contents.
                    Log.e(TAG, e.toString());
                }
            }
        });


    }

}
