/*
 * Second registration screen: it reads sex, phone, password and invite code from the launching
 * bundle, lets the user edit the fields and reveal the password, and signs the user up through
 * Bmob. initViewsAndEvents fills the fields and wires the clicks, and the register button runs
 * register. register validates the input, shows a progress dialog and calls signUp. The signUp
 * callback hides the dialog and branches on the error; on success it credits the inviter when a
 * code was entered and hands control back to the login screen.
 */
package com.garsaro.luo.garsaro.ui.activity.registernext;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.util.L;
import com.garsaro.luo.util.ToastSimple;

/**
 * 注册第二步：确认手机号、密码、邀请码后注册（_User 表，username 为手机号），成功后回到登录页
 */
public class RegisterNextActivity extends BaseActivity {

    /**
     * Bundle keys the previous step must use when starting this screen. Sex has no input field
     * here, so it is only ever read from the bundle.
     */
    public static final String SEX = "sex";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String INVITE_CODE = "inviteCode";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.my_toolbar)
    Toolbar my_toolbar;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_invite_code)
    TextView et_invite_code;
    @BindView(R.id.iv_close_psw)
    ImageView iv_close_psw;
    @BindView(R.id.btn_register)
    Button btn_register;

    /**
     * Stays null when no bundle arrives, and register then stops at its first check.
     */
    private String sex;

    private boolean isShown = false;//密码是否明文显示

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_next;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("注册");
        Bundle bundle = getBundle();
        if (bundle != null) {
            sex = bundle.getString(SEX);
            et_phone.setText(bundle.getString(PHONE));
            et_psw.setText(bundle.getString(PASSWORD));
            et_invite_code.setText(bundle.getString(INVITE_CODE));
        }
        eventClick(iv_left).subscribe(aVoid -> close());
        // Each tap flips between plain and masked text and swaps the eye icon to match. The
        // selection is then moved to the end so the cursor stays after the last character once the
        // transformation changes.
        eventClick(iv_close_psw).subscribe(aVoid -> {
            isShown = !isShown;
            et_psw.setTransformationMethod(isShown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            iv_close_psw.setImageResource(isShown ? R.mipmap.password_icon_hide : R.mipmap.password_icon_unhide);
            et_psw.setSelection(et_psw.getText().length());
        });
        eventClick(btn_register).subscribe(aVoid -> register());
    }

    /**
     * Checks sex, then phone, then password, and shows a message only for the first one missing;
     * the invite code may be empty. Values are trimmed, so a password of only spaces counts as
     * empty.
     */
    private void register() {
        String phone = et_phone.getText().toString().trim();
        String psw = et_psw.getText().toString().trim();
        String inviteCode = et_invite_code.getText().toString().trim();
        if (TextUtils.isEmpty(sex)) {//性别在上一步选择
            ToastSimple.show("请返回上一步选择性别");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastSimple.show("请输入手机号码");
            return;
        } else if (TextUtils.isEmpty(psw)) {
            ToastSimple.show("请设置登录密码");
            return;
        }
        showProgressDialog("注册中");
        UserBean userBean = new UserBean();
        userBean.setUsername(phone);
        userBean.setPassword(psw);
        userBean.setSex(sex);
        userBean.setInviteCode(inviteCode);//邀请人的手机号
        userBean.setDeviceId(Share.get().getDeviceId());
        // The phone number becomes the account username, so a second sign-up with the same number
        // is rejected by the server.
        userBean.signUp(new SaveListener<UserBean>() {
            @Override
            public void done(UserBean user, BmobException e) {
                hideProgressDialog();
                if (e == null) {
                    // The invite code is stored in Share first, and the balance update is started
                    // after it.
                    if (!TextUtils.isEmpty(inviteCode)) {//给邀请人加积分
                        Share.get().setMyInviteUserName(inviteCode);
                        UserWalletBean.updateUserIntegralBalance();
                    }
                    ToastSimple.show("注册成功，请登录");
                    AppManager.get().finishAllToActivity(RegisterNextActivity.this, LoginActivity.class);
                } else if (e.getErrorCode() == 202) {
                    ToastSimple.show("该手机号已注册");
                } else {
                    L.e("注册失败：" + e.toString());
                    ToastSimple.show("注册失败：" + e.getMessage());
                }
            }
        });
    }
}
