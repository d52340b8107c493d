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
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

/** The app's bean helpers over the Bmob stand-in (BaseApp initialises it); callbacks run when the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public class BeanBackendTest {

    private static final String ME = "13800000001";
    private final List<Object> got = new ArrayList<>();
    private BmobException error;

    @Test
    public void newUserGetsOneWalletWith100GoldAndLaterReadsIt() {
        Share.get().setUserName(ME);
        UserWalletBean.queryUserWallet();
        ShadowLooper.idleMainLooper();
        String walletId = Share.get().getUser_wallet_bean_object_id();
        assertFalse(walletId.isEmpty());
        assertEquals("100", Share.get().getGoldBalance());

        Share.get().setGoldBalance("0");
        Share.get().setUser_wallet_bean_object_id("");
        UserWalletBean.queryUserWallet();
        ShadowLooper.idleMainLooper();
        assertEquals(walletId, Share.get().getUser_wallet_bean_object_id());
        assertEquals("100", Share.get().getGoldBalance());
        assertEquals(1, wallets(ME).size());
    }

    @Test
    public void partialGoldUpdateLeavesVipAndIntegralAlone() {
        UserWalletBean wallet = new UserWalletBean();
        wallet.setUsername(ME);
        wallet.setVip(true);
        wallet.setGoldBalance("100");
        wallet.setIntegralBalance("5");
        wallet.save(saved());
        ShadowLooper.idleMainLooper();
        Share.get().setUser_wallet_bean_object_id(wallet.getObjectId());
        Share.get().setGoldBalance("100");

        // a fresh UserWalletBean with only the gold set: isVip (false) must not be written
        UserWalletBean.updateUserGoldBalance(60, null);
        ShadowLooper.idleMainLooper();
        UserWalletBean row = wallets(ME).get(0);
        assertEquals("60.0", row.getGoldBalance());
        assertTrue(row.isVip());
        assertEquals("5", row.getIntegralBalance());
        assertEquals("60.0", Share.get().getGoldBalance());
    }

    @Test
    public void queriesFilterPageAndCount() {
        for (int i = 0; i < 12; i++) {
            visit("v" + i, ME);
        }
        visit("v12", "someoneElse");
        profile("a", "女", true);
        profile("b", "女", false);
        profile("c", "男", true);
        ShadowLooper.idleMainLooper();

        BmobQuery<VisitBean> page1 = new BmobQuery<>();
        page1.addWhereEqualTo("visitToUserName", ME);
        page1.findObjects(found());
        BmobQuery<VisitBean> page2 = new BmobQuery<>();
        page2.addWhereEqualTo("visitToUserName", ME);
        page2.setSkip(10);
        page2.findObjects(found());
        BmobQuery<VisitBean> page3 = new BmobQuery<>();
        page3.addWhereEqualTo("visitToUserName", ME);
        page3.setSkip(12);
        page3.findObjects(found());
        page1.count(VisitBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                got.add(count);
            }
        });
        // Home's query: opposite sex AND on the wall
        BmobQuery<UserBasicInfoBean> sex = new BmobQuery<>();
        sex.addWhereEqualTo("sex", "女");
        BmobQuery<UserBasicInfoBean> upWall = new BmobQuery<>();
        upWall.addWhereEqualTo("isUpWall", true);
        BmobQuery<UserBasicInfoBean> home = new BmobQuery<>();
        home.and(Arrays.asList(sex, upWall));
        home.findObjects(new FindListener<UserBasicInfoBean>() {
            @Override
            public void done(List<UserBasicInfoBean> list, BmobException e) {
                got.add(list);
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(10, ((List<?>) got.get(0)).size());
        List<?> second = (List<?>) got.get(1);
        assertEquals(2, second.size());
        assertEquals("v10", ((VisitBean) second.get(0)).getUsername());
        assertEquals("v11", ((VisitBean) second.get(1)).getUsername());
        assertTrue(((List<?>) got.get(2)).isEmpty());
        assertEquals(12, got.get(3));
        List<?> onWall = (List<?>) got.get(4);
        assertEquals(1, onWall.size());
        assertEquals("a", ((UserBasicInfoBean) onWall.get(0)).getUsername());
    }

    @Test
    public void unknownIdAndWrongPasswordAnswerBmobException() {
        new BmobQuery<VersionUpdateBean>().getObject("noSuchId", new QueryListener<VersionUpdateBean>() {
            @Override
            public void done(VersionUpdateBean object, BmobException e) {
                got.add(object);
                error = e;
            }
        });
        ShadowLooper.idleMainLooper();
        assertNull(got.get(0));
        assertEquals(101, error.getErrorCode());

        UserBean user = new UserBean();
        user.setUsername(ME);
        user.setPassword("right");
        user.signUp(new SaveListener<UserBean>() {
            @Override
            public void done(UserBean result, BmobException e) {
            }
        });
        BmobUser.logOut();
        BmobUser.loginByAccount(ME, "wrong", new LogInListener<UserBean>() {
            @Override
            public void done(UserBean result, BmobException e) {
                got.add(result);
                error = e;
            }
        });
        ShadowLooper.idleMainLooper();
        assertNull(got.get(1));
        assertEquals(101, error.getErrorCode());
        assertTrue(error.toString().startsWith("errorCode:101,errorMsg:"));
        assertNull(BmobUser.getCurrentUser(UserBean.class));
    }

    @Test
    public void consumeConfigPutsSeededPricesIntoShare() {
        ConsumeBean.queryConsumeConfig();
        ShadowLooper.idleMainLooper();
        assertEquals("10", Share.get().getMessagePrice());
        assertEquals("20", Share.get().getAudioPrice());
        assertEquals("40", Share.get().getVideoPrice());
        assertEquals("50", Share.get().getUnLockWechatPrice());
        assertEquals("0.5", Share.get().getProfitIntegralUnit());
    }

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

    private void visit(String from, String to) {
        VisitBean visit = new VisitBean();
        visit.setUsername(from);
        visit.setVisitToUserName(to);
        visit.save(saved());
    }

    private void profile(String username, String sex, boolean upWall) {
        UserBasicInfoBean bean = new UserBasicInfoBean();
        bean.setUsername(username);
        bean.setSex(sex);
        bean.setUpWall(upWall);
        bean.save(saved());
    }

    private SaveListener<String> saved() {
        return new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                assertNull(e);
            }
        };
    }

    private FindListener<VisitBean> found() {
        return new FindListener<VisitBean>() {
            @Override
            public void done(List<VisitBean> list, BmobException e) {
                got.add(list);
            }
        };
    }
}
