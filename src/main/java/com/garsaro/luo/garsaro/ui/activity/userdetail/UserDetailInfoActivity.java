/*
 * Shows one user's profile, named by the "userName" bundle extra, and lets the viewer either edit
 * it (own profile) or follow, unlock WeChat and chat (someone else's). initViewsAndEvents wires
 * the clicks, picks own-versus-other visibility by comparing that name with the locally stored
 * one, then starts three independent Bmob queries: basic info, the about-me record and the
 * viewer's wallet. Their callbacks fill userBasicInfoBean and aboutMeBean, and setUI renders once
 * basic info exists, so the page completes whichever query returns last. EventBus events from the
 * edit screens patch the held beans and re-render.
 */
package com.garsaro.luo.garsaro.ui.activity.userdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.AboutMeBean;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.bean.VisitBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.editbaseinfo.EditBaseInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.editdatacard.EditDataCardActivity;
import com.garsaro.luo.garsaro.ui.activity.edittoppic.EditTopPicActivity;
import com.garsaro.luo.garsaro.ui.adapter.BannerImageAdapter;
import com.garsaro.luo.garsaro.ui.adapter.UserInfoDetailCardPicAdapter;
import com.garsaro.luo.util.StringUtil;
import com.garsaro.luo.util.ToastSimple;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.tencent.qcloud.tuicore.TUICore;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 查看人时，如果查看的人是自己，不需要去查询 是否关注，不需要存储访客  但是一定要给用户信息和关于我这个表里添加数据（极端情况，用户刚创建账号）

public class UserDetailInfoActivity extends BaseActivity {
    private static final String TAG = "UserInfoDetailActivity";

