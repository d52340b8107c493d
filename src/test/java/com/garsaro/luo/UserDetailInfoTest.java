/*
 * Tests UserDetailInfoActivity on another user's profile, where the WeChat id is unlocked for
 * gold, the user is followed and chatted with, and the open counts as a visit. It also tests the
 * signed-in user's own profile. openTa() saves ta's user and about-me rows and a wallet for me
 * with the given gold, then opens ta's profile, clicks unlock and confirms the dialog, leaving a
 * on that screen for text() and click(). Each test changes Share and backend rows before opening
 * and relies on idle() for queries to land.
 */
package com.garsaro.luo;

import static com.garsaro.luo.MainTestData.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.garsaro.bean.AboutMeBean;
import com.garsaro.luo.garsaro.bean.ConsumeBean;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.editbaseinfo.EditBaseInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.userdetail.UserDetailInfoActivity;
import com.garsaro.luo.garsaro.ui.activity.visit.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

@RunWith(RobolectricTestRunner.class)
public class UserDetailInfoTest {
    /**
     * This is set by openTa() or open(), and text() and click() read it.
     */
    private UserDetailInfoActivity a;

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // idle() lets the click's posted work finish before the next assertion.
        idle();
    }

    private void openTa(String gold) {
        login("男");
        ConsumeBean.queryConsumeConfig();
        user("ta", "女", true, true);
        // This is the signed-in user's wallet, holding the gold the unlock is paid from.
        UserWalletBean w = new UserWalletBean();
        w.setUsername("me");
        w.setGoldBalance(gold);
        save(w);
        AboutMeBean m = new AboutMeBean();
        m.setUsername("ta");
        m.setSelfDescription("爱旅行");
        m.setSelfDescriptionPic(List.of("p.png"));
        save(m);
        a = open(UserDetailInfoActivity.class, "ta");
        click(R.id.btn_unlock_wx);
        // This confirms the latest dialog, the unlock prompt, and throws NullPointerException if
        // no dialog was shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void otherProfile() throws Exception {
        openTa("100");
        // The unlock costs 50, so 100 becomes 50.0, and the clipboard holds ta's WeChat id as
        // user() saved it, wx_ta.
        assertEquals("50.0", Share.get().getGoldBalance());
        assertEquals("wx_ta", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The age and sign come from the birthday 1995-3-7 that user() saves.
        assertEquals("昵称ta 1995年 双鱼座", text(R.id.tv_nick_name) + " " + text(R.id.tv_age) + " " + text(R.id.tv_xingzuo));
        assertEquals("爱旅行", text(R.id.tv_self_desc));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_self_desc)).getAdapter().getItemCount());
        click(R.id.tv_follow_or_no);
        assertEquals("已关注", text(R.id.tv_follow_or_no));
        // The real wait keeps the second follow click from being throttled.
        Thread.sleep(600);
        click(R.id.tv_follow_or_no);
        assertEquals("关注", text(R.id.tv_follow_or_no));
        click(R.id.btn_to_know_ta);
        assertTrue(logged("TUIC2CChatActivity {chatId=ta, chatName=昵称ta, chatType=1}"));
        // Acting as ta, one visit is expected: the one from opening ta's profile as me.
        Share.get().setUserName("ta");
        VisitActivity v = Robolectric.buildActivity(VisitActivity.class).setup().get();
        idle();
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.rv_visit)).getAdapter().getItemCount());
    }

    @Test
    public void agentUnlockWithEmptyPriceSettingsTakesTheDefaults() {
        Share.get().setIsAgent(true);
        // This rewrites the first config row before the profile opens, and the idle() below lets
        // the update land before openTa().
        new BmobQuery<ConsumeBean>().findObjects(new FindListener<ConsumeBean>() {
            @Override
            public void done(List<ConsumeBean> list, BmobException e) {
                ConsumeBean unset = new ConsumeBean(); // the console left both settings empty
                unset.setUnLockWechatPrice("");
                unset.setProfitIntegralUnit("");
                unset.update(list.get(0).getObjectId(), new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                    }
                });
            }
        });
        idle();
        // This saves ta's wallet with only a username and no balance set.
        UserWalletBean ta = new UserWalletBean();
        ta.setUsername("ta");
        save(ta);
        openTa("100");
        // The same 50 as in otherProfile is taken, so the empty settings fall back to that price.
        assertEquals("50.0", Share.get().getGoldBalance());
    }

    @Test
    public void unlockWithoutGoldIsRefused() {
        openTa("0");
        // The refusal is a toast with its own view, read through tv_toast_message, followed by the
        // account screen.
        assertEquals("金币余额不足", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText());
        assertEquals(MyAccountActivity.class.getName(), started());
    }

    @Test
    public void ownProfileIsCreatedAndEditable() {
        login("男");
        // No rows exist for me, yet the profile is expected to show the name me and to hide the
        // unlock button.
        a = open(UserDetailInfoActivity.class, "me");
        assertFalse(a.findViewById(R.id.btn_unlock_wx).isShown());
        assertEquals("me", text(R.id.tv_nick_name));
        click(R.id.tv_edit_self_desc);
        // Editing the self description passes editDataCardType 1 in the bundle.
        assertEquals(1, next().getBundleExtra("bundle").getInt("editDataCardType"));
        click(R.id.tv_edit_base_info);
        assertEquals(EditBaseInfoActivity.class.getName(), started());
    }
}
