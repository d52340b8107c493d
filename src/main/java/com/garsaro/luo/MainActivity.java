/*
 * Hosts the app's main screen: a ViewPager2 of four fragments that change only through four bottom
 * tabs, with setSelect repainting the tab icons and colors. It is also the hub for TUICore events
 * raised by the chat and call UI. Each handler is registered through registerImEvent, so onDestroy
 * can unregister every one. The message and call handlers check the gold balance and prices cached
 * in Share, then either answer with a SEND_IM_MESSAGE_HEYAN event or start a call. A paid message
 * starts updateUserWallet, which writes the reduced balance to the backend and updates the local
 * cache only after that succeeds.
 */
package com.garsaro.luo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.ConsumeBean;
import com.garsaro.luo.garsaro.bean.RechargeRecordBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.bean.VersionUpdateBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.friendcontacts.FriendContactsActivity;
import com.garsaro.luo.garsaro.ui.fragment.discover.DiscoverFragment;
import com.garsaro.luo.garsaro.ui.fragment.home.HomeFragment;
import com.garsaro.luo.garsaro.ui.fragment.mine.MineFragment;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.manager.IMAudioVideoCallManager;
import com.garsaro.luo.util.L;
import com.garsaro.luo.util.TUIKitUtil;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUICoreKeyEvent;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener itself, so all four tab containers share the single onClick
 * dispatcher below.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.main_view_pager)
    ViewPager2 main_view_pager;
    @BindView(R.id.ll_tab0)
    LinearLayout ll_tab0;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.rl_tab2)
    RelativeLayout rl_tab2;
    @BindView(R.id.ll_tab3)
    LinearLayout ll_tab3;
    @BindView(R.id.iv_tab0)
    ImageView iv_tab0;
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.tv_tab0)
    TextView tv_tab0;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;

    @BindView(R.id.msg_total_unread)
    UnreadCountTextView msg_total_unread;

    /**
     * Order matters: list index equals tab index, so setSelect(n) and onBackPressed's check for
     * index 2 (the conversation page) depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first back
     * press always shows the toast instead of exiting.
     */
    private long mExitTime;
    /**
     * Index of the selected tab, changed only by setSelect. It starts at 0 to match
     * setCurrentItem(0) in initViewsAndEvents.
     */
    private int currentFragment = 0;

    private HomeFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private MineFragment mineFragment;

    private TUIConversationFragment tuiConversationFragment;

    private String jsonResultGiftListBean;

    /**
     * Written by the SEND_IM_MESSAGE handler and read later in updateUserWallet's asynchronous
     * success callback to credit the chat partner. It therefore holds whatever value was last
     * written when that callback runs.
     */
    private String chatTargetUserId = ""; //聊天 目标用户的id


    /**
     * Public and static, so other classes can read it. It is written only by the START_IM_CALLING
     * handler and stays empty until the first call starts.
     */
    public static volatile String callType ="";
    /**
     * Non-empty means this side placed the call. It is cleared to null on every STOP_IM_CALLING
     * event.
     */
    private String[] mUserIDs; //呼叫的 接收者的 userId
    /**
     * Guard that lets only the first STOP_IM_CALLING after a START_IM_CALLING reach
     * IMAudioVideoCallManager.onStopCalling.
     */
    private volatile boolean isImCalling = false; //正在im通话中
    private volatile boolean isCalling = false;  //是否是 呼叫方
    /**
     * Every notification object passed to TUICore.registerEvent, kept so onDestroy can unregister
     * exactly these instances.
     */
    private final List<ITUINotification> imEvents = new ArrayList<>(); //注册的 IM 事件，销毁时注销
    @Override
    protected void injectDagger() {
        // Dagger injection through the activity component supplied by BaseActivity.
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//true表示状态栏字体颜色为深色，false为白色
                .init();
        // Added in tab order 0 to 3. Index 2 is the conversation list, which matches rl_tab2 in
        // onClick.
        fragments.add(new HomeFragment());
        fragments.add(new DiscoverFragment());
        fragments.add(new TUIConversationFragment());
        fragments.add(new MineFragment());
        MainFragmentViewPagerAdapter adapter = new MainFragmentViewPagerAdapter(this);
        adapter.setFragmentList(fragments);
        // Swiping is disabled so pages change only through setSelect, which keeps currentFragment
        // and the highlighted tab in step with the visible page.
        main_view_pager.setUserInputEnabled(false);
        // A limit of 4 covers all four pages, so every fragment stays built when the user switches
        // tabs.
        main_view_pager.setOffscreenPageLimit(4);
        main_view_pager.setAdapter(adapter);
        main_view_pager.setCurrentItem(0, false);
        ll_tab0.setOnClickListener(this);
        ll_tab1.setOnClickListener(this);
        rl_tab2.setOnClickListener(this);
        ll_tab3.setOnClickListener(this);

        // Runs asynchronously; any update dialog appears only after the backend answers.
        queryLatestVersionCode();


        //点击 充值
        registerImEvent(TUICoreKeyEvent.NoGoldDialog_CKCK_CHONGZHI,
                TUICoreKeyEvent.NoGoldDialog_CKCK_CHONGZHI,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                        //点击 充值  跳转充值界面
                        startActivity(MyAccountActivity.class);
                    }
                });


        //点击 亲密友 跳转到 亲密友列表
        registerImEvent(TUICoreKeyEvent.CLICK_FRIEND_CONTACTS,
                TUICoreKeyEvent.CLICK_FRIEND_CONTACTS,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                        //点击 亲密友  跳转到 亲密友列表
                        startActivity(FriendContactsActivity.class);
                    }
                });

        //点击聊天 别人的用户id，校验（是否有金币消耗发消息）
        registerImEvent(TUICoreKeyEvent.SEND_IM_MESSAGE,
                TUICoreKeyEvent.SEND_IM_MESSAGE,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                        // Stored in the field because updateUserWallet's later callback needs this
                        // id to credit the recipient.
                        chatTargetUserId = (String) param.get(TUICoreKeyEvent.SEND_IM_MESSAGE_TARGET_USER_ID);

                        // Reply payload: a result of 1 lets the chat page send the message and 0
                        // refuses it. The message itself is sent back in both cases.
                        HashMap<String, Object> heyanResultMap = new HashMap<>();

                        //isAgent 是否是 代理
                        if (TextUtils.equals(Share.get().getKeFuAccount(), chatTargetUserId) ||  //发送的是 客服消息，跳过问询告知直接走
                                Share.get().getIsAgent()) { //或者当前用户是 代理，直接走
                            heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN_RESULT, 1);
                            Log.e(TAG, "onNotifyEvent: 发送的是客服消息 或者当前用户是代理吗？" + Share.get().getIsAgent());
                        } else {
                            // Balance and price are cached strings. For example, balance "50" and
                            // price "20" pass and call updateUserWallet(30.0). Balance "10" with
                            // price "20" gives result 0 unless the user is a VIP.
                            double goldBalance = Double.parseDouble(Share.get().getGoldBalance()); //金币余额

                            double messagePrice = Double.parseDouble(Share.get().getMessagePrice()); //请求ISO 价格

                            if (goldBalance >= messagePrice || Share.get().getIsVip()) {//用户 金币 余额大于等于 需要消耗的 金币价格，说明可发送消息
                                heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN_RESULT, 1);
                                // A VIP passes even with too little gold and is never charged.
                                // Only non-VIP users have their balance reduced.
                                if (!Share.get().getIsVip()) {
                                    //不是VIP用户，刷新金币减少余额
                                    updateUserWallet(goldBalance - messagePrice);
                                }
                            } else {
                                heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN_RESULT, 0);
                            }
                        }
                        // The original message object is passed back unchanged, so the chat page
                        // can send it once the result allows.
                        TUIMessageBean resultMsgBean = (TUIMessageBean) param.get(TUICoreKeyEvent.SEND_IM_MESSAGE_CONTENT);
                        Log.e(TAG, "onNotifyEvent: " + "聊天 收到要发送的消息了，核验消息是否为空：" + (resultMsgBean == null));
                        heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_CONTENT, resultMsgBean);
                        //通知发送消息 并传递要发的message，原路返回会在聊天界面中进行走接口
                        TUICore.notifyEvent(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, heyanResultMap);
                    }
                });


        //点击音视频通话，校验（金币消耗），发起音视频通话
        registerImEvent(TUICoreKeyEvent.CLICK_AUDIO_OR_VIDEO,
                TUICoreKeyEvent.CLICK_AUDIO_OR_VIDEO,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {

                        // This local shadows the static callType field. The field is set only by
                        // START_IM_CALLING, not by this click.
                        String callType = (String) param.get(TUICoreKeyEvent.CLICK_AUDIO_OR_VIDEO_TYPE);
                        String userId = (String) param.get(TUICoreKeyEvent.CLICK_AUDIO_OR_VIDEO_USERID);

                        double goldBalance = Double.parseDouble(Share.get().getGoldBalance()); //金币余额

                        double audioPrice = Double.parseDouble(Share.get().getAudioPrice()); //请求 语音价格
                        double videoPrice = Double.parseDouble(Share.get().getVideoPrice()); //请求 视频价格

                        // Only the exact string "audio" is priced as voice. Any other type,
                        // including null, is priced at videoPrice.
                        if (TextUtils.equals("audio", callType)) { //语音

                            // For example, balance 30 with audioPrice 20 starts the call. Balance
                            // 10 sends a refusal instead, and no gold is deducted at this point.
                            if (goldBalance >= audioPrice) { //金币余额 大于等于 请求 语音价格  发起请求语音
                                IMAudioVideoCallManager.clickStartCall(callType, userId);
                            } else {
                                // The refusal reuses the SEND_IM_MESSAGE_HEYAN event with result 0
                                // and no message content.
                                HashMap<String, Object> heyanResultMap = new HashMap<>();
                                heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN_RESULT, 0);
                                TUICore.notifyEvent(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, heyanResultMap);
                            }
                        } else { //视频
                            if (goldBalance >= videoPrice) { //金币余额 大于等于 请求 视频价格  发起请求视频
                                IMAudioVideoCallManager.clickStartCall(callType, userId);
                            } else {
                                HashMap<String, Object> heyanResultMap = new HashMap<>();
                                heyanResultMap.put(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN_RESULT, 0);
                                TUICore.notifyEvent(TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, TUICoreKeyEvent.SEND_IM_MESSAGE_HEYAN, heyanResultMap);
                            }
                        }
                    }
                });

        //用户间 启动通话
        registerImEvent(TUICoreKeyEvent.START_IM_CALLING,
                TUICoreKeyEvent.START_IM_CALLING,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {

                        // Writes the static field, the value other classes read while the call
                        // runs.
                        callType =  (String) param.get(TUICoreKeyEvent.START_IM_CALLING_TYPE);
                        mUserIDs = (String[]) param.get(TUICoreKeyEvent.START_IM_CALLING_USERIDS); //呼叫的 接收者的 userId

                        Log.e(TAG, "onNotifyEvent: "+"用户间建立起通话|||||||||||"+" 20金币每分钟 40金币每分钟 callType："+callType+"  mUserIDs："+ Arrays.toString(mUserIDs));

                        // Recipient ids mean this side placed the call. A null or empty array
                        // means it is receiving the call.
                        if (mUserIDs != null && mUserIDs.length > 0) {
                            isCalling = true;
                        } else {
                            isCalling = false;
                        }

                        isImCalling = true;

                        // Reports whether this side is the caller to the call manager when the
                        // call is established.
                        IMAudioVideoCallManager.onCalling(isCalling);
                    }
                });

        //用户间结束通话
        registerImEvent(TUICoreKeyEvent.STOP_IM_CALLING,
                TUICoreKeyEvent.STOP_IM_CALLING,
                new ITUINotification() {
                    @Override
                    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                        // Duplicate stop events are logged and ignored here. The else branch does
                        // not notify the call manager.
                        if (isImCalling) {
                            isImCalling = false;

                            String[] stoppedUserIds = mUserIDs;
                            Log.e(TAG, "onNotifyEvent: "+"用户间结束通话|||||||||||");
                            IMAudioVideoCallManager.onStopCalling(isCalling,stoppedUserIds);
                        }else{
                            Log.e(TAG, "onNotifyEvent: "+"已经不在通话了，收到结束通话事件");
                        }
                        // Cleared on both branches, so the next call starts with no leftover
                        // recipient list.
                        mUserIDs = null;

                    }
                });

    }

    /**
     * Records the notification before registering it, so every registered instance is in imEvents
     * when onDestroy runs.
     */
    private void registerImEvent(String key, String subKey, ITUINotification notification) {
        imEvents.add(notification);
        TUICore.registerEvent(key, subKey, notification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters by instance, which is why registerImEvent keeps the same objects it
        // registered.
        for (ITUINotification notification : imEvents) {
            TUICore.unRegisterEvent(notification);
        }
        // Removes the unread-count listener that registerUnreadListener adds on each onResume.
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
    }


    /**
     * Writes an absolute balance computed from the local cache, not a decrement done on the
     * server. For example, a cached 50 with price 20 writes the string "30.0", because a double is
     * concatenated.
     */
    private void updateUserWallet(double goldBalance) {

        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        // Looks up the wallet by the cached username and uses only the first match.
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {
                    if (!list.isEmpty()) {
                        UserWalletBean user = list.get(0);

                        // Caches the wallet's object id in Share for other code to use.
                        Share.get().setUser_wallet_bean_object_id(user.getObjectId());

                        user.setGoldBalance(goldBalance + "");

                        user.update(user.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    // The local cache changes only after the server accepts the
                                    // new balance. The chat partner is credited only on that
                                    // success path, and a failure leaves both unchanged.
                                    Share.get().setGoldBalance(goldBalance + "");
                                    Log.e(TAG, "金币余额 更新成功:" + user.getUpdatedAt());
                                    //聊天消息完成扣费后，增加私聊所扣ISO
                                    UserWalletBean.updateChatTargetUserIdIntegralBalance(chatTargetUserId);
                                } else {
                                    Log.e(TAG, "金币余额 更新失败：" + e.getMessage());
                                }
                            }
                        });

                    } else {
                        Log.e(TAG, "更新金币余额 用户钱包不存在");
                        // With no wallet found, one is created, but the reduced balance is not
                        // written in this pass.
                        UserWalletBean.createUserWallet();
                    }

                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Tab 2 is a RelativeLayout and is handled outside the switch. Ids other than the four
        // tabs fall through and change nothing.
        int id = v.getId();
        if (id != R.id.rl_tab2) {
            switch (id) {
                case R.id.ll_tab0:
                    setSelect(0);
                    break;
                case R.id.ll_tab1:
                    setSelect(1);
                    break;

                case R.id.ll_tab3:
                    setSelect(3);
                    break;
            }
        } else {
            setSelect(2);
        }
    }


    /**
     * Clears all four highlights, then lights one. An index outside 0 to 3 is still stored in
     * currentFragment but leaves every tab unlit and the page unchanged.
     */
    private void setSelect(int index) {
        currentFragment = index;
        L.e("===========切换到的 Fragment=========" + index);
        resetImgs();
        switch (index) {
            case 0:
                main_view_pager.setCurrentItem(0, false);
                iv_tab0.setImageResource(R.mipmap.icon_main_home_on);
                tv_tab0.setTextColor(ContextCompat.getColor(this, R.color.F6E6FFF));
                break;
            case 1:
                main_view_pager.setCurrentItem(1, false);
                iv_tab1.setImageResource(R.mipmap.icon_main_discover_on);
                tv_tab1.setTextColor(ContextCompat.getColor(this, R.color.F6E6FFF));
                break;
            case 2:
                main_view_pager.setCurrentItem(2, false);
                iv_tab2.setImageResource(R.mipmap.icon_main_msg_on);
                tv_tab2.setTextColor(ContextCompat.getColor(this, R.color.F6E6FFF));
                break;
            case 3:
                main_view_pager.setCurrentItem(3, false);
                iv_tab3.setImageResource(R.mipmap.icon_main_mine_on);
                tv_tab3.setTextColor(ContextCompat.getColor(this, R.color.F6E6FFF));
                break;
            default:
                break;
        }
    }

    // 未读消息监听
    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // Returns early when the badge view is not bound, so a late callback cannot touch a
            // missing view.
            if (msg_total_unread == null) {
                return;
            }

            if (totalUnreadCount > 0) {
                msg_total_unread.setVisibility(View.VISIBLE);
            } else {
                msg_total_unread.setVisibility(View.INVISIBLE);
            }

            String unReadStr = "" + totalUnreadCount;
            if (totalUnreadCount > 99) {
                unReadStr = "99+";
            }
            msg_total_unread.setText(unReadStr);
        }
    };

    /**
     * Adds the listener for future changes, then fetches the current total once so the badge is
     * right before any change arrives.
     */
    private void registerUnreadListener() {
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // The callback result is moved to the UI thread, because the handler changes
                // views.
                runOnUiThread(() -> {
                    unreadListener.onTotalUnreadMessageCountChanged(aLong);
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Pushes the cached avatar and nickname to the IM profile every time the screen resumes,
        // so edits made on other screens reach the chat UI.
        String headPic = Share.get().getHeadPic();
        String nickName = Share.get().getNickName();

        TUIKitUtil.updateProfile(headPic, nickName);

        registerUnreadListener();

        // These refreshes run on every resume and reload wallet, recharge and consumption data
        // from the backend into the values the handlers above read.
        UserBasicInfoBean.createUserDetailInfoBean();
        UserWalletBean.queryUserWallet();

        //获取充值记录
        RechargeRecordBean.queryRechargeCount();
        ConsumeBean.queryConsumeConfig();

    }

    /**
     * Sets every tab to its off icon and grey text. setSelect calls it first so exactly one tab is
     * lit.
     */
    private void resetImgs() {
        tv_tab0.setTextColor(ContextCompat.getColor(this, R.color.F707070));
        tv_tab1.setTextColor(ContextCompat.getColor(this, R.color.F707070));
        tv_tab2.setTextColor(ContextCompat.getColor(this, R.color.F707070));
        tv_tab3.setTextColor(ContextCompat.getColor(this, R.color.F707070));
        iv_tab0.setImageResource(R.mipmap.icon_main_home_off);
        iv_tab1.setImageResource(R.mipmap.icon_main_discover_off);
        iv_tab2.setImageResource(R.mipmap.icon_main_msg_off);
        iv_tab3.setImageResource(R.mipmap.icon_main_mine_off);
    }

    /**
     * Fetches one VersionUpdateBean by a fixed object id and compares its latest version code with
     * the installed one.
     */
    private void queryLatestVersionCode() {
        BmobQuery<VersionUpdateBean> query = new BmobQuery();
        query.getObject("Yctd666L", new QueryListener<VersionUpdateBean>() {
            @Override
            public void done(VersionUpdateBean update, BmobException e) {
                if (e == null) {
                    L.e("查询到最新版本号为：" + update.getLatestVersionCode());
                    int versionCode = AppUtils.getAppVersionCode();

                    // The latest code is stored as a string. For example, installed 5 and latest
                    // "6" shows a dialog, while installed 6 and latest "6" only logs.
                    if (versionCode >= Integer.parseInt(update.getLatestVersionCode())) {
                        Log.e(TAG, "done: 当前已是最新版本");
                    } else {
                        if (update.isForcedUpdate()) {
                            // A forced update uses the dialog without a cancel option, and its
                            // onCancel does nothing.
                            showConfirmNoCancelDialog("版本更新", "检测到新版本，需要更新后才可正常使用，是否立即更新", new DialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // Opens the download URL with ACTION_VIEW, so any app that can
                                    // view that URI handles it.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(update.getDownLoadUrl()));
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            //不强制升级
                            showConfirmDialog("版本更新", "检测到新版本，是否立即更新", new DialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(update.getDownLoadUrl()));
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                } else {
                    L.e(e.toString());
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // On the conversation tab, when something subscribes to clickWebViewBack, back is
        // forwarded to it instead of the exit logic.
        if (currentFragment == 2 && EventBus.getDefault().hasSubscriberForEvent(Event.clickWebViewBack.class)) {
            EventBus.getDefault().post(new Event.clickWebViewBack());
        } else {
            // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 exit, while
            // presses at t=0 and t=2500 show the toast again and reset mExitTime.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToastMessage("再按一次退出程序", 2d);
                mExitTime = System.currentTimeMillis();

            } else {
                AppManager.get().AppExit(this);
            }
        }
    }


}
