/*
 * Collects sex, phone number, password and an optional invite code, checks that the first three
 * are filled, and passes all four in a Bundle to RegisterNextActivity. sex starts null and is set
 * only through selectSex, which also swaps the two sex icons so exactly one shows as checked. The
 * eye icon toggles password visibility through isShown. Validation runs in a fixed order and
 * reports only the first missing field.
 */
package com.garsaro.luo.garsaro.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.ui.activity.registernext.RegisterNextActivity;
import com.garsaro.luo.util.ToastSimple;

/**
 * 注册第一步：选择性别，填写手机号、密码和邀请码（选填），下一步到 RegisterNextActivity 确认并注册
 */
public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.tv_sex_women)
    TextView tv_sex_women;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.et_invite_code)
    TextView et_invite_code;
    @BindView(R.id.iv_close_psw)
    ImageView iv_close_psw;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;

    private String sex;//"男" 或 "女"，未选择时为空

    private boolean isShown = false;//密码是否明文显示

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("注册");
        eventClick(iv_left).subscribe(aVoid -> close());
        eventClick(tv_sex_women).subscribe(aVoid -> selectSex("女"));
        eventClick(tv_sex_man).subscribe(aVoid -> selectSex("男"));
        // Each tap flips isShown and then derives the transformation method and the icon from it,
        // so the two always agree.
        eventClick(iv_close_psw).subscribe(aVoid -> {
            isShown = !isShown;
            et_psw.setTransformationMethod(isShown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            iv_close_psw.setImageResource(isShown ? R.mipmap.password_icon_hide : R.mipmap.password_icon_unhide);
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the password.
            et_psw.setSelection(et_psw.getText().length());
        });
        eventClick(ll_register).subscribe(aVoid -> {
            String phone = et_phone.getText().toString().trim();
            // Leading and trailing spaces are dropped before sending, so "  abc " goes on as
            // "abc".
            String psw = et_psw.getText().toString().trim();
            // Order matters: with no sex and no phone, only "请选择性别" appears, and the phone message
            // waits for the next tap.
            if (TextUtils.isEmpty(sex)) {
                ToastSimple.show("请选择性别");
            } else if (TextUtils.isEmpty(phone)) {
                ToastSimple.show("请输入手机号码");
            } else if (TextUtils.isEmpty(psw)) {
                ToastSimple.show("请设置登录密码");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(RegisterNextActivity.SEX, sex);
                bundle.putString(RegisterNextActivity.PHONE, phone);
                bundle.putString(RegisterNextActivity.PASSWORD, psw);
                // The invite code is not validated and can be passed on as an empty string.
                bundle.putString(RegisterNextActivity.INVITE_CODE, et_invite_code.getText().toString().trim());
                // The Bundle keys are the constants defined on RegisterNextActivity, so both
                // screens read and write the same names.
                startActivity(RegisterNextActivity.class, bundle);
            }
        });
    }

    /**
     * Any value other than "女" checks the male icon. For example, selectSex("男") sets sex to "男",
     * unchecks the female icon and checks the male one.
     */
    private void selectSex(String selected) {
        sex = selected;
        boolean women = "女".equals(selected);
        tv_sex_women.setCompoundDrawablesWithIntrinsicBounds(0, women ? R.mipmap.ic_register_female_checked : R.mipmap.ic_register_female_unchecked, 0, 0);
        tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(0, women ? R.mipmap.ic_register_male_unchecked : R.mipmap.ic_register_male_checked, 0, 0);
    }
}
