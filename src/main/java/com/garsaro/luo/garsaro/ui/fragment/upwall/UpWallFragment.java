/*
 * Lists users of one sex who are flagged for the wall, loaded from Bmob in pages driven by
 * pull-to-refresh and load-more. Each query ANDs a sex condition with isUpWall == true, and rows
 * failing UserBasicInfoBean.isCompleteBasicInfo are dropped before display. queriedCount counts
 * server rows fetched so load-more can skip past them, while userBasicInfoBeanList holds the rows
 * shown. Tapping a row opens UserDetailInfoActivity with that user's name.
 */
package com.garsaro.luo.garsaro.ui.fragment.upwall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.adapter.UpWallAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UpWallFragment extends BaseFragment {
    private static final String TAG = "UpWallFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_up_wall)
    RecyclerView rv_up_wall;

    private UpWallAdapter upWallAdapter;
    /**
     * Holds the filtered rows on display; a refresh clears and refills it, a load-more appends to
     * it.
     */
    private List<UserBasicInfoBean> userBasicInfoBeanList = new ArrayList<>();

    //区分各自上墙的类型（男女上墙）
    private String upWallSex;
    private int queriedCount;//已查询到的服务器行数（含被过滤掉的）

    /**
     * The sex value is the only argument the fragment needs; it is read back in
     * initViewsAndEvents.
     */
    public static UpWallFragment getInstance(String upWallSex) {
        Bundle args = new Bundle();
        UpWallFragment fragment = new UpWallFragment();
        fragment.setArguments(args);
        // upWallSex travels in the arguments Bundle, so a fragment the system recreates keeps it.
        args.putString("upWallSex", upWallSex);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_up_wall;
    }

    @Override
    protected void initDagger() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // getArguments is non-null only when the fragment was built through getInstance; otherwise
        // this line throws.
        upWallSex = getArguments().getString("upWallSex");
        Log.e(TAG, "initViewsAndEvents: 当前Fragment的数据为：" + upWallSex);
        //加载上墙用户
        rv_up_wall.setNestedScrollingEnabled(false);
        rv_up_wall.setFocusable(false);
        rv_up_wall.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        upWallAdapter = new UpWallAdapter(getActivity(), userBasicInfoBeanList, R.layout.item_square);
        rv_up_wall.setAdapter(upWallAdapter);
        //设置item点击事件
        upWallAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemViewType, int position) {
                Bundle bundle = new Bundle();
                // Reads the tapped row from the adapter's data so the position matches what is on
                // screen.
                bundle.putString("userName", upWallAdapter.getAllData().get(position).getUsername());
                startActivity(UserDetailInfoActivity.class, bundle);
            }
        });

        //下拉刷新(1)和上拉加载(2)
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryUpWallUser(Constants.MODE_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryUpWallUser(Constants.MODE_LOAD_MORE);
            }
        });

        //初始化查询
        queryUpWallUser(Constants.MODE_REFRESH);
    }

    /**
     * Sends one asynchronous query; refreshType is Constants.MODE_REFRESH or
     * Constants.MODE_LOAD_MORE, and all list updates happen later in the callback.
     */
    private void queryUpWallUser(final int refreshType) {
        BmobQuery<UserBasicInfoBean> sexEq = new BmobQuery<UserBasicInfoBean>();
        sexEq.addWhereEqualTo("sex", upWallSex);
        BmobQuery<UserBasicInfoBean> isUpWall = new BmobQuery<UserBasicInfoBean>();
        isUpWall.addWhereEqualTo("isUpWall", true);

        List<BmobQuery<UserBasicInfoBean>> qInfoList = new ArrayList<>();
        //添加条件
        qInfoList.add(sexEq);
        qInfoList.add(isUpWall);
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        // and() requires every condition in the list to match, so a row needs both the given sex
        // and isUpWall set to true.
        query.and(qInfoList);
        // Load more skips the rows already fetched, filtered-out ones included. Refresh always
        // starts from the first row.
        if (refreshType == Constants.MODE_LOAD_MORE) {
            // Skip uses the raw server count, not the displayed count: after a first page of 10
            // rows with 3 filtered out, 7 are shown but the next load-more skips 10.
            query.setSkip(queriedCount);
        }
        query.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e == null) {
                    // A refresh restarts the count and a load-more adds to it: a refresh returning
                    // 10 rows gives 10, a load-more then returning 4 gives 14, and a later refresh
                    // returning 6 gives 6.
                    queriedCount = (refreshType == Constants.MODE_REFRESH ? 0 : queriedCount) + list.size();
                    if (!list.isEmpty()) {
                        //数据过滤
                        List<UserBasicInfoBean> userList = new ArrayList<>();
                        // Keeps only users whose basic info is complete; the rest still count
                        // toward queriedCount.
                        for (int i = 0; i < list.size(); i++) {
                            if (UserBasicInfoBean.isCompleteBasicInfo(list.get(i))) {
                                userList.add(list.get(i));
                            }
                        }

                        // A refresh replaces the list and the adapter contents in full instead of
                        // appending.
                        if (refreshType == Constants.MODE_REFRESH) {
                            userBasicInfoBeanList.clear();
                            userBasicInfoBeanList.addAll(userList);
                            upWallAdapter.replaceAll(userBasicInfoBeanList);

                        } else {
                            // A load-more appends only the filtered rows, to the list and to the
                            // adapter alike, so both grow by the same amount.
                            userBasicInfoBeanList.addAll(userList);
                            if (!userBasicInfoBeanList.isEmpty()) {
                                upWallAdapter.addAll(userList);
                            }
                        }
                        Log.e(TAG, "done: 上墙用户" + upWallSex + "）查询成功" + list.size() + " 过滤后的为：" + userList.size());
                    } else {
                        // Only an empty server page ends paging. A page whose rows are all
                        // filtered out does not end it. An empty refresh empties the list.
                        if (refreshType == Constants.MODE_REFRESH) {
                            userBasicInfoBeanList.clear();
                            upWallAdapter.clear();
                        }
                        // Called for an empty refresh as well as an empty load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                    }
                    Log.e(TAG, "done: 上墙用户（" + upWallSex + "）查询成功");
                } else {
                    // On failure neither the list nor queriedCount changes, so the next load-more
                    // uses the same skip.
                    Log.e(TAG, e.toString());
                }
                // Both finish calls run on every outcome, so whichever indicator started this
                // query is stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
