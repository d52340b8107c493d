/*
 * Settings screen: it opens the account and about pages, shows the installed version name, checks
 * for an update on demand and logs out after confirmation. The update check fetches one
 * VersionUpdateBean by a fixed object id and compares its latest version code with the installed
 * one. From that it shows a no-update message, a forced-update dialog without a cancel button, or
 * an optional-update dialog. Confirming either dialog opens the download address. Logout clears
 * the locally stored user info and returns to the login screen.
 */
package com.garsaro.luo.garsaro.ui.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.VersionUpdateBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.ui.activity.aboutus.AboutUsActivity;
import com.garsaro.luo.garsaro.ui.activity.accountset.AccountSetActivity;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.util.L;
import com.garsaro.luo.util.ToastSimple;

/**
 * 设置：账号设置、关于我们、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_set_account)
    LinearLayout ll_set_account;
    @BindView(R.id.ll_set_about_us)
    LinearLayout ll_set_about_us;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.ll_set_up_version)
    LinearLayout ll_set_up_version;
    @BindView(R.id.btn_logout)
    Button btn_logout;

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("设置");
        // The version name gets a "V" prefix, so 1.2.0 is shown as V1.2.0.
        tv_version_name.setText("V" + AppUtils.getAppVersionName());
        eventClick(iv_left).subscribe(aVoid -> close());
        eventClick(ll_set_account).subscribe(aVoid -> startActivity(AccountSetActivity.class));
        eventClick(ll_set_about_us).subscribe(aVoid -> startActivity(AboutUsActivity.class));
        eventClick(ll_set_up_version).subscribe(aVoid -> queryLatestVersionCode());
        // Logout runs only from onConfirm; cancelling leaves the session untouched.
        eventClick(btn_logout).subscribe(aVoid -> showConfirmDialog("退出登录", "确定退出当前账号吗？", new DialogClickListener() {
            @Override
            public void onConfirm() {
                UserBean.clearLocalSpUserBasicInfo();//清除本地用户信息并退出 Bmob 登录
                AppManager.get().finishAllToActivity(SettingActivity.this, LoginActivity.class);
            }

            @Override
            public void onCancel() {
            }
        }));
    }

    //检查更新，与 MainActivity 启动时的检查相同；已是最新版本时提示
    private void queryLatestVersionCode() {
        BmobQuery<VersionUpdateBean> query = new BmobQuery<>();
        query.getObject("Yctd666L", new QueryListener<VersionUpdateBean>() {
            @Override
            public void done(VersionUpdateBean update, BmobException e) {
                // update is read only when e is null, so every branch below has a fetched record.
                if (e != null) {
                    L.e(e.toString());
                    ToastSimple.show("检查更新失败：" + e.getMessage());
                } else if (AppUtils.getAppVersionCode() >= Integer.parseInt(update.getLatestVersionCode())) {
                    ToastSimple.show("当前已是最新版本");
                } else if (update.isForcedUpdate()) {
                    // The forced case uses the dialog without a cancel button, so confirming is
                    // the only way to dismiss it.
                    showConfirmNoCancelDialog("版本更新", "检测到新版本，需要更新后才可正常使用，是否立即更新", new DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            openDownLoadUrl(update.getDownLoadUrl());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    showConfirmDialog("版本更新", "检测到新版本，是否立即更新", new DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            openDownLoadUrl(update.getDownLoadUrl());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the address unchanged to whichever app handles ACTION_VIEW for it, typically a
     * browser.
     */
    private void openDownLoadUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
