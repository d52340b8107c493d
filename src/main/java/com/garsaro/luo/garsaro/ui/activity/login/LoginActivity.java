/*
 * Runs the phone-and-password login screen. The two text watchers keep the trimmed phone and psw
 * fields current, and the login button checks them in order: phone, then password, then the
 * agreement checkbox. It then logs in to the Bmob account. A disabled user or a failed login ends
 * the flow with a toast. Otherwise the profile values go into Share and toLoginIM signs in to the
 * Tencent IM SDK, which on success stores the login state and opens MainActivity. The progress
 * dialog shown before the network call is hidden on every outcome.
 */
package com.garsaro.luo.garsaro.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.MainActivity;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseApp;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.UserLoginBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.browser.BrowserActivity;
import com.garsaro.luo.garsaro.ui.activity.register.RegisterActivity;
import com.garsaro.luo.garsaro.ui.signature.GenerateTestUserSig;
import com.garsaro.luo.util.L;
import com.garsaro.luo.util.ToastSimple;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_forget_psw)
    TextView tv_forget_psw;
    @BindView(R.id.iv_close_psw)
    ImageView iv_close_psw;
    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.ck_app_use_tip)
    CheckBox ck_app_use_tip;
    @BindView(R.id.tv_app_use_tip)
    TextView tv_app_use_tip;

    /**
     * Cached trimmed text of et_phone, updated by both text watchers; it stays null until either
     * field first changes.
     */
    private String phone;
    private String psw;//密码

    /**
     * False at start, so the first tap on iv_close_psw reveals the password and sets this to true.
     */
    private boolean isHidden = false;

    @Override
    protected void injectDagger() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        eventClick(tv_register).subscribe(unit -> startActivity(RegisterActivity.class));
        eventClick(tv_forget_psw).subscribe(unit -> {
            // Confirming copies the support account text to the clipboard and shows a short
            // centred toast confirming the copy.
            showConfirmNoCancelDialog("忘记密码", "请联系客服。WX：exampleKefu", new DialogClickListener() {
                @Override
                public void onConfirm() {
                    ClipboardManager myClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    String text = "exampleKefu";
                    myClip = ClipData.newPlainText("simple text",text);
                    myClipboard.setPrimaryClip(myClip);

                    View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                    TextView textView = view.findViewById(R.id.tv_toast_message);
                    textView.setText("微信号已复制");
                    ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
                }

                @Override
                public void onCancel() {

                }
            });
        });

        // Toggle trace: with isHidden false, the tap switches to HideReturnsTransformationMethod
        // (password visible) and the hide icon, then flips the flag to true. The next tap masks
        // the text again and restores the unhide icon.
        eventClick(iv_close_psw).subscribe(unit -> {
            if (isHidden) {//隐藏
                et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_close_psw.setImageResource(R.mipmap.password_icon_unhide);
            } else {//显示
                et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_close_psw.setImageResource(R.mipmap.password_icon_hide);
            }
            isHidden = !isHidden;
            // Puts the cursor after the trimmed text so typing goes on at the end after the
            // transformation changes. Trimmed length is never above the real length, so the index
            // is always valid.
            et_psw.setSelection(et_psw.getText().toString().trim().length());
        });

        eventClick(btn_login).subscribe(unit -> {
            // Reads the cached fields, not the EditTexts. TextUtils.isEmpty treats the initial
            // null as empty, so tapping before typing shows this toast.
            if (TextUtils.isEmpty(phone)) {//手机号码不能为空
                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                TextView textView = view.findViewById(R.id.tv_toast_message);
                textView.setText("请输入登录手机号码");
                ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
            } else if (TextUtils.isEmpty(psw)) {//密码不能为空
                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                TextView textView = view.findViewById(R.id.tv_toast_message);
                textView.setText("请输入登录密码");
                ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
            } else {
                if (!ck_app_use_tip.isChecked()) {//如果没有勾选协议
                    // Both dialog callbacks do nothing, so the user must tick the checkbox and tap
                    // login again.
                    showConfirmNoCancelDialog("提示", "请阅读并且同意《用户服务协议》，和《隐私政策》后方可登录使用。", new DialogClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Every later outcome (disabled user, Bmob error, IM error, IM success) calls
                    // hideProgressDialog.
                    showProgressDialog("");
                    BaseApp.get(LoginActivity.this).init(0);
                    // The phone number serves as the Bmob account name; the callback receives the
                    // logged-in UserBean.
                    BmobUser.loginByAccount(phone, psw, new LogInListener<UserBean>() {

                        @Override
                        public void done(UserBean user, BmobException e) {
                            if (e == null) {
                                // A disabled account only gets a generic server-error toast;
                                // nothing is saved to Share and no IM login is attempted.
                                if (user.isDisable()) {//用户被禁止了，无法登录
                                    hideProgressDialog();
                                    View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                                    TextView textView = view.findViewById(R.id.tv_toast_message);
                                    textView.setText("服务器异常:0");
                                    ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
                                } else {
                                    Log.e(TAG, "done: 当前登录的用户性别：" + user.getSex());
                                    // These Share values are written before the IM login, so they
                                    // stay stored even if the IM login later fails, while the
                                    // login flag is set only on IM success.
                                    Share.get().setSex( user.getSex());//保存性别信息
                                    Share.get().setBmobCurrentUserObject(user.getObjectId());//保存该用户对应的UserBean的objectId
                                    Share.get().setMyInviteUserName(user.getInviteCode());//保存用户自己的邀请码
                                    Share.get().setIsAgent(user.isAgent());//保存用户是否为代理商
                                    Share.get().setTiXianRealFullName(user.getTixianRealFullName());//保存用户真实姓名
                                    Share.get().setTiXianAccount(user.getTixianAccount());//保存用户提现账户
                                    // An empty customer-service value leaves whatever Share
                                    // already held unchanged.
                                    if (!TextUtils.isEmpty(user.getKefu())) {
                                        Share.get().setKeFuAccount(user.getKefu());//保存用户对应的客服账户
                                    }
                                    toLoginIM();//登录IM
                                }
                            } else {
                                hideProgressDialog();
                                L.e("登录失败：" + e.toString());
                                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                                TextView textView = view.findViewById(R.id.tv_toast_message);
                                textView.setText("登录失败：" + e.toString());
                                ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
                            }
                        }
                    });

                }
            }
        });

        // Each watcher refreshes both cached values, so phone and psw always match the two fields
        // whichever one was edited last.
        RxTextView.afterTextChangeEvents(et_phone).subscribe(textViewAfterTextChangeEvent -> {
            phone = textViewAfterTextChangeEvent.view().getText().toString().trim();
            psw = et_psw.getText().toString().trim();
        });

        RxTextView.afterTextChangeEvents(et_psw).subscribe(textViewAfterTextChangeEvent -> {
            psw = textViewAfterTextChangeEvent.view().getText().toString().trim();
            phone = et_phone.getText().toString().trim();
        });

        // Opens BrowserActivity with a title, a page address and mode 1; the privacy span below
        // does the same with its own title and address.
        ClickableSpan clickableSpan_user = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
                intent.putExtra("param_title", "用户服务协议");
                intent.putExtra("param_url", "http://www.agreements.example/service_agreement.html");
                intent.putExtra("param_mode", 1);
                startActivity(intent);
            }

            // Removes the default link underline; the link colour comes from the
            // ForegroundColorSpan set later.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

            }
        };

        ClickableSpan clickableSpan_zhengce = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
                intent.putExtra("param_title", "隐私政策");
                intent.putExtra("param_url", "http://www.agreements.example/servier_policy.html");
                intent.putExtra("param_mode", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Character indices: 用 is at 9 and 议 at 14, so span 9–15 covers 用户服务协议; 隐 is at 18 and 策
        // at 21, so 18–22 covers 隐私政策. Changing this text means recomputing all four span ranges.
        SpannableString spannableString = new SpannableString("登录 即代表你同意用户服务协议 和 隐私政策");
        spannableString.setSpan(clickableSpan_user, 9, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan_zhengce, 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan_user = new ForegroundColorSpan(Color.parseColor("#F5A623"));//用户服务协议指定颜色
        spannableString.setSpan(foregroundColorSpan_user, 9, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan_service = new ForegroundColorSpan(Color.parseColor("#F5A623"));//隐私政策指定颜色
        spannableString.setSpan(foregroundColorSpan_service, 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        tv_app_use_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_app_use_tip.setHighlightColor(Color.parseColor("#00000000"));//点击后的颜色为透明，否则会遮挡内容
        tv_app_use_tip.setText(spannableString);
    }

    private void toSaveUserLoginInfo(UserBean user) {
        L.e("===================开始保存用户登录信息");
        UserLoginBean userLoginBean = new UserLoginBean();
        userLoginBean.setUsername(user.getUsername());//手机号码存入
        userLoginBean.setPassword(psw);//密码
        userLoginBean.setInviteCode(user.getInviteCode());//邀请码
        userLoginBean.setDeviceId(user.getDeviceId());
        userLoginBean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e != null) {
                    L.e("创建登录数据失败：" + e.getMessage());
                } else {
                    L.e("保存用户登录信息成功");
                }
            }
        });
    }

    /**
     * Signs in to the Tencent IM SDK with the phone number as the user id and a signature from
     * GenerateTestUserSig. The same signature is stored in Share after a successful login. It must
     * run after the Bmob login, because it reads the phone field cached at that time.
     */
    private void toLoginIM() {
        final String userSig = GenerateTestUserSig.genTestUserSig(phone);
        TUILogin.login(phone, userSig, new V2TIMCallback() {//登录IM
            @Override
            public void onError(int code, String desc) {
                // On IM failure the Bmob profile values already saved stay in Share, but the login
                // flag is not set.
                hideProgressDialog();
                L.e("登录IM失败：" + desc);
                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                TextView textView = view.findViewById(R.id.tv_toast_message);
                textView.setText("登录失败:" + desc);
                ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
            }

            @Override
            public void onSuccess() {
                hideProgressDialog();
                View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.toast_text, null);
                TextView textView = view.findViewById(R.id.tv_toast_message);
                textView.setText("登录成功:" + phone);
                // Stores user name, signature and login flag before showing the toast, then opens
                // MainActivity and calls close().
                Share.get().setUserName(phone);//存储userName
                Share.get().setImUserSig(userSig);//存储usersSig
                Share.get().setIsLogin(true);//存储登录状态
                ToastSimple.makeText(Gravity.CENTER, 1.0, view).show();
                startActivity(MainActivity.class);
                close();
            }
        });
    }
}
