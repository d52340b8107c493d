/*
 * Robolectric tests of the account, recharge record, withdraw record, VIP and visitor screens,
 * built on the MineTestData helpers. data() reaches into a screen's SuperAdapter for the bean list
 * whose isChecked flags change when rows are tapped. visitorOf seeds a wallet and one visit from
 * v1 to me, opens the visitor list and taps that row; confirm() then presses the dialog's positive
 * button. The three visitor tests differ only in gold and VIP flag, and check whether the tap
 * leads to recharge, to an unlock, or straight to the profile.
 */
package com.garsaro.luo.garsaro.mine;

import static com.garsaro.luo.garsaro.mine.MineTestData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.bean.*;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.activity.account.MyAccountActivity;
import com.garsaro.luo.garsaro.ui.activity.rechargerecord.RechargeRecordActivity;
import com.garsaro.luo.garsaro.ui.activity.tixianrecord.TiXianRecordActivity;
import com.garsaro.luo.garsaro.ui.activity.vip.VipActivity;
import com.garsaro.luo.garsaro.ui.activity.visit.VisitActivity;
import com.garsaro.luo.superAdapter.recycler.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    private static <T> List<T> data(Activity a, int rvId) {
        // Unchecked cast: T must match the adapter's bean type. The tests rely on this list
        // showing later taps without being read again.
        return ((SuperAdapter<T>) ((RecyclerView) a.findViewById(rvId)).getAdapter()).getAllData();
    }

    @Test
    public void accountShowsGoldSelectsGoodsAndPayType() {
        me();
        wallet("120", "0", false);
        Activity a = open(MyAccountActivity.class);
        assertEquals("120", text(a, R.id.tv_my_zhuanshi_num));
        List<GoodsBean> goods = data(a, R.id.rv_chongzhi_zhuanshi);
        // The first goods item starts selected, and tapping row 2 moves the single selection
        // there.
        assertTrue(goods.get(0).isChecked());
        row(a, R.id.rv_chongzhi_zhuanshi, 2).performClick();
        assertFalse(goods.get(0).isChecked());
        assertTrue(goods.get(2).isChecked());
        click(a, R.id.ll_ali_pay);
        // The pay option is checked through the resource id of the image's drawable.
        assertEquals(R.mipmap.ic_cancel_ra_checked, shadowOf(((ImageView) a.findViewById(R.id.iv_ali_pay)).getDrawable()).getCreatedFromResId());
        click(a, R.id.tv_right);
        assertEquals("RechargeRecordActivity", next(a));
    }

    @Test
    public void rechargeRecordsArePagedAndOnlyMine() {
        me();
        for (int i = 0; i < 13; i++) {
            RechargeRecordBean r = new RechargeRecordBean();
            // Twelve rows belong to me and one to another user. The first page holds 10, loading
            // more adds the other 2, and the other user's row never appears.
            r.setUsername(i < 12 ? "me" : "other");
            save(r);
        }
        Activity a = open(RechargeRecordActivity.class);
        assertEquals(10, count(a, R.id.rv_recharge_record));
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Advancing 5 seconds of looper time lets the load-more run and its query deliver.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(12, count(a, R.id.rv_recharge_record));
    }

    @Test
    public void withdrawRecordsShowMyRows() {
        me();
        // o gets no username, so only t is mine.
        TiXianRecordBean t = new TiXianRecordBean(), o = new TiXianRecordBean();
        t.setUsername("me");
        t.setTixianIntegral("30");
        save(t, o);
        Activity a = open(TiXianRecordActivity.class);
        assertEquals(1, count(a, R.id.rv_tixian));
        // The row text wraps the tixianIntegral value 30 in fixed words.
        assertEquals("提现30积分", text(row(a, R.id.rv_tixian, 0), R.id.tv_tixian_iifen));
    }

    @Test
    public void vipPackagesLastSelectedAndYearGift() {
        me();
        Activity a = open(VipActivity.class);
        List<VipPackageBean> packages = data(a, R.id.rv_vip_package);
        // The third package starts selected, and the year-gift line is shown.
        assertTrue(packages.get(2).isChecked());
        assertEquals("年会员开通立送500金币", text(a, R.id.tv_vip_year_get_gold));
        row(a, R.id.rv_vip_package, 0).performClick();
        assertTrue(packages.get(0).isChecked());
        assertFalse(packages.get(2).isChecked());
    }

    private static Activity visitorOf(String gold, boolean vip) {
        me();
        wallet(gold, "0", vip);
        VisitBean v = new VisitBean();
        v.setUsername("v1");
        v.setVisitToUserName("me");
        save(v);
        Activity a = open(VisitActivity.class);
        // For a user who is not a VIP, this tap raises a confirmation dialog; for a VIP it opens
        // the profile directly.
        row(a, R.id.rv_visit, 0).performClick();
        return a;
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void lockedVisitorWithoutGoldGoesToRecharge() {
        Activity a = visitorOf("10", false);
        confirm();
        // The toast uses a custom view, so its message is read from tv_toast_message and not with
        // getTextOfLatestToast.
        assertEquals("金币余额不足，请充值", text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_message));
        assertEquals("MyAccountActivity", next(a));
        // The refused unlock leaves the gold in Share at 10.
        assertEquals("10", Share.get().getGoldBalance());
    }

    @Test
    public void lockedVisitorUnlocksFor20GoldThenOpensProfile() {
        Activity a = visitorOf("100", false);
        // Tapping a locked row starts nothing until the dialog is confirmed.
        assertNull(shadowOf(a).getNextStartedActivity());
        confirm(); // Share's gold and the row's mark change once the wallet and VisitBean updates succeed
        // 100 − 20 = 80, kept in the same "80.0" text form as other balance updates.
        assertEquals("80.0", Share.get().getGoldBalance());
        // The unlock mark is hidden, so the next tap opens the profile with userName v1.
        assertEquals(View.GONE, row(a, R.id.rv_visit, 0).findViewById(R.id.tv_unlock).getVisibility());
        row(a, R.id.rv_visit, 0).performClick();
        assertEquals("UserDetailInfoActivity", next(a));
        assertEquals("v1", started.getString("userName"));
    }

    @Test
    public void vipOpensLockedVisitorDirectly() {
        // A VIP with 0 gold gets no dialog: the profile is already started by the tap in
        // visitorOf.
        assertEquals("UserDetailInfoActivity", next(visitorOf("0", true)));
    }
}
