/*
 * Lists follow records for the current user: the people they follow (type 1) or the people who
 * follow them (type 2), chosen from the bundle. queryFollow runs a paged server query of 10 rows.
 * A refresh replaces the list and a load-more appends to it, using the adapter's item count as the
 * skip offset. Pull-to-refresh and load-more both go through queryFollow, and the first page is
 * fetched at the end of setup. Tapping a row opens the other user's detail screen.
 */
package com.garsaro.luo.garsaro.ui.activity.follow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.adapter.FollowAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注（followType 1）/ 谁关注了我（followType 2）
 */
public class FollowActivity extends BaseActivity {

    private static final String TAG = "FollowActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;

    /**
     * Set to 1 when there is no bundle or the key is missing; any value other than 1 is treated as
     * type 2 in the title, the query and the item click.
     */
    private int followType = 1;// 1 我的关注  2 关注我的
    private FollowAdapter followAdapter;
    /**
     * Shared with the adapter at construction, then updated next to the adapter in queryFollow.
     */
    private List<FollowBean> followBeanList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        if (getBundle() != null) {
            followType = getBundle().getInt(Constants.FOLLOW_TYPE, 1);
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText(followType == 1 ? "我的关注" : "关注我的");
        eventClick(iv_left).subscribe(o -> close());

        rv_follow.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        followAdapter = new FollowAdapter(this, followBeanList, R.layout.item_follow, followType);
        rv_follow.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                FollowBean followBean = followAdapter.getAllData().get(position);
                Bundle bundle = new Bundle();
                // For type 1 the other user is the followed one, in followToUserName; for type 2
                // it is the follower, in username.
                bundle.putString(Constants.USER_NAME, followType == 1 ? followBean.getFollowToUserName() : followBean.getUsername());
                startActivity(UserDetailInfoActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryFollow(Constants.MODE_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryFollow(Constants.MODE_LOAD_MORE);
            }
        });
        queryFollow(Constants.MODE_REFRESH);
    }

    /**
     * flag 1 刷新，2 加载更多；每页10条
     */
    private void queryFollow(int flag) {
        BmobQuery<FollowBean> query = new BmobQuery<>();
        if (followType == 1) {
            // Type 1 matches rows created by the current user; type 2 matches rows that point at
            // the current user.
            query.addWhereEqualTo("username", Share.get().getUserName());
        } else {
            query.addWhereEqualTo("followToUserName", Share.get().getUserName());
        }
        query.setLimit(10);
        if (flag == Constants.MODE_LOAD_MORE) {
            // The skip equals the items already shown: with 20 items listed, the next request
            // skips 20 and asks for the next 10.
            query.setSkip(followAdapter.getItemCount());
        }
        query.findObjects(new FindListener<FollowBean>() {
            @Override
            public void done(List<FollowBean> list, BmobException e) {
                if (e == null) {
                    // An empty page only marks that there is no more data; on refresh it also
                    // leaves the old rows in place, since neither branch clears them.
                    if (!list.isEmpty()) {
                        if (flag == Constants.MODE_REFRESH) {
                            followBeanList.clear();
                            followBeanList.addAll(list);
                            followAdapter.replaceAll(followBeanList);
                        } else {
                            followBeanList.addAll(list);
                            followAdapter.addAll(list);
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Errors are only logged, and the list keeps its current rows.
                    Log.e(TAG, e.toString());
                }
                // Both finish calls run on every reply, so whichever indicator was started stops
                // after success, failure or an empty page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
