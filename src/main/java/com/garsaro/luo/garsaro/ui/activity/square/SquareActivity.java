/*
 * Shows a pageable list of users of one sex, fetched from Bmob, with pull-to-refresh, load-more, a
 * button that switches sex, and a tap on a row that opens that user's detail page.
 * initViewsAndEvents picks the starting sex, wires the toolbar, list and refresh listeners, then
 * runs a first refresh. Every one of those paths calls querySquareUserBaseInfoList, which asks for
 * ten rows of the current sex, keeps only rows that pass the completeness check, and either
 * replaces or extends both the field list and the adapter. curryQuerySex and queriedCount are the
 * state shared between the query and the listeners.
 */
package com.garsaro.luo.garsaro.ui.activity.square;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.adapter.SquareAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场页面
 */
public class SquareActivity extends BaseActivity
{
    private static final String TAG                      = "SquareActivity";
    @BindView(R.id.toolbar_center_title)
    TextView                    toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView                   iv_left;
    @BindView(R.id.tv_right)
    TextView                    tv_right;
    /**
     * Time of the last recorded title tap, in milliseconds, used to spot a double tap.
     */
    private long                mClickTopTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;
    @BindView(R.id.rv_square)
    RecyclerView                rv_square;
    private SquareAdapter       squareAdapter;
    /**
     * Holds the shown users; each query callback changes it and then makes the matching adapter
     * call.
     */
    private List<UserBasicInfoBean> userBasicInfoBeanList   = new ArrayList<>();
    private String                  curryQuerySex;//当前查询的性别
    private int                     queriedCount;//已查询到的服务器行数（含被过滤掉的）

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_square;
    }

    @Override
    protected void injectDagger()
    {
        activityComponent().inject(this);
    }

    /**
     * 初始化titlebar
     */
    private void initToolBar()
    {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("单身广场");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("性别切换");
        //点击头部回到顶部
        toolbar_center_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap more than 1000 ms after the recorded time only records the new time; a tap
                // within 1000 ms scrolls to the top without recording, so with taps at 0, 600 and
                // 900 ms the last two both scroll.
                if (System.currentTimeMillis() - mClickTopTime > 1000)
                {
                    mClickTopTime = System.currentTimeMillis();

                } else
                {
                    rv_square.smoothScrollToPosition(0);

                }
            }
        });
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState)
    {
        initToolBar();

        // Starts with the opposite sex: a stored "女" shows "男", and any other value, null
        // included, shows "女".
        curryQuerySex = TextUtils.equals("女", Share.get().getSex()) ? "男" : "女";
        eventClick(iv_left).subscribe(o ->
        {
            close();
        });

        eventClick(tv_right).subscribe(o ->
        {
            // Flips between the two values and reloads from the first page, so queriedCount
            // restarts for the new sex.
            if (TextUtils.equals("男", curryQuerySex))
            {
                curryQuerySex = "女";
            } else
            {
                curryQuerySex = "男";
            }

            querySquareUserBaseInfoList(Constants.MODE_REFRESH);

        });
        rv_square.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        squareAdapter = new SquareAdapter(this, userBasicInfoBeanList, R.layout.item_square);
        rv_square.setAdapter(squareAdapter);

        squareAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View itemView, int viewType, int layoutPosition)
            {
                Bundle bundle = new Bundle();
                // Takes the user name from the adapter's data at the tapped position and passes it
                // under the key "userName".
                bundle.putString("userName", squareAdapter.getAllData().get(layoutPosition).getUsername());
                startActivity(UserDetailInfoActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                querySquareUserBaseInfoList(Constants.MODE_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                querySquareUserBaseInfoList(Constants.MODE_LOAD_MORE);
            }
        });

        // First load, run after all listeners are set.
        querySquareUserBaseInfoList(Constants.MODE_REFRESH);

    }

    /**
     * refreshType chooses the page: MODE_REFRESH fetches from the start and replaces the list,
     * while MODE_LOAD_MORE skips queriedCount rows and appends.
     */
    private void querySquareUserBaseInfoList(final int refreshType)
    {
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("sex", curryQuerySex);
        // At most ten server rows per page, counted before the completeness filter.
        query.setLimit(10);
        if (refreshType == Constants.MODE_LOAD_MORE)
        {
            // Skips the rows already fetched, filtered-out ones included, so the next page
            // follows the last one.
            query.setSkip(queriedCount);
        }
        query.findObjects(new FindListener<UserBasicInfoBean>()
        {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e)
            {
                if (e == null)
                {
                    // Counts every returned row. For example, a refresh returning 10 sets 10, and
                    // a following load-more returning 4 sets 14, even if only 2 of those 4 pass
                    // the filter.
                    queriedCount = (refreshType == Constants.MODE_REFRESH ? 0 : queriedCount) + list.size();
                    if (!list.isEmpty())
                    {
                        List<UserBasicInfoBean> userBasicInfoBeansTempList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++)
                        {
                            // Rows failing UserBasicInfoBean.isCompleteBasicInfo are dropped from
                            // display but still counted above.
                            if (UserBasicInfoBean.isCompleteBasicInfo(list.get(i)))
                            {
                                userBasicInfoBeansTempList.add(list.get(i));
                            }
                        }
                        if (refreshType == Constants.MODE_REFRESH)
                        {
                            userBasicInfoBeanList.clear();
                            userBasicInfoBeanList.addAll(userBasicInfoBeansTempList);
                            // Replaced even when filtering leaves nothing, so no earlier rows stay.
                            squareAdapter.replaceAll(userBasicInfoBeanList);
                        } else
                        {
                            userBasicInfoBeanList.addAll(userBasicInfoBeansTempList);
                            // Tests the whole list, not this page, so once earlier rows exist the
                            // filtered page is passed to addAll even when it is empty.
                            if (!userBasicInfoBeanList.isEmpty())
                            {
                                squareAdapter.addAll(userBasicInfoBeansTempList);
                            }
                        }
                        Log.e(TAG, "done: 广场用户（" + curryQuerySex + "）查询成功" + list.size() + " 过滤后的为：" + userBasicInfoBeansTempList.size());
                    } else
                    {
                        // An empty page marks the footer as having no more data. This also happens
                        // when a refresh returns nothing, which empties the list.
                        if (refreshType == Constants.MODE_REFRESH)
                        {
                            userBasicInfoBeanList.clear();
                            squareAdapter.clear();
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    Log.e(TAG, "done: 广场用户（" + curryQuerySex + "）查询成功");
                } else
                {
                    // On an error only the log changes; the list, adapter and queriedCount keep
                    // their earlier values.
                    Log.e(TAG, e.toString());
                }
                // Both indicators are finished on every outcome, so whichever one the call came
                // from stops spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 查询广场女用户列表信息
     */
    private void querySquareWoMenUserBaseInfoList()
    {
        // Fetches every row whose sex is "女", with no page limit or completeness filter, and
        // updates only userBasicInfoBeanList, not the adapter or the refresh layout.
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        //查询sex等于 女 的
        query.addWhereEqualTo("sex", "女");
        query.findObjects(new FindListener<UserBasicInfoBean>()
        {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e)
            {
                if (e == null)
                {
                    // An empty result leaves the earlier users in place.
                    if (!list.isEmpty())
                    {
                        userBasicInfoBeanList.clear();//清除前面显示的用户
                        userBasicInfoBeanList.addAll(list);//加入女用户
                    }
                } else
                {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * 查询广场男用户列表信息
     */
    private void querySquareManUserBaseInfoList()
    {
        // Works like the "女" query above but matches "男", with the same list-only update.
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        //查询sex等于 男 的
        query.addWhereEqualTo("sex", "男");
        query.findObjects(new FindListener<UserBasicInfoBean>()
        {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e)
            {
                if (e == null)
                {
                    // As above, an empty result keeps the earlier users.
                    if (!list.isEmpty())
                    {
                        userBasicInfoBeanList.clear();//清除前面显示的用户
                        userBasicInfoBeanList.addAll(list);//加入男用户
                    }
                } else
                {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

}
