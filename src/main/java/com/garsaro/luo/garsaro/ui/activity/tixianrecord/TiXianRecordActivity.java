/*
 * Shows TiXianRecordBean rows for the user name held by Share in a vertical list, loaded from Bmob
 * ten at a time. initViewsAndEvents sets up the toolbar, the RecyclerView and its adapter, and the
 * refresh and load-more listeners, then runs a first refresh query. Each query callback either
 * replaces or extends tiXianRecordBeanList and the adapter. After success or failure, the callback
 * stops both the refresh and the load-more indicators.
 */
package com.garsaro.luo.garsaro.ui.activity.tixianrecord;

import android.os.Bundle;
import android.util.Log;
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
import com.garsaro.luo.garsaro.bean.TiXianRecordBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.adapter.TiXianRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TiXianRecordActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_tixian_detail;
    }
    private static final String TAG = "TiXianRecordActivity";
    private TiXianRecordAdapter tiXianRecordAdapter;
    /**
     * The adapter is built over this list, and the query callback mutates it: a refresh clears and
     * refills it, and a load-more appends to it.
     */
    private List<TiXianRecordBean> tiXianRecordBeanList = new ArrayList<>();

    @BindView(R.id.rv_tixian)
    RecyclerView rv_tixian;

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void injectDagger() {
        activityComponent().inject(TiXianRecordActivity.this);
    }

    private void initToolBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("提现明细");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        eventClick(iv_left).subscribe(r->{
            close();
        });

        rv_tixian.setNestedScrollingEnabled(false);
        rv_tixian.setFocusable(false);
        // Vertical and not reversed, so the first row returned by the query is shown at the top.
        rv_tixian.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        tiXianRecordAdapter = new TiXianRecordAdapter(this, tiXianRecordBeanList, R.layout.item_tixian_record);
        rv_tixian.setAdapter(tiXianRecordAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryTiXianRecord(Constants.MODE_REFRESH);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryTiXianRecord(Constants.MODE_LOAD_MORE);
            }
        });

        //在这里首次查询提现记录
        queryTiXianRecord(Constants.MODE_REFRESH);
    }

    /**
     * A MODE_LOAD_MORE flag skips rows already shown; any other value starts from the first row.
     * The callback treats only MODE_REFRESH as a replace, so any other flag appends.
     */
    private void queryTiXianRecord(int flag) {
        //1:刷新查询，2：加载更多查询
        BmobQuery<TiXianRecordBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        // Page size for both modes; a refresh only ever reloads the first ten rows.
        query.setLimit(10);

        if(flag == Constants.MODE_LOAD_MORE){
            // The offset is the adapter's current item count. For example, after one refresh and
            // one load-more of 10 rows each, the next load-more skips 20.
            query.setSkip(tiXianRecordAdapter.getItemCount());
        }

        query.findObjects(new FindListener<TiXianRecordBean>() {

            @Override
            public void done(List<TiXianRecordBean> object, BmobException e) {
                if(e==null){
                    // An empty page leaves the list untouched, even on refresh. It also tells the
                    // refresh layout that there is no more data to load.
                    if(!object.isEmpty()){
                        if(flag == Constants.MODE_REFRESH){
                            // A refresh discards earlier pages, so the list again holds only this
                            // page.
                            tiXianRecordBeanList.clear();
                            tiXianRecordBeanList.addAll(object);
                            if(!tiXianRecordBeanList.isEmpty()){
                                tiXianRecordAdapter.replaceAll(tiXianRecordBeanList);
                            }
                        }else{
                            // Adds the new page to the shared list and gives only the new rows to
                            // the adapter, so existing rows are not added twice.
                            tiXianRecordBeanList.addAll(object);
                            if(!tiXianRecordBeanList.isEmpty()){
                                tiXianRecordAdapter.addAll(object);
                            }
                        }
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    Log.e(TAG, "done: 提现记录 查询成功"+object.size() );
                }else{
                    // A failed query is only logged; the list and adapter keep their current rows.
                    Log.e(TAG, e.toString());
                }

                // Both indicators are finished on every outcome, so the spinner stops whichever
                // gesture started the query.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });
    }
}
