/*
 * Exercises the static helpers of UserWalletBean and ConsumeBean against the Bmob backend and
 * Share. Each helper sends an asynchronous query or update whose callback writes into Share, so
 * every call is followed by idling the main looper before anything is asserted. wallets() reads
 * rows back with a username query and idles inside, so its list is filled on return. saved() fails
 * the test if a save reports an error.
 */
package com.garsaro.luo.garsaro.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garsaro.luo.garsaro.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

/** The app's bean helpers over the Bmob stand-in (BaseApp initialises it); callbacks run when the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public class BeanBackendTest {

    /**
     * Username of the wallet tests; wallets(ME) counts the rows stored under it.
     */
    private static final String ME = "13800000001";

    @Test
    public void newUserGetsOneWalletWith100GoldAndLaterReadsIt() {
        Share.get().setUserName(ME);
        // For a user with no wallet, the first query creates one, and its object id and a gold
        // balance of 100 end up in Share.
        UserWalletBean.queryUserWallet();
        ShadowLooper.idleMainLooper();
        String walletId = Share.get().getUser_wallet_bean_object_id();
        assertFalse(walletId.isEmpty());
        assertEquals("100", Share.get().getGoldBalance());

        // Share is reset to zero gold and an empty id, so the second query can only get its values
        // by reading the stored row.
        Share.get().setGoldBalance("0");
        Share.get().setUser_wallet_bean_object_id("");
        UserWalletBean.queryUserWallet();
        ShadowLooper.idleMainLooper();
        assertEquals(walletId, Share.get().getUser_wallet_bean_object_id());
        assertEquals("100", Share.get().getGoldBalance());
        // Exactly one row means the second query found the existing wallet instead of creating
        // another.
        assertEquals(1, wallets(ME).size());
    }

    @Test
    public void partialGoldUpdateLeavesVipAndIntegralAlone() {
        UserWalletBean wallet = new UserWalletBean();
        wallet.setUsername(ME);
        wallet.setVip(true);
        wallet.setGoldBalance("100");
        wallet.setIntegralBalance("5");
        // Saving is asynchronous, so getObjectId is read only after the looper has idled.
        wallet.save(saved());
        ShadowLooper.idleMainLooper();
        // The update targets the row whose id is in Share, so the id and the current balance are
        // put there before the call.
        Share.get().setUser_wallet_bean_object_id(wallet.getObjectId());
        Share.get().setGoldBalance("100");

        // a fresh UserWalletBean with only the gold set: isVip (false) must not be written
        UserWalletBean.updateUserGoldBalance(60, null);
        ShadowLooper.idleMainLooper();
        UserWalletBean row = wallets(ME).get(0);
        // The int 60 comes back as the text "60.0", both in the row and in Share.
        assertEquals("60.0", row.getGoldBalance());
        assertTrue(row.isVip());
        assertEquals("5", row.getIntegralBalance());
        assertEquals("60.0", Share.get().getGoldBalance());
    }

    @Test
    public void consumeConfigPutsBackendPricesIntoShare() {
        List<ConsumeBean> rows = new ArrayList<>();
        // The test needs at least one ConsumeBean row on the backend; with none, rows.get(0)
        // throws.
        new BmobQuery<ConsumeBean>().findObjects(new FindListener<ConsumeBean>() {
            @Override
            public void done(List<ConsumeBean> list, BmobException e) {
                rows.addAll(list);
            }
        });
        ShadowLooper.idleMainLooper();
        ConsumeBean prices = new ConsumeBean(); // prices that differ from Share's defaults
        prices.setMessagePrice("12");
        prices.setAudioPrice("25");
        prices.setVideoPrice("45");
        prices.setUnLockWechatPrice("66");
        prices.setProfitIntegralUnit("0.6");
        // Writes new prices over the first config row by id; the listener's assertNull runs only
        // when the looper idles.
        prices.update(rows.get(0).getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                assertNull(e);
            }
        });
        ShadowLooper.idleMainLooper();

        // queryConsumeConfig reads the config row and copies its five values into Share, where
        // they are compared with the values just written.
        ConsumeBean.queryConsumeConfig();
        ShadowLooper.idleMainLooper();
        assertEquals("12", Share.get().getMessagePrice());
        assertEquals("25", Share.get().getAudioPrice());
        assertEquals("45", Share.get().getVideoPrice());
        assertEquals("66", Share.get().getUnLockWechatPrice());
        assertEquals("0.6", Share.get().getProfitIntegralUnit());
    }

    /**
     * The looper is idled before returning, so the callback has already filled the list; an empty
     * list means no row has that username.
     */
    private List<UserWalletBean> wallets(String username) {
        List<UserWalletBean> rows = new ArrayList<>();
        BmobQuery<UserWalletBean> query = new BmobQuery<>();
        query.addWhereEqualTo("username", username);
        query.findObjects(new FindListener<UserWalletBean>() {
            @Override
            public void done(List<UserWalletBean> list, BmobException e) {
                rows.addAll(list);
            }
        });
        ShadowLooper.idleMainLooper();
        return rows;
    }

    /**
     * Returns a listener that fails the test when a save reports an error.
     */
    private SaveListener<String> saved() {
        return new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                assertNull(e);
            }
        };
    }
}
