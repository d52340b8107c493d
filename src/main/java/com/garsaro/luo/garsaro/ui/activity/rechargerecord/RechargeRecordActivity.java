/*
 * Shows the recharge records for the user name held by Share as a vertical list, filled from a
 * Bmob query in pages of ten. initViewsAndEvents sets up the views bound by ButterKnife and gives
 * the adapter a list that the activity also keeps. It then registers pull-to-refresh and load-more
 * handlers and starts a first refresh. Both handlers call queryRechargeRecordBean. In refresh mode
 * it replaces the records; in load-more mode it appends them, using the adapter's item count as
 * the skip offset. The bound views must be in place before initViewsAndEvents runs, because it
 * uses them directly.
 */
package com.garsaro.luo.garsaro.ui.activity.rechargerecord;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.RechargeRecordBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.adapter.RechargeRecordAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.garsaro.luo.util.ToastSimple;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {

    private static final String TAG = "RechargeRecordActivity";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recharge_record)
    RecyclerView rv_recharge_record;


    private RechargeRecordAdapter rechargeRecordAdapter;

    /**
     * Backing list passed to the adapter's constructor; the query callback rewrites it next to
     * each adapter update.
     */
    private List<RechargeRecordBean> rechargeRecordBeanList = new ArrayList<>();

    private String currentUserWalletBeanObjectId = "";
    private String unLockUserObjectId = "";

    @Override
    protected void injectDagger() {
        // Dagger activity component injects its dependencies into this instance.
        activityComponent().inject(this);
    }


    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;


    private void initToolBar() {
        // ImmersionBar is asked for dark status bar text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        toolbar_center_title.setText("充值记录");

    }

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();

        // A click on iv_left, delivered through the observable from eventClick, calls close().
        eventClick(iv_left).subscribe(o -> close());


        // With nested scrolling off, the list does not dispatch nested scroll events to its parent
        // views.
        rv_recharge_record.setNestedScrollingEnabled(false);
        rv_recharge_record.setFocusable(false);
        rv_recharge_record.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        rechargeRecordAdapter = new RechargeRecordAdapter(this, rechargeRecordBeanList, R.layout.item_recharge_record);
        rv_recharge_record.setAdapter(rechargeRecordAdapter);
        rechargeRecordAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                queryRechargeRecordBean(Constants.MODE_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                queryRechargeRecordBean(Constants.MODE_LOAD_MORE);
            }
        });

        // The first load on opening uses refresh mode, so no skip is set and the first ten records
        // fill the empty list.
        queryRechargeRecordBean(Constants.MODE_REFRESH);
    }

    /**
     * 查询当前用户的充值记录，每页10条
     * refreshType: 1 刷新，2 加载更多
     */
    private void queryRechargeRecordBean(final int refreshType) {

        BmobQuery<RechargeRecordBean> query = new BmobQuery<>();
        // Only records whose username column equals the user name from Share are returned.
        query.addWhereEqualTo("username", Share.get().getUserName());

        query.setLimit(10);
        // Load-more skips as many rows as the adapter already shows. After two full pages the
        // count is 20, so the skip is 20 and records 21 to 30 come back. Refresh sets no skip and
        // starts from the first row.
        if (refreshType == Constants.MODE_LOAD_MORE) {

            query.setSkip(rechargeRecordAdapter.getItemCount());
        }


        query.findObjects(new FindListener<RechargeRecordBean>() {
            @Override
            public void done(List<RechargeRecordBean> list, BmobException e) {

                if (e == null) {

                    // An empty page, in either mode, leaves the list and adapter untouched and
                    // tells the layout there is no more data to load.
                    if (!list.isEmpty()) {
                        if (refreshType == Constants.MODE_REFRESH) {

                            // Refresh clears the kept list before copying the new page in, then
                            // hands the whole list to replaceAll.
                            rechargeRecordBeanList.clear();
                            rechargeRecordBeanList.addAll(list);
                            if (!rechargeRecordBeanList.isEmpty()) {
                                rechargeRecordAdapter.replaceAll(rechargeRecordBeanList);
                            }
                        } else {
                            // Load-more appends the page to the kept list and passes only the new
                            // page to the adapter, so both grow by the same rows.
                            rechargeRecordBeanList.addAll(list);
                            if (!rechargeRecordBeanList.isEmpty()) {
                                rechargeRecordAdapter.addAll(list);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    Log.e(TAG, "done: 充值记录 查询成功" + list.size() );
                } else {
                    // On failure the records stay as they were; the exception text is logged and
                    // shown as a toast.
                    Log.e(TAG, e.toString());
                    ToastSimple.show(e.toString());
                }

                // Both finish calls run after every outcome, so whichever indicator started this
                // query stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }
    /**
     * The layout for this screen; it must contain every id that the view binding requires.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_record;
    }


}
