/*
 * Shows a paged list of follow records for the signed-in user, either the people they follow or
 * the people following them, and opens a one-to-one chat when a row is tapped. initViewsAndEvents
 * reads the list kind from the arguments, wires the adapter and the refresh and load-more
 * listeners, then runs the first query. queryFollowOrFans fetches ten records at a time from Bmob
 * and either replaces or extends followBeanList and the adapter, depending on the mode.
 * startChatActivity is static and hands a chat id and display name to TUICore, which opens the
 * chat screen.
 */
package com.garsaro.luo.garsaro.ui.fragment.friendcontact;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.adapter.FriendContactsAdapter;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息联系人
 */

public class FriendContactsFragment extends BaseFragment {
    /**
     * contactsType comes from the arguments Bundle set by getInstance, so a fragment the system
     * recreates keeps it. 0 lists the people this user follows; any other value lists the people
     * who follow this user.
     */
    private static final String TAG = "FriendContactsFragment";

    /**
     * Every query callback ends both its refresh and load-more animations, whether the query
     * succeeded or failed.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_friend_contacts)
    RecyclerView rv_friend_contacts;

    private int contactsType;// 0 自己关注的人  1 关注自己的人

    private FriendContactsAdapter friendContactsAdapter;
    /**
     * Rows shown so far. It is handed to the adapter at construction, then cleared and refilled on
     * refresh or appended to on load more.
     */
    private List<FollowBean> followBeanList = new ArrayList<>();

    /**
     * The type travels in the arguments Bundle and is read back in initViewsAndEvents.
     */
    public static FriendContactsFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        FriendContactsFragment fragment = new FriendContactsFragment();
        bundle.putInt("contactsType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws ClassCastException; its
     * activity component then injects this fragment's fields.
     */
    @Override
    protected void initDagger() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // getArguments() returns null for an instance not made through getInstance, and getInt
        // would then throw NullPointerException.
        contactsType = getArguments().getInt("contactsType");
        Log.e(TAG, "initViewsAndEvents: 当前Fragment的数据为：" + contactsType);
        rv_friend_contacts.setNestedScrollingEnabled(false);
        rv_friend_contacts.setFocusable(false);
        rv_friend_contacts.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        friendContactsAdapter = new FriendContactsAdapter(getActivity(), followBeanList, R.layout.item_friend_contacts, contactsType);
        rv_friend_contacts.setAdapter(friendContactsAdapter);
        friendContactsAdapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // The position indexes the adapter's own data, so the tapped row is read from
                // there.
                FollowBean followBean = friendContactsAdapter.getAllData().get(position);
                // With contactsType 0 the current user is the follower, so the chat partner is
                // followToUserName; otherwise the partner is the follower in username. The
                // nickname is the chat title when set, else the user name, e.g. an empty
                // followUserNickName with followToUserName "abc" gives the title "abc".
                if (contactsType == 0) {
                    String userName = TextUtils.isEmpty(followBean.getFollowUserNickName()) ? followBean.getFollowToUserName() : followBean.getFollowUserNickName();
                    //拉起聊天界面
                    startChatActivity(followBean.getFollowToUserName(), 1, userName, "");
                } else {
                    String userName = TextUtils.isEmpty(followBean.getUserNickName()) ? followBean.getUsername() : followBean.getUserNickName();
                    //拉起聊天界面
                    startChatActivity(followBean.getUsername(), 1, userName, "");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryFollowOrFans(Constants.MODE_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryFollowOrFans(Constants.MODE_LOAD_MORE);
            }
        });
        // The first load runs as a refresh, so it replaces the list rather than appending to it.
        queryFollowOrFans(Constants.MODE_REFRESH);
    }

    /**
     * Returns without opening anything for an empty or null id. chatType 1 opens a one-to-one
     * chat, 2 opens a group chat and also passes groupType, and any other value builds the bundle
     * but opens nothing; the screen is named by string through TUICore.
     */
    public static void startChatActivity(String id, int chatType, String chatName, String groupType) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("chatId", id);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        if (chatType == 1) {
            //拉起聊天界面
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    /**
     * 查询自己关注的人或关注自己的人（type 1 刷新，2 加载更多）
     */
    private void queryFollowOrFans(int type) {
        BmobQuery<FollowBean> bmobQuery = new BmobQuery<>();
        // contactsType 0 matches records whose username is the current user, i.e. follows this
        // user made; any other value matches records whose followToUserName is the current user,
        // i.e. follows made toward them.
        if (contactsType == 0) {
            bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        } else {
            bmobQuery.addWhereEqualTo("followToUserName", Share.get().getUserName());
        }
        Log.e(TAG, "queryFollowOrFans: 开始查询自己关注 或者被关注：" + contactsType);
        // Pages hold ten records. For load more, the skip is the number of rows already shown, so
        // after a first page of 10 the next request skips 10 and returns records 11 to 20; a
        // refresh sets no skip and starts from the first record.
        bmobQuery.setLimit(10);
        if (type == Constants.MODE_LOAD_MORE) {
            bmobQuery.setSkip(friendContactsAdapter.getItemCount());
        }
        bmobQuery.findObjects(new FindListener<FollowBean>() {
            @Override
            public void done(List<FollowBean> list, BmobException e) {
                // On error only a log line is written, and the list and adapter keep what they
                // had.
                if (e != null) {
                    Log.e(TAG, e.toString());
                } else {
                    if (!list.isEmpty()) {
                        // A refresh swaps the whole contents, while load more hands only the new
                        // page to the adapter.
                        if (type == Constants.MODE_REFRESH) {
                            followBeanList.clear();
                            followBeanList.addAll(list);
                            if (!followBeanList.isEmpty()) {
                                friendContactsAdapter.replaceAll(followBeanList);
                            }
                        } else {
                            followBeanList.addAll(list);
                            if (!followBeanList.isEmpty()) {
                                friendContactsAdapter.addAll(list);
                            }
                        }
                    } else {
                        // An empty result marks the list as having no more data; on a refresh it
                        // also empties the list and adapter, so a user with no matching follows
                        // sees an empty screen.
                        Log.e(TAG, "done: 自己关注 或者被关注 用户数量为 0");
                        if (type == Constants.MODE_REFRESH) {
                            followBeanList.clear();
                            friendContactsAdapter.clear();
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both animations are finished on every outcome, including errors, so the
                // indicator stops whichever mode started the query.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_friend_contacts;
    }
}
