/*
 * Runs the account settings screen. It shows the current cache size, clears the cache on tap, and
 * deletes the signed-in user's record after a confirmation dialog. Clicks are wired in
 * initViewsAndEvents. The delete is an asynchronous Bmob call aimed at the object id stored in
 * Share, and only when it succeeds are the locally stored user details wiped and the login screen
 * brought up. On failure, the user stays on this screen and sees the server's error message.
 */
package com.garsaro.luo.garsaro.ui.activity.accountset;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.util.CleanCacheUtils;
import com.garsaro.luo.util.ToastSimple;

/**
 * @Package: com.garsaro.luo.garsaro.ui.activity.accountset
 * @ClassName: AccountSetActivity
 * @Description: 账号设置
 */
public class AccountSetActivity extends BaseActivity {
    private static final String TAG = "AccountSetActivity";
    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @BindView(R.id.tv_clear_cache)
    TextView tv_clear_cache;
    @BindView(R.id.ll_cancel_account)
    LinearLayout ll_cancel_account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        toolbar_center_title.setText("账号设置");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        // The size label is read once here and again after each clear, so it is only current at
        // those moments.
        tv_clear_cache.setText(CleanCacheUtils.getTotalCacheSize(this));
        eventClick(iv_left).subscribe(o -> {
            close();
        });
        eventClick(ll_clear_cache).subscribe(o -> {
            // The size is re-read right after clearing so the label shows what remains; the
            // success toast follows without checking any result from clearAllCache.
            CleanCacheUtils.clearAllCache(this);
            tv_clear_cache.setText(CleanCacheUtils.getTotalCacheSize(this));
            ToastSimple.show("清理成功", 2.0);
        });
        eventClick(ll_cancel_account).subscribe(o -> {
            // Nothing is deleted until onConfirm runs; onCancel is empty, so dismissing the dialog
            // leaves the account untouched.
            showConfirmDialog("注销账号","账号注销意味着账号删除，账户所有积分和金币、历史交易等数据都将会被清理，已确保所有关系已完结且无纠纷了吗？",new DialogClickListener(){

                @Override
                public void onConfirm() {
                    // A new UserBean that carries only the object id from Share is enough to
                    // address the record for delete; no other fields are loaded.
                    UserBean userBean = new UserBean();
                    userBean.setObjectId(Share.get().getBmobCurrentUserObject());
                    userBean.delete(new UpdateListener() {

                        @Override
                        public void done(BmobException e) {
                            if(e==null){
                                Log.e(TAG, "账号注销成功:"+userBean.getUpdatedAt());
                                // Both outcomes show a custom toast inflated with no parent,
                                // centred, and passed 1.0 as its duration value.
                                View toastView = LayoutInflater.from(AccountSetActivity.this).inflate(R.layout.toast_text, null);
                                TextView tv_toast_message = toastView.findViewById(R.id.tv_toast_message);
                                tv_toast_message.setText("账号注销成功");
                                ToastSimple.makeText(Gravity.CENTER, 1.0, toastView).show();
                                // Local user details are cleared before navigating, so the login
                                // screen opens without the deleted account's stored information.
                                UserBean.clearLocalSpUserBasicInfo();
                                AppManager.get().finishAllToActivity(AccountSetActivity.this, LoginActivity.class);
                            }else{
                                // On failure, no local data is touched and the screen stays open,
                                // so the user can try again.
                                Log.e(TAG, "账号注销失败："+e.getMessage());
                                View toastView = LayoutInflater.from(AccountSetActivity.this).inflate(R.layout.toast_text, null);
                                TextView tv_toast_message = toastView.findViewById(R.id.tv_toast_message);
                                tv_toast_message.setText("账号注销失败:"+e.getMessage());
                                ToastSimple.makeText(Gravity.CENTER, 1.0, toastView).show();
                            }
                        }
                    });
                }
                @Override
                public void onCancel() {
                }
            });
        });
    }

}