    /**
     * Username of the profile being shown, read from the "userName" extra; stays "" without a
     * bundle. Every query filters on it, and comparing it with Share.get().getUserName() decides
     * the own-profile branch throughout.
     */
    private String username = "";
    /**
     * Stays null until queryUserBasicInfo finds a row or createUserDetailInfoBean saves one;
     * setUI, addVisitBeanData and the top-picture edit check this before using it.
     */
    private UserBasicInfoBean userBasicInfoBean;
    /**
     * Filled by queryAboutMe or createAboutMeBean, or created empty by updataUserInfoDetail; the
     * seven edit buttons do nothing while it is null.
     */
    private AboutMeBean aboutMeBean;
    /**
     * objectId of the viewer's follow row for this user, set by queryIsFollow or addFollow;
     * cancelFollow deletes by it and gives up while it is empty.
     */
    private String followObjectId = "";

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_edit_base_info)
    TextView tv_edit_base_info;
    @BindView(R.id.tv_edit_self_desc)
    TextView tv_edit_self_desc;
    @BindView(R.id.tv_edit_family_bg)
    TextView tv_edit_family_bg;

    /**
     * Not bound to any picture list; setUI passes it to the XPopup image viewer as the source view
     * the popup opens from.
     */
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.banner_user_pic)
    Banner banner_user_pic;
    @BindView(R.id.tv_edit_user_pic)
    TextView tv_edit_user_pic;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    /**
     * Its text carries the follow state: the click handler reads the label to choose between
     * addFollow and cancelFollow, and the follow callbacks switch it.
     */
    @BindView(R.id.tv_follow_or_no)
    TextView tv_follow_or_no;
    //用户基础信息卡片
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_zuji)
    TextView tv_zuji;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_wechat_state)
    TextView tv_wechat_state;

    // 关于我
    @BindView(R.id.ll_about_me)
    CardView ll_about_me;
    @BindView(R.id.ll_self_desc)
    LinearLayout ll_self_desc;
    @BindView(R.id.tv_self_desc)
    TextView tv_self_desc;
    @BindView(R.id.rv_self_desc)
    RecyclerView rv_self_desc;
    @BindView(R.id.ll_family_bg)
    LinearLayout ll_family_bg;
    @BindView(R.id.tv_family_bg)
    TextView tv_family_bg;
    @BindView(R.id.rv_family_bg)
    RecyclerView rv_family_bg;
    @BindView(R.id.ll_hobby)
    LinearLayout ll_hobby;
    @BindView(R.id.tv_edit_hobby)
    TextView tv_edit_hobby;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.rv_hobby)
    RecyclerView rv_hobby;
    @BindView(R.id.ll_love_point)
    LinearLayout ll_love_point;
    @BindView(R.id.tv_edit_lobe_point)
    TextView tv_edit_lobe_point;
    @BindView(R.id.tv_love_point)
    TextView tv_love_point;
    @BindView(R.id.rv_love_point)
    RecyclerView rv_love_point;
    @BindView(R.id.ll_ideal_ta)
    LinearLayout ll_ideal_ta;
    @BindView(R.id.tv_edit_ideal_ta)
    TextView tv_edit_ideal_ta;
    @BindView(R.id.tv_ideal_ta)
    TextView tv_ideal_ta;
    @BindView(R.id.rv_ideal_ta)
    RecyclerView rv_ideal_ta;
    @BindView(R.id.ll_why_single)
    LinearLayout ll_why_single;
    @BindView(R.id.tv_edit_why_single)
    TextView tv_edit_why_single;
    @BindView(R.id.tv_why_single)
    TextView tv_why_single;
    @BindView(R.id.rv_why_single)
    RecyclerView rv_why_single;
    @BindView(R.id.ll_expect_life)
    LinearLayout ll_expect_life;
    @BindView(R.id.tv_edit_expect_life)
    TextView tv_edit_expect_life;
    @BindView(R.id.tv_expect_life)
    TextView tv_expect_life;
    @BindView(R.id.rv_expect_life)
    RecyclerView rv_expect_life;

    @BindView(R.id.ll_handle_user)
    LinearLayout ll_handle_user;
    @BindView(R.id.btn_unlock_wx)
    Button btn_unlock_wx;
    @BindView(R.id.btn_to_know_ta)
    Button btn_to_know_ta;


    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    /**
     * Dark status-bar font is chosen because the toolbar is drawn on a light background in this
     * screen's layout.
     */
    private void initToolBar() {
        ImmersionBar.with(UserDetailInfoActivity.this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("个人主页");
    }

    /**
     * Order matters: registering with EventBus first ensures edit-screen events are received, and
     * username must be read before the visibility check and the three queries that depend on it.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initToolBar();
        if (getBundle() != null) {
            // getBundle() is called twice; a bundle without the key leaves username null, which
            // then never equals the stored name, so the page is treated as someone else's.
            username = getBundle().getString("userName");
            Log.e(TAG, "initViewsAndEvents: 传进来的用户名：" + username + "  本地保存的用户名：" + Share.get().getUserName());
        }
        eventClick(iv_left)
                .subscribe(o -> {
                    close();
                });
        //编辑精美图片
        eventClick(tv_edit_user_pic)
                .subscribe(o -> {
                    Log.e(TAG, "initViewsAndEvents: 编辑用户精美图片");
                    if (userBasicInfoBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        startActivity(EditTopPicActivity.class, bundle);
                    }
                });
        //编辑基本信息
        eventClick(tv_edit_base_info)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                    startActivity(EditBaseInfoActivity.class, bundle);
                });
        //编辑关于我卡片
        //自我描述
        eventClick(tv_edit_self_desc)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        // Type numbers 1 to 7 run through the whole round trip: the editor returns
                        // the same value in Event.updataUserInfoDetail.updataCardType, which
                        // selects the field to patch in updataUserInfoDetail and the section
                        // redrawn by setDetailInfoUi.
                        bundle.putInt("editDataCardType", 1);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //家庭背景
        eventClick(tv_edit_family_bg)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 2);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //兴趣爱好
        eventClick(tv_edit_hobby)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 3);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //恋爱观点
        eventClick(tv_edit_lobe_point)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 4);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //理想对象
        eventClick(tv_edit_ideal_ta)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 5);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //单身理由
        eventClick(tv_edit_why_single)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 6);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //期待生活
        eventClick(tv_edit_expect_life)
                .subscribe(o -> {
                    if (aboutMeBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userBaseInfo", userBasicInfoBean);
                        bundle.putSerializable("aboutMe", aboutMeBean);
                        bundle.putInt("editDataCardType", 7);
                        startActivity(EditDataCardActivity.class, bundle);
                    }
                });
        //关注 取消关注
        eventClick(tv_follow_or_no)
                .subscribe(o -> {
                    // Only the exact label "关注" means "not yet following"; any other text,
                    // including "已关注", takes the cancel path.
                    if (TextUtils.equals("关注", tv_follow_or_no.getText().toString())) {
                        addFollow();
                    } else {
                        cancelFollow();
                    }
                });
        //解锁微信
        eventClick(btn_unlock_wx)
                .subscribe(o -> {
                    // Price and balance both come from Share as strings, so they reflect the last
                    // queryUserWallet or updateUserWallet result rather than a fresh server read.
                    showConfirmDialog("解锁微信", "解锁获取对方微信，将消耗" + Share.get().getUnLockWechatPrice() + "金币，同时红娘也将助力向对方推荐你，确认解锁吗？", new DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            //更新余额
                            double goldBalance = Double.parseDouble(Share.get().getGoldBalance());
                            double unLockGold = Double.parseDouble(Share.get().getUnLockWechatPrice());
                            //余额足够
                            if (goldBalance >= unLockGold) {
                                updateUserWallet(goldBalance - unLockGold);
                            } else {//余额不足
                                View toastView = LayoutInflater.from(UserDetailInfoActivity.this).inflate(R.layout.toast_text, null);
                                TextView toast_message = toastView.findViewById(R.id.tv_toast_message);
                                toast_message.setText("金币余额不足");
                                ToastSimple.makeText(Gravity.CENTER, 2.0, toastView).show();
                                startActivity(MyAccountActivity.class);
                            }

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                });
        //去了解Ta，单聊
        eventClick(btn_to_know_ta)
                .subscribe(o -> {
                    // Chat type 1 routes to the one-to-one chat screen, so the empty group-type
                    // argument is never read.
                    startChatActivity(username, 1, userBasicInfoBean.getNickName(), "");

                });
        //如果浏览的就是自己
        if (TextUtils.equals(username, Share.get().getUserName())) {
            tv_follow_or_no.setVisibility(View.GONE);
            btn_unlock_wx.setVisibility(View.GONE);
            btn_to_know_ta.setVisibility(View.GONE);

            tv_edit_user_pic.setVisibility(View.VISIBLE);
            tv_edit_base_info.setVisibility(View.VISIBLE);
            tv_edit_self_desc.setVisibility(View.VISIBLE);
            tv_edit_family_bg.setVisibility(View.VISIBLE);
            tv_edit_hobby.setVisibility(View.VISIBLE);
            tv_edit_lobe_point.setVisibility(View.VISIBLE);
            tv_edit_ideal_ta.setVisibility(View.VISIBLE);
            tv_edit_why_single.setVisibility(View.VISIBLE);
            tv_edit_expect_life.setVisibility(View.VISIBLE);
        } else {
            tv_edit_user_pic.setVisibility(View.GONE);
            tv_edit_base_info.setVisibility(View.GONE);
            tv_edit_self_desc.setVisibility(View.GONE);
            tv_edit_family_bg.setVisibility(View.GONE);
            tv_edit_hobby.setVisibility(View.GONE);
            tv_edit_lobe_point.setVisibility(View.GONE);
            tv_edit_ideal_ta.setVisibility(View.GONE);
            tv_edit_why_single.setVisibility(View.GONE);
            tv_edit_expect_life.setVisibility(View.GONE);
        }

        // The loading view shown here is replaced by setUI's showDefaultContent, by the empty
        // view, or by an error view with a retry; the three queries run concurrently and their
        // callbacks may arrive in any order.
        showDefaultListLoading();
        queryUserBasicInfo();
        queryAboutMe();
        queryUserWallet();
    }

    /**
     * 启动聊天页面
     *
     * @param chatId    目标用户id
     * @param chatType  聊天类型 1 单聊，2 群聊
     * @param chatName  目标用户名称
     * @param groupType 群组类型
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        // An empty target id starts nothing; chat types other than 1 or 2 likewise fall through
        // both branches with no screen opened.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        // Both chat types share chatId, chatName and chatType; only the group screen also gets
        // groupType.
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    /**
     * Saves one visit row that pairs the viewer's locally cached profile (name, nick name, head
     * picture, sex, birthday, address) with the visited username, marked as not unlocked. It is
     * called only from the other-user branch of queryUserBasicInfo, so a user visiting their own
     * page is never recorded.
     */
    private void addVisitBeanData() {
        if (userBasicInfoBean == null) {
            return;
        }
        VisitBean bean = new VisitBean();
        bean.setUsername(Share.get().getUserName());
        bean.setVisitToUserName(username);
        bean.setNickName(Share.get().getNickName());
        bean.setHeadPic(Share.get().getHeadPic());
        bean.setSex(Share.get().getSex());
        bean.setUnLock(false);
        bean.setBirtyday(Share.get().getBirthDay());
        bean.setAddress(Share.get().getAddress());
        // The save is fire-and-forget: success and failure are only logged, so a failed visit
        // record never affects the page.
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "添加 用户到访数据 成功，返回objectId为：" + objectId);
                } else {
                    Log.e(TAG, "创建 用户到访数据 数据失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 根据当前传递进来的 userName 数据，查询指定用户的基本信息
     */
    private void queryUserBasicInfo() {
        Log.e(TAG, "queryUserDetailInfo: 查询谁的用户详情信息：" + username);
        BmobQuery<UserBasicInfoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", username);
        query.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> userInfoBeans, BmobException e) {
                if (e == null) {
                    if (!userInfoBeans.isEmpty()) {
                        Log.e(TAG, "查询成功 当前用户详情信息的objectId>>>>>：" + userInfoBeans.get(0).getObjectId());
                        userBasicInfoBean = userInfoBeans.get(0);
                        // For one's own profile the fetched row is written back to local storage
                        // so Share stays in step with the server; for others it triggers the
                        // follow lookup and a visit record. setUI then runs in both cases.
                        if (TextUtils.equals(Share.get().getUserName(), username)) {//如果是自己 同步本地用户基本信息
                            UserBasicInfoBean.updateLocalSpUserBasicInfo(userBasicInfoBean);
                        } else {
                            queryIsFollow();
                            addVisitBeanData();
                        }
                        setUI();
                    } else {//如果userName是自己，却没有数据，则为自己创建数据
                        Log.e(TAG, "done: 查找UserBasicInfoBean表里面username为自己的数据为空");
                        // A missing row for one's own account is created blank (the freshly
                        // registered case); a missing row for someone else shows the empty view
                        // and nothing is created.
                        if (TextUtils.equals(Share.get().getUserName(), username)) {
                            createUserDetailInfoBean();
                        } else {
                            showDefaultEmpty();
                        }
                    }
                } else {
                    Log.e(TAG, "done: 查询用户详情信息失败：" + e.toString());
                    ToastSimple.show(e.getMessage());
                    // The retry reruns only this query; the about-me and wallet queries are not
                    // repeated.
                    showDefaultError(v -> queryUserBasicInfo());
                }
            }
        });
    }

    /**
     * 查询指定用户数据的 【关于我】
     */
    private void queryAboutMe() {
        BmobQuery<AboutMeBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", username);
        query.findObjects(new FindListener<AboutMeBean>() {
            @Override
            public void done(List<AboutMeBean> aboutMeBeans, BmobException e) {
                if (e == null) {
                    if (!aboutMeBeans.isEmpty()) {
                        Log.e(TAG, "查询成功 “关于我” 当前用户的objectId>>>>>：" + aboutMeBeans.get(0).getObjectId());
                        aboutMeBean = aboutMeBeans.get(0);
                        // queryIsFollow returns immediately on one's own profile, so this call
                        // only matters for others, where it may run a second time after
                        // queryUserBasicInfo's call.
                        queryIsFollow();
                        setUI();
                    } else {//如果userName是自己，却没有数据，则为自己创建数据
                        Log.e(TAG, "done: 查找“关于我” AboutMeBean表里面username为自己的数据为空");
                        // For someone else with no about-me row nothing is shown or created; the
                        // sections keep their layout defaults.
                        if (TextUtils.equals(Share.get().getUserName(), username)) {
                            createAboutMeBean();
                        }
                    }
                } else {
                    Log.e("BMOB", e.toString());
                    ToastSimple.show(e.getMessage());
                    // An error here replaces the whole content with the error view even if basic
                    // info already rendered; the retry re-runs only this query.
                    showDefaultError(v -> queryAboutMe());
                }
            }
        });
    }

    /**
     * Creates a blank basic-info row for the current user, copying only head picture and sex from
     * local storage; texts are empty and height and weight 0.
     */
    private void createUserDetailInfoBean() {
        UserBasicInfoBean userBasic = new UserBasicInfoBean();
        userBasic.setUsername(username);
        userBasic.setNickName("");
        userBasic.setWechat("");
        userBasic.setHeadPic(Share.get().getHeadPic());
        userBasic.setBirthday("");
        userBasic.setSex(Share.get().getSex());
        userBasic.setAddress("");
        userBasic.setZujiAddress("");
        userBasic.setXueli("");
        userBasic.setWork("");
        userBasic.setHeight(0);
        userBasic.setWeight(0);
        userBasic.setBiYeSchool("");
        userBasic.setYearInCome("");
        userBasic.setHeYanWeChat(false);
        userBasic.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "添加数据成功，返回objectId为：" + objectId);
                    followObjectId = objectId;
                    // Rendering this blank bean shows the username as the name (empty nick name
                    // falls back to it), "0cm" and "0kg", and no age or sign because the birthday
                    // is empty.
                    userBasicInfoBean = userBasic;
                    queryIsFollow();
                    setUI();
                } else {
                    Log.e(TAG, "done: 创建用户详情数据失败：" + e.getMessage());
                    ToastSimple.show("创建用户详情数据失败：" + e.getMessage());
                    showDefaultError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry saves a new blank row again; it does not re-run
                            // queryUserBasicInfo first.
                            createUserDetailInfoBean();
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates an empty about-me row for the current user: every text empty and every picture list
     * a new empty list, so the editors later receive non-null lists.
     */
    private void createAboutMeBean() {
        AboutMeBean aboutMeBean = new AboutMeBean();
        aboutMeBean.setUsername(username);
        aboutMeBean.setSelfDescription("");
        aboutMeBean.setSelfDescriptionPic(new ArrayList<>());
        aboutMeBean.setFamilyBackground("");
        aboutMeBean.setFamilyBackgroundPic(new ArrayList<>());
        aboutMeBean.setHobby("");
        aboutMeBean.setHobbyPic(new ArrayList<>());
        aboutMeBean.setLoveIdea("");
        aboutMeBean.setLoveIdeaPic(new ArrayList<>());
        aboutMeBean.setIdealPartner("");
        aboutMeBean.setIdealPartnerPic(new ArrayList<>());
        aboutMeBean.setWhySingle("");
        aboutMeBean.setWhySinglePic(new ArrayList<>());
        aboutMeBean.setQiDaiShengHuo("");
        aboutMeBean.setQiDaiShengHuoPic(new ArrayList<>());
        aboutMeBean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "添加数据成功，返回objectId为：" + objectId);
                    // The local variable shadows the field, hence the qualified assignment. setUI
                    // is not called, so the sections keep whatever the layout shows until an edit
                    // event redraws one.
                    UserDetailInfoActivity.this.aboutMeBean = aboutMeBean;
                } else {
                    Log.e(TAG, "done: 创建用户详情数据失败：" + e.getMessage());
                    ToastSimple.show("创建用户详情数据失败：" + e.getMessage());
                    showDefaultError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createAboutMeBean();
                        }
                    });
                }
            }
        });
    }

    /**
     * 是否已经关注了指定的用户
     */
    private void queryIsFollow() {
        if (!TextUtils.equals(username, Share.get().getUserName())) {
            BmobQuery<FollowBean> query = new BmobQuery<FollowBean>();
            query.addWhereEqualTo("username", Share.get().getUserName());
            query.addWhereEqualTo("followToUserName", username);
            query.findObjects(new FindListener<FollowBean>() {
                @Override
                public void done(List<FollowBean> list, BmobException e) {
                    if (e == null) {
                        if (!list.isEmpty()) {
                            // Keeping the row's objectId is what lets cancelFollow delete it
                            // without another query.
                            followObjectId = list.get(0).getObjectId();
                            tv_follow_or_no.setText("已关注");
                        } else {
                            tv_follow_or_no.setText("关注");
                        }
                        // The button becomes visible only after a successful lookup; on error it
                        // stays hidden and just a toast is shown.
                        tv_follow_or_no.setVisibility(View.VISIBLE);
                        Log.e(TAG, "done: 查询查询指定userName的是否已关注成功:" + list.size());
                    } else {
                        Log.e(TAG, "查询查询指定userName的是否已关注失败 " + e.toString());
                        ToastSimple.show(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 关注
     */
    private void addFollow() {
        FollowBean bean = new FollowBean();
        bean.setUsername(Share.get().getUserName());
        bean.setFollowToUserName(userBasicInfoBean.getUsername());
        bean.setHeadPic(Share.get().getHeadPic());
        bean.setFollowToUserPic(userBasicInfoBean.getHeadPic());
        bean.setUserBirthDay(Share.get().getBirthDay());
        bean.setFolloToUserBirthDay(userBasicInfoBean.getBirthday());
        bean.setUserHeight(Share.get().getHeight());
        bean.setFollowToUserHeight(userBasicInfoBean.getHeight());
        bean.setAddress(Share.get().getAddress());
        bean.setFollowToUserAddress(userBasicInfoBean.getAddress());
        bean.setUserSex(Share.get().getSex());
        bean.setFollowToUserSex(userBasicInfoBean.getSex());
        bean.setUserNickName(Share.get().getNickName());
        bean.setFollowUserNickName(userBasicInfoBean.getNickName());
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    // Storing the new objectId right away means an immediate second tap can cancel
                    // this follow.
                    followObjectId = objectId;
                    tv_follow_or_no.setText("已关注");
                    Log.e(TAG, "done: 关注成功： username为：" + userBasicInfoBean.getUsername());
                } else {
                    ToastSimple.show(e.getMessage());
                    Log.e(TAG, "done: 关注失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        // Deletion goes by objectId alone, so a bean holding only that id is enough. With no known
        // id nothing is deleted and only a log line is written.
        if (!TextUtils.isEmpty(followObjectId)) {
            FollowBean bean = new FollowBean();
            bean.setObjectId(followObjectId);
            bean.delete(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        tv_follow_or_no.setText("关注");
                        Log.e(TAG, "done: 取消关注成功");
                    } else {
                        ToastSimple.show(e.getMessage());
                        Log.e(TAG, "done: 取消关注失败：" + e.getMessage());
                    }
                }
            });
        } else {
            Log.e(TAG, "cancelFollow: 关注ID为空");
        }
    }

    /**
     * Renders basic info and all seven about-me sections. It returns without drawing while basic
     * info is missing, which is why both query callbacks and the event handlers can call it
     * freely.
     */
    private void setUI() {
        if (userBasicInfoBean == null) {
            return;
        }
        showDefaultContent();
        //精美图片
        if (userBasicInfoBean.getUserTopPic() != null && !userBasicInfoBean.getUserTopPic().isEmpty()) {
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(this, userBasicInfoBean.getUserTopPic());
            // The image viewer takes a List<Object>, so the picture entries are copied into a new
            // list of that type; the adapter keeps the original list.
            List<Object> objectList = new ArrayList<>();
            for (int i = 0; i < userBasicInfoBean.getUserTopPic().size(); i++) {
                objectList.add(userBasicInfoBean.getUserTopPic().get(i));
            }
            banner_user_pic.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(UserDetailInfoActivity.this)
                    .setIndicator(new CircleIndicator(UserDetailInfoActivity.this))
                    .setOnBannerListener((data, position) -> {
                        Log.e(TAG, "setUI: 点击了图片：" + String.valueOf(data));
                        // Tapping a banner page opens a full-screen viewer at that position,
                        // loading images with Glide and using the app icon as the fallback
                        // picture.
                        new XPopup.Builder(this)
                                .isTouchThrough(true)
                                .asImageViewer(iv_banner, position, objectList, false, true, -1, -1, ConvertUtils.dp2px(10), true, Color.rgb(32, 36, 46),
                                        new OnSrcViewUpdateListener() {
                                            @Override
                                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                            }
                                        }, new SmartGlideImageLoader(true, R.mipmap.ic_launcher), null)
                                .show();
                    });
        }
        //用户基础信息卡片
        tv_nick_name.setText(TextUtils.isEmpty(userBasicInfoBean.getNickName()) ? userBasicInfoBean.getUsername() : userBasicInfoBean.getNickName());
        if (!TextUtils.isEmpty(userBasicInfoBean.getBirthday())) {
            // Worked case: "1995-06-12" gives index 4, so the age field shows "1995年", and the
            // three-part split passes "06" and "12" to calculateXingzuo. A birthday with no dash
            // shows just "年" and, with one part, leaves tv_xingzuo unchanged.
            int index = userBasicInfoBean.getBirthday().indexOf("-");
            String year = "";
            if (index != -1) {
                year = userBasicInfoBean.getBirthday().substring(0, index);
            }
            tv_age.setText(year + "年");
            String[] split = userBasicInfoBean.getBirthday().split("-");
            Log.e(TAG, "setUI: 截取出来的生日为：" + split.toString());
            if (split.length == 3) {
                String xingzuo = StringUtil.calculateXingzuo(split[1], split[2]);
                tv_xingzuo.setText(xingzuo);
            }
        }
        // Height and weight are numbers concatenated with their units, e.g. 170 gives "170cm"; a
        // blank record shows "0cm".
        tv_height.setText(userBasicInfoBean.getHeight() + "cm");
        tv_weight.setText(userBasicInfoBean.getWeight() + "kg");
        tv_address.setText("现居：" + userBasicInfoBean.getAddress());
        tv_zuji.setText("祖籍：" + userBasicInfoBean.getZujiAddress());
        tv_xueli.setText(userBasicInfoBean.getXueli());
        tv_work.setText(userBasicInfoBean.getWork());
        // The verified flag switches between "已核验" and "待核验"; the WeChat id itself is not shown
        // here and is only copied after an unlock.
        tv_wechat_state.setText(userBasicInfoBean.isHeYanWeChat() ? "已核验" : "待核验");

        // Sections are drawn in order 1 to 7; each returns without changes while aboutMeBean is
        // null.
        setDetailInfoUi(1);
        setDetailInfoUi(2);
        setDetailInfoUi(3);
        setDetailInfoUi(4);
        setDetailInfoUi(5);
        setDetailInfoUi(6);
        setDetailInfoUi(7);
    }


    /**
     * MAIN thread mode lets the handler touch views directly. The event's bean replaces the held
     * one entirely, and a null result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserBaseInfo(Event.updateUserBaseInfo event) {
        if (event.result != null) {
            userBasicInfoBean = event.result;
            setUI();
        }
    }

    /**
     * Only the picture list of the current bean is replaced, so the rest of the basic info stays
     * as loaded; setUI then rebuilds the banner from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserTopPic(Event.updataUserTopPic event) {
        if (userBasicInfoBean != null) {
            userBasicInfoBean.setUserTopPic(event.picUrl);
            setUI();
        } else {
            Log.e(TAG, "updataUserTopPic: 用户基本信息为空，无法保存精美图片");
        }
    }

    /**
     * Patches one about-me section locally from an editor's event and redraws only that section.
     * If the record never loaded, an empty bean is created here so the edit still shows, though
     * the edit buttons are then enabled only through this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserInfoDetail(Event.updataUserInfoDetail event) {
        if (aboutMeBean == null) {
            aboutMeBean = new AboutMeBean();
        }
        // Card types outside 1 to 7 change nothing, and setDetailInfoUi ignores them too.
        switch (event.updataCardType) {
            case 1://自我描述
                aboutMeBean.setSelfDescription(event.updataCardText);
                aboutMeBean.setSelfDescriptionPic(event.updataCardPic);
                break;
            case 2://家庭背景
                aboutMeBean.setFamilyBackground(event.updataCardText);
                aboutMeBean.setFamilyBackgroundPic(event.updataCardPic);
                break;
            case 3://兴趣爱好
                aboutMeBean.setHobby(event.updataCardText);
                aboutMeBean.setHobbyPic(event.updataCardPic);
                break;
            case 4://恋爱观点
                aboutMeBean.setLoveIdea(event.updataCardText);
                aboutMeBean.setLoveIdeaPic(event.updataCardPic);
                break;
            case 5://理想CP
                aboutMeBean.setIdealPartner(event.updataCardText);
                aboutMeBean.setIdealPartnerPic(event.updataCardPic);
                break;
            case 6://单身原因
                aboutMeBean.setWhySingle(event.updataCardText);
                aboutMeBean.setWhySinglePic(event.updataCardPic);
                break;
            case 7://期待生活
                aboutMeBean.setQiDaiShengHuo(event.updataCardText);
                aboutMeBean.setQiDaiShengHuoPic(event.updataCardPic);
                break;
        }
        setDetailInfoUi(event.updataCardType);
    }

    /**
     * Draws one about-me section by type number 1 to 7. Text is always set; the picture list is
     * shown only when non-empty, and an empty list leaves the RecyclerView with its previous
     * adapter, if any.
     */
    private void setDetailInfoUi(int type) {
        switch (type) {
            case 1://自我描述
                if (aboutMeBean != null) {
                    tv_self_desc.setText(aboutMeBean.getSelfDescription());
                    if (aboutMeBean.getSelfDescriptionPic() != null && !aboutMeBean.getSelfDescriptionPic().isEmpty()) {
                        // Disabling nested scrolling and vertical scrolling makes the list lay out
                        // all its items inside the NestedScrollView, so the page scrolls as a
                        // whole instead of the list scrolling on its own.
                        rv_self_desc.setNestedScrollingEnabled(false);
                        rv_self_desc.setFocusable(false);
                        rv_self_desc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // A new adapter and layout manager are created on every call, so a redraw
                        // always reflects the current picture list.
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getSelfDescriptionPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_self_desc.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 2://家庭背景
                if (aboutMeBean != null) {
                    tv_family_bg.setText(aboutMeBean.getFamilyBackground());
                    if (aboutMeBean.getFamilyBackgroundPic() != null && !aboutMeBean.getFamilyBackgroundPic().isEmpty()) {
                        rv_family_bg.setNestedScrollingEnabled(false);
                        rv_family_bg.setFocusable(false);
                        rv_family_bg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getFamilyBackgroundPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_family_bg.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 3://兴趣爱好
                if (aboutMeBean != null) {
                    tv_hobby.setText(aboutMeBean.getHobby());
                    if (aboutMeBean.getHobbyPic() != null && !aboutMeBean.getHobbyPic().isEmpty()) {
                        rv_hobby.setNestedScrollingEnabled(false);
                        rv_hobby.setFocusable(false);
                        rv_hobby.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getHobbyPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_hobby.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 4://恋爱观点
                if (aboutMeBean != null) {
                    tv_love_point.setText(aboutMeBean.getLoveIdea());
                    if (aboutMeBean.getLoveIdeaPic() != null && !aboutMeBean.getLoveIdeaPic().isEmpty()) {
                        rv_love_point.setNestedScrollingEnabled(false);
                        rv_love_point.setFocusable(false);
                        rv_love_point.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getLoveIdeaPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_love_point.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 5://理想CP
                if (aboutMeBean != null) {
                    tv_ideal_ta.setText(aboutMeBean.getIdealPartner());
                    if (aboutMeBean.getIdealPartnerPic() != null && !aboutMeBean.getIdealPartnerPic().isEmpty()) {
                        rv_ideal_ta.setNestedScrollingEnabled(false);
                        rv_ideal_ta.setFocusable(false);
                        rv_ideal_ta.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getIdealPartnerPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_ideal_ta.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 6://单身原因
                if (aboutMeBean != null) {
                    tv_why_single.setText(aboutMeBean.getWhySingle());
                    if (aboutMeBean.getWhySinglePic() != null && !aboutMeBean.getWhySinglePic().isEmpty()) {
                        rv_why_single.setNestedScrollingEnabled(false);
                        rv_why_single.setFocusable(false);
                        rv_why_single.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getWhySinglePic(),
                                R.layout.item_userinfo_card_pic);
                        rv_why_single.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
            case 7://期待生活
                if (aboutMeBean != null) {
                    tv_expect_life.setText(aboutMeBean.getQiDaiShengHuo());
                    if (aboutMeBean.getQiDaiShengHuoPic() != null && !aboutMeBean.getQiDaiShengHuoPic().isEmpty()) {
                        rv_expect_life.setNestedScrollingEnabled(false);
                        rv_expect_life.setFocusable(false);
                        rv_expect_life.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        UserInfoDetailCardPicAdapter userInfoDetailCardPicAdapter = new UserInfoDetailCardPicAdapter(this, aboutMeBean.getQiDaiShengHuoPic(),
                                R.layout.item_userinfo_card_pic);
                        rv_expect_life.setAdapter(userInfoDetailCardPicAdapter);
                    }
                }
                break;
        }
    }


    /**
     * 查询用户钱包 余额
     */

    private void queryUserWallet() {
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> user_wallet_beans, BmobException e) {
                if (e == null) {
                    if (!user_wallet_beans.isEmpty()) {
                        UserWalletBean bean = user_wallet_beans.get(0);
                        Share.get().setUser_wallet_bean_object_id(bean.getObjectId());
                        Share.get().setIsVip(bean.isVip());
                        Share.get().setGoldBalance(bean.getGoldBalance());
                        Share.get().setIntegralBalance(bean.getIntegralBalance());
                    } else {
                        //创建数据
                        UserWalletBean.createUserWallet();
                    }
                } else {
                    // Failures are only logged, so the unlock dialog then works with whatever
                    // balance Share held before.
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * 金币余额更新
     *
     * @param toUpdateGold 要修改到的金币余额  金币余额 - 解锁微信消耗的
     */
    private void updateUserWallet(final double toUpdateGold) {
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", Share.get().getUserName());
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> user_wallet_beans, BmobException e) {
                if (e == null) {
                    if (!user_wallet_beans.isEmpty()) {
                        UserWalletBean walletBean = user_wallet_beans.get(0);
                        Share.get().setUser_wallet_bean_object_id(walletBean.getObjectId());
                        walletBean.setGoldBalance(toUpdateGold + "");
                        // The unlock side effects happen only after the server accepts the new
                        // balance, so a failed update deducts nothing and copies nothing.
                        walletBean.update(walletBean.getObjectId(), new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    // Share is updated to the same string so the next unlock check
                                    // sees the reduced balance without a new query.
                                    Share.get().setGoldBalance(toUpdateGold + "");
                                    Log.e(TAG, "金币余额 更新成功:" + walletBean.getUpdatedAt());
                                    if (userBasicInfoBean != null) {
                                        UserWalletBean.updateUnlockWechatTargetIdIntegralBalance(userBasicInfoBean);
                                    }
                                    // The shown user's WeChat id goes to the clipboard under the
                                    // label "simple text", and a dialog with no cancel button
                                    // tells the viewer it was copied.
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText("simple text", userBasicInfoBean.getWechat()));
                                    showConfirmNoCancelDialog("提示", "微信号已复制，快粘贴加为好友吧", new DialogClickListener() {
                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else {
                                    Log.e(TAG, "金币余额 更新失败：" + e.getMessage());
                                    View toastView = LayoutInflater.from(UserDetailInfoActivity.this).inflate(R.layout.toast_text, null);
                                    TextView toast_message = toastView.findViewById(R.id.tv_toast_message);
                                    toast_message.setText(e.getMessage());
                                    ToastSimple.makeText(Gravity.CENTER, 2.0, toastView).show();
                                }
                            }
                        });
                    } else {
                        // If no wallet row exists, one is created and no gold is deducted; the
                        // viewer must unlock again.
                        Log.e(TAG, "更新金币余额 用户钱包不存在");
                        //创建数据
                        UserWalletBean.createUserWallet();

                    }
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_userinfo_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initViewsAndEvents so this destroyed
        // activity receives no further edit events.
        EventBus.getDefault().unregister(this);
    }
}
