/*
 * Shows a paged feed of posts from the Bmob backend, filtered by sex, ten rows per page.
 * Pull-to-refresh and load-more both go through queryDisCoverList. That method keeps
 * dongTaiBeanList and the adapter in step, and uses queriedCount to decide how many server rows
 * the next page skips. EventBus delivers per-post "more" clicks, which open a bottom menu to
 * report the post (saving a JuBaoBean) or hide it locally. The fragment registers with EventBus in
 * initViewsAndEvents and unregisters in onDestroy. Each onResume reloads the user's basic info and
 * the consume config.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.ConsumeBean;
import com.garsaro.luo.garsaro.bean.DisCoverBean;
import com.garsaro.luo.garsaro.bean.JuBaoBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.publish.PublishActivity;
import com.garsaro.luo.garsaro.ui.adapter.DisCoverAdapter;
import com.garsaro.luo.util.ToastSimple;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment {

    private static final String TAG = "DiscoverFragment";
    @BindView(R.id.tv_discover_title)
    TextView tv_discover_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_dongtai)
    RecyclerView rv_dongtai;
    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;

    private DisCoverAdapter disCoverAdapter;
    /**
     * Mirrors the rows shown by the adapter; every add, clear or remove is applied to both, so
     * indexes from the adapter stay valid here.
     */
    private List<DisCoverBean> dongTaiBeanList = new ArrayList<>();
    private String curryQuerySex;  //当前查询的性别
    /**
     * Reset by a refresh and grown by each page's size, but never lowered when a post is hidden,
     * so hidden rows are still skipped on the server.
     */
    private int queriedCount;  //已查询到的服务器行数（含被隐藏的）
    /**
     * Starts at 0, so the first title click is always taken as a single click.
     */
    private long mClickTopTime;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static DiscoverFragment getInstance() {
        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initDagger() {
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

        // Paired with the unregister in onDestroy; without it clickDongTaiMore is never called.
        EventBus.getDefault().register(this);

        // Chosen once per view setup: a stored sex of "女" queries "男" posts, and any other value,
        // null included, queries "女" posts.
        curryQuerySex = TextUtils.equals("女", Share.get().getSex()) ? "男" : "女";

        tv_discover_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second click within 1000 ms scrolls to the top. The else branch does not
                // update the time, so clicks at 5000, 5600 and 5900 ms all compare against 5000,
                // and the last two both scroll.
                if (System.currentTimeMillis() - mClickTopTime > 1000) {
                    mClickTopTime = System.currentTimeMillis();
                } else {
                    //双击
                    rv_dongtai.smoothScrollToPosition(0);
                }
            }
        });

        iv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Publishing is allowed only once basic info is complete; otherwise a custom
                // centered toast is inflated and shown instead.
                if (UserBasicInfoBean.isCompleteMyBasicInfo()) {
                    startActivity(PublishActivity.class);
                } else {
                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.toast_text, null);
                    TextView textView = layout.findViewById(R.id.tv_toast_message);
                    textView.setText("请先完善用户个人基本信息");
                    ToastSimple.makeText(Gravity.CENTER,2,layout).show();
                }
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_dongtai.setLayoutManager(mLayoutManager);
        disCoverAdapter = new DisCoverAdapter(getActivity(), dongTaiBeanList, R.layout.item_discover);
        rv_dongtai.setAdapter(disCoverAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                queryDisCoverList(Constants.MODE_REFRESH);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                queryDisCoverList(Constants.MODE_LOAD_MORE);

            }
        });

        // The first load uses refresh mode, so it starts at row 0 and fills the empty list.
        queryDisCoverList(Constants.MODE_REFRESH);
    }

    /**
     * Builds a Bmob query for curryQuerySex with a limit of 10. Refresh mode starts at the first
     * row, and load-more mode skips queriedCount rows. Results arrive asynchronously in done,
     * which updates the list, the adapter and the refresh layout's indicators.
     */
    private void queryDisCoverList(int refreshType) {
        BmobQuery<DisCoverBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("sex", curryQuerySex);
        bmobQuery.setLimit(10);


        if (refreshType == Constants.MODE_LOAD_MORE) { // 加载
            // Skips the rows already fetched, hidden ones included, so the next page follows the
            // last one.
            bmobQuery.setSkip(queriedCount);
        }
        bmobQuery.findObjects(new FindListener<DisCoverBean>() {
            @Override
            public void done(List<DisCoverBean> list, BmobException e) {
                if (e == null) {
                    // Example: a refresh that returns 10 rows sets the count to 10; a load-more
                    // that then returns 4 makes it 14, and the next load-more skips 14. An empty
                    // refresh sets it to 0.
                    queriedCount = (refreshType == Constants.MODE_REFRESH ? 0 : queriedCount) + list.size();
                    // An empty result changes no rows, even on refresh, so the old rows stay on
                    // screen, and the footer is marked as having no more data.
                    if (!list.isEmpty()) {
                        if (refreshType == Constants.MODE_REFRESH) { // 刷新
                            // Both the list and the adapter are cleared before the new page goes
                            // in, so stale rows from an earlier query don't remain.
                            dongTaiBeanList.clear();
                            disCoverAdapter.clear();
                            dongTaiBeanList.addAll(list);
                            if (!dongTaiBeanList.isEmpty()) {
                                disCoverAdapter.replaceAll(dongTaiBeanList);
                            }
                        } else { // 加载
                            // Only the new page is passed to the adapter, since it already holds
                            // the earlier rows.
                            dongTaiBeanList.addAll(list);
                            if (!dongTaiBeanList.isEmpty()) {
                                disCoverAdapter.addAll(list);
                            }
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    Log.e(TAG, "done: 动态列表（" + curryQuerySex + "）查询成功" + list.size());
                } else {
                    // On failure only a log is written; queriedCount and the rows are unchanged,
                    // so the next load-more asks for the same skip again.
                    Log.e(TAG, e.toString());
                }

                // Runs after both success and failure, so whichever indicator is spinning is
                // stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Runs on the main thread because it shows a popup and changes the adapter. The event carries
     * the post and its position in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDongTaiMore(Event.clickDongTaiMore event) {

        Log.e(TAG, "clickDongTaiMore: 点击了动态：" + event.disCoverBean.getDongtaiText());

        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asBottomList("", new String[]{"举报", "不看TA的动态"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {

                                Log.e(TAG, "click " + text);
                                // Item 0 files a report. The other item, "不看TA的动态", hides the post
                                // by removing event.position from both the list and the adapter.
                                // This change is local and not sent to the server.
                                if (position == 0) {
                                    juBao(event.disCoverBean);
                                } else {
                                    dongTaiBeanList.remove(event.position);
                                    disCoverAdapter.remove(event.position);
                                }

                            }
                        })
                .show();

    }

    /**
     * Shows six report categories. The chosen label, the reporter's username, the post's author
     * and the post's objectId are saved as a new JuBaoBean row, and a toast reports the result of
     * the asynchronous save.
     */
    private void juBao(DisCoverBean disCoverBean) {
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asBottomList("", new String[]{"政治敏感", "暴力色情低俗", "不友善的内容", "造谣诽谤", "广告营销", "其他"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(final int position, String text) {
                                Log.e(TAG, "click " + text);
                                JuBaoBean juBaoBean = new JuBaoBean();
                                //举报者
                                juBaoBean.setUsername(Share.get().getUserName());
                                //被举报者
                                juBaoBean.setJubaoUserName(disCoverBean.getUsername());
                                juBaoBean.setJubaoDongTaiObjectId(disCoverBean.getObjectId());
                                // The menu label text itself is stored as the type, so renaming a
                                // menu entry changes the values written to the server.
                                juBaoBean.setJubaoType(text);
                                juBaoBean.save(new SaveListener<String>() {
                                    @Override
                                    public void done(String objectId, BmobException e) {
                                        if (e == null) {
                                            Log.e(TAG, "done: 举报数据添加成功：" + objectId);
                                            ToastSimple.show("操作成功");
                                        } else {
                                            Log.e(TAG, "done: 举报数据添加失败：" + e.getMessage());
                                            ToastSimple.show("操作失败：" + e.getMessage());
                                        }
                                    }
                                });
                            }
                        })
                .show();
    }

    /**
     * Looks up the current user's basic-info row by username and writes the first match to local
     * storage through updateLocalSpUserBasicInfo. No match and query errors are only logged.
     */
    private void queryUserBasicInfo() {
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<UserBasicInfoBean>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {

                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + list.get(0).getObjectId());
                        UserBasicInfoBean.updateLocalSpUserBasicInfo(list.get(0));

                    } else {
                        Log.e(TAG, "done: 查找UserBasicInfoBean表里面username为自己的数据 为空");
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so info edited on another screen is reloaded when the user
        // returns.
        queryUserBasicInfo();
        ConsumeBean.queryConsumeConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
