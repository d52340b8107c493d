/*
 * Shows the user's own profile screen and routes its buttons. Each time it resumes, it first fills
 * the avatar, nickname and UID from the locally stored Share values. It then starts Bmob queries
 * for follow counts, visitor count, basic info and wallet, and their callbacks update the views
 * and Share later. Tapping the avatar opens a single-image PictureSelector gallery through the
 * launcher registered in initViewsAndEvents. The result goes to analyticalSelectResults, which
 * shows the image and saves it together with the currentUserBasicInfo cached by
 * queryUserBasicInfo. Dagger injects the presenter in initDagger, which attaches it, and
 * onDestroyView detaches it.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.ConsumeBean;
import com.garsaro.luo.garsaro.bean.FollowBean;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.bean.VisitBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.feedback.FeedBackActivity;
import com.garsaro.luo.garsaro.ui.activity.follow.FollowActivity;
import com.garsaro.luo.garsaro.ui.activity.hongniang.HongNiangActivity;
import com.garsaro.luo.garsaro.ui.activity.invite.InviteActivity;
import com.garsaro.luo.garsaro.ui.activity.jiangli.JiangLiActivity;
import com.garsaro.luo.garsaro.ui.activity.setting.SettingActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.vip.VipActivity;
import com.garsaro.luo.garsaro.ui.activity.visit.VisitActivity;
import com.garsaro.luo.util.ToastSimple;
import com.garsaro.luo.util.engine.MyGlideEngine;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：我的界面
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    private static final String TAG = "MineFragment";

    /**
     * Filled by MineFragment_MembersInjector when initDagger runs, so it is null before that call.
     */
    @Inject
    MinePresent present;

    /**
     * Attaches an empty arguments Bundle; no callers rely on arguments from it here.
     */
    public static MineFragment getInstance() {
        Bundle bundle = new Bundle();
        MineFragment aFragment = new MineFragment();
        aFragment.setArguments(bundle);
        return aFragment;
    }

    /**
     * Casts the host to BaseActivity, so a host of any other type throws ClassCastException.
     * Injection must come before attachView, because present is null until inject returns.
     */
    @Override
    protected void initDagger() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        present.attachView(this);
    }

    // 只处理选择结果中的第一个媒体资源
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Only the first element is processed because of the break at the end of the loop. An
        // empty list skips the loop and just logs "Result".
        StringBuilder selectImgPath = new StringBuilder();
        selectImgPath.append("Result").append("\n");
        for (LocalMedia media : result) {
            // A zero width or height is filled in by measuring the file: images are measured with
            // the activity, videos with the app context from PictureAppMaster.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getActivity(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            selectImgPath.append(media.getAvailablePath()).append("\n");
            Log.i(TAG, "文件名: " + media.getFileName());
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "原图:" + media.getPath());
            Log.i(TAG, "绝对路径:" + media.getRealPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
            Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            Log.i(TAG, "文件大小: " + media.getSize());
            // Shows the picked file's real path in the header before saving. saveUserHeadPic
            // receives the whole result list plus currentUserBasicInfo, which stays null until
            // queryUserBasicInfo has returned a row.
            ImageLoader.loadImage(getActivity(), iv_user_header, media.getRealPath());
            UserBasicInfoBean.saveUserHeadPic(result, currentUserBasicInfo);
            break;
        }
        Log.e(TAG, "analyticalSelectResults: 图片选择结果：" + selectImgPath);
    }

    /**
     * Copies each picked source into the app sandbox and reports the pair (srcPath, sandbox path)
     * to the selector. When the callback is null the copy is skipped entirely.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * Handles only the unsupported-type limit, by showing its own toast and returning true. Every
     * other limit type returns false and is left to the selector.
     */
    private static class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {

        @Override
        public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
            if (limitType == SelectLimitType.SELECT_NOT_SUPPORT_SELECT_LIMIT) {
                ToastSimple.show("暂不支持的选择类型");
                return true;
            }
            return false;
        }
    }

    /**
     * AndroidX only accepts registerForActivityResult before the fragment is started, so this must
     * stay out of click handlers.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                final int resultCode = result.getResultCode();
                // Result codes other than OK and CANCELED are ignored without logging.
                if (resultCode == Activity.RESULT_OK) {
                    // onResult Callback
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Log.e(TAG, "图片选择错误 onActivityResult PictureSelector Cancel");
                }
            }
        });
    }

    /**
     * Assigned once in initViewsAndEvents and reused by every avatar tap's forResult call.
     */
    private ActivityResultLauncher<Intent> launcherResult;

    @Override
    protected void initViewsAndEvents(View view) {
        launcherResult = createActivityResultLauncher();
        // The gallery is set up for images only, single selection capped at one, no GIFs, with
        // camera entry shown. With isDirectReturnSingle, the result returns on the first pick.
        eventClick(iv_user_header).subscribe(aVoid -> {
            Log.e(TAG, "initViewsAndEvents: 编辑头像");
            // 进入相册
            PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .setImageEngine(MyGlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .setSandboxFileEngine(new MeSandboxFileEngine())
                    .setCameraInterceptListener(null)
                    .setSelectLimitTipsListener(new MeOnSelectLimitTipsListener())
                    .setEditMediaInterceptListener(null)
                    .setPermissionDescriptionListener(null)
                    .setPreviewInterceptListener(null)
                    .setPermissionDeniedListener(null)
                    .setAddBitmapWatermarkListener(null)
                    .setVideoThumbnailListener(null)
                    .setInjectLayoutResourceListener(null)
                    .setSelectionMode(SelectModeConfig.SINGLE)// 单选
                    .setLanguage(LanguageConfig.UNKNOWN_LANGUAGE)
                    .setQuerySortOrder("")
                    .setOutputCameraDir("")
                    .setOutputAudioDir("")
                    .setQuerySandboxDir("")
                    .isDisplayTimeAxis(true)
                    .isOnlyObtainSandboxDir(false)
                    .isPageStrategy(true)
                    .isOriginalControl(false)
                    .isDisplayCamera(true)
                    .isOpenClickSound(false)
                    .setSkipCropMimeType(null)
                    .isFastSlidingSelect(true)
                    .isWithSelectVideoImage(true)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isPreviewAudio(true)
                    .isMaxSelectEnabledMask(true)
                    .isDirectReturnSingle(true)
                    .setMaxSelectNum(1)
                    .setMaxVideoSelectNum(1)
                    .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                    .isGif(false)// 是否显示gif图片
                    .forResult(launcherResult);
        });

        // Passes the logged-in username under the key "userName" so the detail screen opens on the
        // current user.
        eventClick(iv_edit_user_info).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("userName", Share.get().getUserName());
            startActivity(UserDetailInfoActivity.class, bundle);
        });

        eventClick(ll_my_guanzhu_who).subscribe(aVoid -> {// 进入我的关注
            Log.e(TAG, "initViewsAndEvents: 我的关注");
            Bundle bundle = new Bundle();
            // FollowActivity tells the two lists apart by followType: 1 here, 2 for the followers
            // entry below.
            bundle.putInt("followType", 1);
            startActivity(FollowActivity.class, bundle);
        });
        eventClick(ll_who_guanzhu_me).subscribe(aVoid -> {// 谁关注了我
            Bundle bundle = new Bundle();
            bundle.putInt("followType", 2);
            startActivity(FollowActivity.class, bundle);
        });

        eventClick(ll_viewed_me).subscribe(aVoid -> startActivity(VisitActivity.class));
        eventClick(tv_vip).subscribe(aVoid -> startActivity(VipActivity.class));
        eventClick(tv_jiangli).subscribe(aVoid -> startActivity(JiangLiActivity.class));
        eventClick(tv_chongzhi).subscribe(aVoid -> {
            Log.e(TAG, "initViewsAndEvents: 充值");
            startActivity(MyAccountActivity.class);
        });
        eventClick(tv_yaoqing).subscribe(aVoid -> startActivity(InviteActivity.class));
        eventClick(tv_hongniang).subscribe(aVoid -> startActivity(HongNiangActivity.class));
        eventClick(tv_wentifankui).subscribe(aVoid -> startActivity(FeedBackActivity.class));
        eventClick(tv_online_help).subscribe(aVoid -> {
            // Uses the kefu account stored on the current Bmob user and falls back to Share's
            // account when that is empty. If both are empty, startChatActivity returns and nothing
            // opens.
            UserBean userBean = BmobUser.getCurrentUser(UserBean.class);
            if (userBean != null) {
                String kefu = userBean.getKefu();
                startChatActivity(TextUtils.isEmpty(kefu) ? Share.get().getKeFuAccount() : kefu, 1, "在线客服", "");
            } else {
                // A null current user means no Bmob session, so no chat is attempted.
                ToastSimple.show("登录状态失效，请重新登录", 2.0);
            }
        });
        eventClick(tv_setting).subscribe(aVoid -> startActivity(SettingActivity.class));
    }

    /**
     * An empty chatId returns before building anything. chatType 1 opens a one-to-one chat, and 2
     * also adds groupType and opens a group chat. Any other value builds the bundle but starts
     * nothing.
     */
    public static void startChatActivity(String chatId, int chatType, String title, String groupType) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", title);
        bundle.putInt("chatType", chatType);
        if (chatType == 1) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == 2) {
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    /**
     * Stays null until queryUserBasicInfo's callback finds a row; the avatar upload reads it.
     */
    private UserBasicInfoBean currentUserBasicInfo;

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ===========>");
        ImageLoader.loadImage(getActivity(), iv_user_header, Share.get().getHeadPic(), R.mipmap.default_header);
        // The nickname falls back to the username when it is empty, the same rule
        // queryUserBasicInfo applies after refreshing.
        if (TextUtils.isEmpty(Share.get().getNickName())) {
            tv_user_nick_name.setText(Share.get().getUserName());
        } else {
            tv_user_nick_name.setText(Share.get().getNickName());
        }
        tv_user_name.setText("UID：" + Share.get().getUserName());
        queryMyFollowCount();
        queryBeFollowCount();
        queryVisitMeCount();
        queryUserBasicInfo();
        queryUserWallet();
        ConsumeBean.queryConsumeConfig();
    }

    /**
     * Looks up the wallet row by username and uses only the first match. It stores its object id,
     * VIP flag, gold and integral balances in Share, then sets the VIP badge from the stored flag.
     */
    private void queryUserWallet() {
        BmobQuery<UserWalletBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        bmobQuery.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                if (e == null) {// 查询成功
                    if (!list.isEmpty()) {
                        UserWalletBean userWalletBean = list.get(0);
                        Share.get().setUser_wallet_bean_object_id(userWalletBean.getObjectId());
                        Share.get().setIsVip(userWalletBean.isVip());
                        Share.get().setGoldBalance(userWalletBean.getGoldBalance());
                        Share.get().setIntegralBalance(userWalletBean.getIntegralBalance());
                        if (Share.get().getIsVip()) {
                            iv_vip.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the badge's space, so the layout
                            // does not shift between VIP and non-VIP users.
                            iv_vip.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // No wallet row for this username means one is created. Its values reach
                        // the views only on the next query, since nothing here reads it back.
                        UserWalletBean.createUserWallet();
                    }
                } else {
                    // On failure the previous Share values and badge state are left untouched.
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Counts VisitBean rows whose visitToUserName is the current user, which is the number of
     * people who viewed this user.
     */
    private void queryVisitMeCount() {
        BmobQuery<VisitBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("visitToUserName", Share.get().getUserName());
        bmobQuery.count(VisitBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "查询被访问 count对象个数为：" + count);
                    // count + "" turns the Integer into text, for example 7 becomes "7". On error
                    // the label keeps its old text.
                    tv_who_viewed_me_num.setText(count + "");
                } else {
                    Log.e(TAG, "查询被访问 失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    /**
     * Counts FollowBean rows whose username is the current user, meaning the users this user
     * follows. Compare queryBeFollowCount, which matches followToUserName.
     */
    private void queryMyFollowCount() {
        BmobQuery<FollowBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        //执行查询方法
        bmobQuery.count(FollowBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    Log.d(TAG, "查询我的关注 count对象个数为：" + count);
                    tv_my_guanzhu_who_num.setText(count + "");
                } else {
                    Log.i(TAG, "查询我的关注 失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    /**
     * Matches followToUserName against the current user, so it counts followers of this user.
     */
    private void queryBeFollowCount() {
        BmobQuery<FollowBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("followToUserName", Share.get().getUserName());
        bmobQuery.count(FollowBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    Log.d(TAG, "查询被关注 count对象个数为：" + count);
                    tv_who_guanzhu_me_num.setText(count + "");
                } else {
                    Log.i(TAG, "查询被关注 失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }

    /**
     * Only the first matching row is used. It is cached for the avatar upload and written into
     * Share before the nickname is read back from Share, so the label shows the freshly stored
     * value.
     */
    private void queryUserBasicInfo() {
        BmobQuery<UserBasicInfoBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("username", Share.get().getUserName());
        bmobQuery.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                if (e == null) {// 查询成功
                    if (!list.isEmpty()) {
                        Log.e(TAG, "查询成功 当前用户的objectId>>>>>：" + list.get(0).getObjectId());
                        currentUserBasicInfo = list.get(0);// 缓存当前用户的基本信息数据
                        // This must run before the setText below, or the label would show the
                        // nickname from before this query.
                        UserBasicInfoBean.updateLocalSpUserBasicInfo(currentUserBasicInfo);
                        //更新视图显示
                        tv_user_nick_name.setText(TextUtils.isEmpty(Share.get().getNickName())
                                ? Share.get().getUserName() : Share.get().getNickName());
                    } else {
                        Log.e(TAG, "done: 查找UserBasicInfoBean表里面username为自己的数据 为空");
                    }
                } else {// 查询失败，
                    // On failure currentUserBasicInfo keeps its previous value, which may still be
                    // null.
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initDagger, so the presenter does not keep this fragment's view
        // after it is destroyed.
        present.detachView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * These fields are bound from ids in fragment_mine, the layout returned by getContentViewId.
     * The asynchronous Bmob callbacks above write to several of them.
     */
    @BindView(R.id.iv_edit_user_info)
    ImageView iv_edit_user_info;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.tv_user_nick_name)
    TextView tv_user_nick_name;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_my_guanzhu_who_num)
    TextView tv_my_guanzhu_who_num;

    @BindView(R.id.tv_who_guanzhu_me_num)
    TextView tv_who_guanzhu_me_num;

    @BindView(R.id.tv_who_viewed_me_num)
    TextView tv_who_viewed_me_num;

    @BindView(R.id.ll_my_guanzhu_who)// 我的关注
    LinearLayout ll_my_guanzhu_who;

    @BindView(R.id.ll_who_guanzhu_me)// 关注我的
    LinearLayout ll_who_guanzhu_me;

    @BindView(R.id.ll_viewed_me)// 谁访问了我
    LinearLayout ll_viewed_me;

    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.tv_jiangli)
    TextView tv_jiangli;

    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;

    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;

    @BindView(R.id.tv_hongniang)
    TextView tv_hongniang;

    @BindView(R.id.tv_wentifankui)
    TextView tv_wentifankui;

    @BindView(R.id.tv_online_help)
    TextView tv_online_help;

    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
}
