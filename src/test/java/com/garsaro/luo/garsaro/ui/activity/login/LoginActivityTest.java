/*
 * Robolectric tests of the login screen and the splash router, run against accounts created
 * through Ui.signUp. Each test fills the form through Ui.login, which clicks login and idles, and
 * then checks the toast, the dialog, the next started activity or the login state kept in Share. A
 * successful login must start the main screen, finish the login activity and store the user's name
 * and sex in Share.
 */
package com.garsaro.luo.garsaro.ui.activity.login;

import static com.garsaro.luo.garsaro.ui.activity.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.browser.BrowserActivity;
import com.garsaro.luo.garsaro.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInAndOpensMain() {
        // Creates the account before the activity exists, so the login request finds the row.
        signUp("13800000001", "123456", "女", false);
        LoginActivity a = login("13800000001", "123456", true);
        assertEquals(MainActivity.class.getName(), started(a));
        // Login finishes itself after starting the main screen, so back does not return to the
        // form.
        assertTrue(a.isFinishing());
        assertTrue(Share.get().getIsLogin());
        assertEquals("13800000001", Share.get().getUserName());
        assertEquals("女", Share.get().getSex());
    }

    @Test
    public void wrongPasswordIsRefused() {
        signUp("13800000001", "123456", "女", false);
        LoginActivity a = login("13800000001", "654321", true);
        // Passing the toast as the assertion message shows the real text on failure; the check
        // needs the failure prefix and the server code 101.
        assertTrue(toast(), toast().startsWith("登录失败：") && toast().contains("101"));
        assertNull(started(a));
    }

    @Test
    public void disabledUserIsRefused() {
        signUp("13800000002", "123456", "男", true);
        // A disabled account is refused even with the right password, and nothing is started.
        assertNull(started(login("13800000002", "123456", true)));
        assertEquals("服务器异常:0", toast());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        // An empty phone is caught before any request, so only the prompt toast appears.
        login("", "123456", true);
        assertEquals("请输入登录手机号码", toast());
    }

    @Test
    public void agreementMustBeChecked() {
        // With the agreement box unchecked, login shows a dialog instead of starting a screen.
        assertNull(started(login("13800000001", "123456", false)));
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("请阅读并且同意《用户服务协议》"));
    }

    @Test
    public void forgotPasswordCopiesServiceWechat() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgot password shows a dialog, and confirm() presses its positive button, which copies
        // the service account name to the clipboard.
        a.findViewById(R.id.tv_forget_psw).performClick();
        confirm();
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        assertEquals("exampleKefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制", toast());
    }

    @Test
    public void privacyLinkOpensBrowser() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView tip = a.findViewById(R.id.tv_app_use_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[1].onClick(tip);
        // The span clicked above is index 1, the second clickable span in the tip text, which this
        // test expects to be the privacy policy link.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("param_title"));
        assertTrue(intent.getStringExtra("param_url").endsWith("servier_policy.html"));
        // The default of 0 makes a missing mode extra fail the check.
        assertEquals(1, intent.getIntExtra("param_mode", 0));
    }

    @Test
    public void splashRoutesByLoginState() {
        // The splash screen reads the flag while it is created, so the flag must be set before
        // each build.
        Share.get().setIsLogin(false);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        Share.get().setIsLogin(true);
        // A second splash is built because the first has already finished and consumed its intent.
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }
}
