/*
 * Robolectric tests of the two-page registration flow. firstPage picks a sex, fills the phone,
 * password and invite code, and returns the intent that the first page started; submit builds the
 * second page from that intent, presses register and idles. The tests then check the new user row,
 * the inviter's wallet credit, refusals for a taken or empty phone, and that the new account can
 * log in.
 */
package com.garsaro.luo.garsaro.ui.activity.register;

import static com.garsaro.luo.garsaro.ui.activity.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;
import com.garsaro.luo.garsaro.ui.activity.registernext.RegisterNextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Fills the first page and goes on: the intent it started, or null. */
    private Intent firstPage(String phone, String invite) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Choosing a sex first matters, because the saved row is later expected to carry it.
        a.findViewById(R.id.tv_sex_man).performClick();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_psw)).setText("123456");
        ((EditText) a.findViewById(R.id.et_invite_code)).setText(invite);
        a.findViewById(R.id.ll_register).performClick();
        // Null when validation stops the first page, as the empty-phone test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    private RegisterNextActivity submit(Intent intent) {
        // The second page receives only what the first page put in its intent, so the choices made
        // there reach the saved row through it.
        RegisterNextActivity next = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
        next.findViewById(R.id.btn_register).performClick();
        idle();
        return next;
    }

    @Test
    public void registersCreditsInviterAndCanLogIn() {
        Share.get().setUserName("13900000000");
        // Share holds the inviter's name at this point, so the wallet created here is the
        // inviter's.
        UserWalletBean.createUserWallet();//邀请人的钱包，积分 0
        RegisterNextActivity next = submit(firstPage("13800000009", "13900000000"));
        assertEquals(LoginActivity.class.getName(), started(next));
        UserBean user = users("13800000009").get(0);
        assertEquals("男", user.getSex());
        assertEquals("13900000000", user.getInviteCode());
        // Share is pointed back at the inviter, so the query loads the inviter's wallet and not
        // the new user's.
        Share.get().setUserName("13900000000");
        UserWalletBean.queryUserWallet();
        idle();
        // From a zero balance the invite credits 4 points, which Share stores as the text "4.0"
        // once the query has run.
        assertEquals("4.0", Share.get().getIntegralBalance());
        assertEquals(MainActivity.class.getName(), started(login("13800000009", "123456", true)));
    }

    @Test
    public void takenPhoneIsRefused() {
        signUp("13800000001", "111111", "女", false);
        // An empty invite code is allowed, so the refusal comes only from the phone already being
        // taken.
        assertNull(started(submit(firstPage("13800000001", ""))));
        assertEquals("该手机号已注册", toast());
        // Still one row shows that the refused attempt wrote nothing.
        assertEquals(1, users("13800000001").size());
    }

    @Test
    public void emptyPhoneIsRefused() {
        assertNull(firstPage("", ""));
        assertEquals("请输入手机号码", toast());
    }
}
