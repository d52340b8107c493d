/*
 * Robolectric tests of the settings, account and about screens. The settings test opens each row
 * and checks the started screen, then checks the version: it first expects the up-to-date toast,
 * then marks a newer forced version in the backend and expects an update dialog whose positive
 * button opens the download. The remaining tests cover logout, the cache size display and
 * clearing, account cancellation removing the user row, and the agreement page opened in the
 * in-app browser. State is set up through Share and Ui.signUp before the activity is built,
 * because the screens read it when they are created.
 */
package com.garsaro.luo.garsaro.ui.activity.setting;

import static com.garsaro.luo.garsaro.ui.activity.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.bean.VersionUpdateBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.aboutus.AboutUsActivity;
import com.garsaro.luo.garsaro.ui.activity.accountset.AccountSetActivity;
import com.garsaro.luo.garsaro.ui.activity.browser.BrowserActivity;
import com.garsaro.luo.garsaro.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenTheirScreensAndVersionIsChecked() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version label comes from the build, so it is already set right after setup.
        assertEquals("V1.0", ((TextView) a.findViewById(R.id.tv_version_name)).getText().toString());
        a.findViewById(R.id.ll_set_account).performClick();
        // started() consumes the intent, so the check after the next click sees only that row's
        // screen.
        assertEquals(AccountSetActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_set_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(a));
        a.findViewById(R.id.ll_set_up_version).performClick();
        // The version check is asynchronous, and the toast only exists after the looper runs.
        idle();
        assertEquals("当前已是最新版本", toast());

        // Sets the stored version row to code 2 and marks it forced, so the next check finds a
        // newer version.
        VersionUpdateBean v = new VersionUpdateBean();
        v.setLatestVersionCode("2");
        v.setForcedUpdate(true);
        v.update("Yctd666L", new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        idle();
        Thread.sleep(600); // clicks are throttled
        // The same row is clicked again after the wait; without the pause, the throttle would
        // ignore this click.
        a.findViewById(R.id.ll_set_up_version).performClick();
        idle();
        assertEquals("检测到新版本，需要更新后才可正常使用，是否立即更新", shadowOf(dialog()).getMessage().toString());
        // A forced update hides the negative button, so the dialog cannot be dismissed without
        // updating.
        assertFalse(dialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        confirm();
        // The positive button starts a view intent whose data is the download link.
        assertEquals("http://www.downloads.example/app-latest.apk", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutClearsUserAndGoesToLogin() {
        signUp("13800000001", "123456", "女", false);
        // Logout reads the login flag and name from Share, so both are set before the activity is
        // built.
        Share.get().setIsLogin(true);
        Share.get().setUserName("13800000001");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.btn_logout).performClick();
        confirm();
        assertFalse(Share.get().getIsLogin());
        // Logout clears the stored name to an empty string rather than null.
        assertEquals("", Share.get().getUserName());
        // The Bmob session is cleared as well, so getCurrentUser returns null.
        assertNull(BmobUser.getCurrentUser(UserBean.class));
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        // 2048 bytes is 2048 / 1024 = 2 KB, which the screen shows with two decimals as "2.00KB".
        Files.write(cached.toPath(), new byte[2048]);
        AccountSetActivity a = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        TextView size = a.findViewById(R.id.tv_clear_cache);
        assertEquals("2.00KB", size.getText().toString());
        // Clearing runs synchronously within the click, so the file is gone and the label reads
        // "0B" without idling.
        a.findViewById(R.id.ll_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void cancelAccountDeletesUserRow() {
        UserBean user = signUp("13800000001", "123456", "女", false);
        // The account screen deletes the row named by this object id, which signUp filled in once
        // its callback had run.
        Share.get().setBmobCurrentUserObject(user.getObjectId());
        Share.get().setIsLogin(true);
        AccountSetActivity a = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        a.findViewById(R.id.ll_cancel_account).performClick();
        confirm();
        assertEquals("账号注销成功", toast());
        assertFalse(Share.get().getIsLogin());
        assertEquals(LoginActivity.class.getName(), started(a));
        // An empty query shows that the row itself was deleted, not only the local login state.
        assertTrue(users("13800000001").isEmpty());
    }

    @Test
    public void aboutUsOpensAgreementPageAndBackCloses() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        a.findViewById(R.id.tv_service_agreement).performClick();
        // The intent from the about page is replayed into the browser, so the title and URL are
        // checked as the browser actually receives them.
        BrowserActivity web = Robolectric.buildActivity(BrowserActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.toolbar_center_title)).getText().toString());
        assertEquals("http://www.agreements.example/service_agreement.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // With only one page loaded there is nothing to go back to, so back finishes the browser.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
