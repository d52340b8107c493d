/*
 * Lets the user set the real name and account used for withdrawals. The form is prefilled from
 * Share. On submit both fields are trimmed and checked, then only these two values are sent as an
 * update to the logged-in user's row by objectId. Share is updated and the screen closed only
 * after the server confirms, so a failed update leaves local values untouched.
 */
package com.garsaro.luo.garsaro.ui.activity.bindtixian;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.util.ToastSimple;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 绑定提现账户（支付宝）：真实姓名和账号保存到用户表和本地
 */
public class BindTiXianActivity extends BaseActivity {

    private static final String TAG = "BindTiXianActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.et_tixian_real_full_name)
    EditText et_tixian_real_full_name;
    @BindView(R.id.et_tixian_account)
    EditText et_tixian_account;
    @BindView(R.id.tv_bind_alipay)
    TextView tv_bind_alipay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_tixian;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("绑定提现账户");
        eventClick(iv_left).subscribe(o -> close());
        et_tixian_real_full_name.setText(Share.get().getTiXianRealFullName());
        et_tixian_account.setText(Share.get().getTiXianAccount());
        eventClick(tv_bind_alipay).subscribe(o -> bindAccount());
    }

    private void bindAccount() {
        // Trimming makes input made only of spaces count as empty, so the checks below reject it.
        String realName = et_tixian_real_full_name.getText().toString().trim();
        String account = et_tixian_account.getText().toString().trim();
        if (realName.isEmpty()) {
            ToastSimple.show("请输入真实姓名");
            return;
        }
        if (account.isEmpty()) {
            ToastSimple.show("请输入支付宝账号");
            return;
        }
        UserBean currentUser = BmobUser.getCurrentUser(UserBean.class);
        // Without a cached user there is no objectId to update, so the method stops before any
        // network call.
        if (currentUser == null) {
            ToastSimple.show("登录状态失效，请重新登录", 2.0);
            return;
        }
        // The update goes through a new object rather than currentUser, so the cached current user
        // stays unchanged while the request is pending.
        UserBean userBean = new UserBean();
        userBean.setTixianRealFullName(realName);
        userBean.setTixianAccount(account);
        userBean.update(currentUser.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // A null e means success. realName and account are the trimmed values captured
                // before the call, so later edits to the fields do not change what is saved
                // locally.
                if (e == null) {
                    Share.get().setTiXianRealFullName(realName);
                    Share.get().setTiXianAccount(account);
                    ToastSimple.show("绑定成功");
                    close();
                } else {
                    // On failure the screen stays open with the typed values, so the user can
                    // retry.
                    Log.e(TAG, e.toString());
                    ToastSimple.show(e.getMessage());
                }
            }
        });
    }
}
