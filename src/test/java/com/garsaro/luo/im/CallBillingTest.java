package com.garsaro.luo.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.manager.IMAudioVideoCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

@RunWith(RobolectricTestRunner.class)
public class CallBillingTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saveWallet(String username, String gold) {
        UserWalletBean wallet = new UserWalletBean();
        wallet.setUsername(username);
        wallet.setGoldBalance(gold);
        wallet.setIntegralBalance("0");
        wallet.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        idle();
    }

    private static UserWalletBean wallet(String username) {
        UserWalletBean[] found = new UserWalletBean[1];
        new BmobQuery<UserWalletBean>().addWhereEqualTo("username", username)
                .findObjects(new FindListener<UserWalletBean>() {
                    @Override
                    public void done(List<UserWalletBean> list, BmobException e) {
                        found[0] = list.get(0);
                    }
                });
        idle();
        return found[0];
    }

    @Test
    public void callerPaysEveryStartedMinuteAtTheAudioPriceAndCalleeIsCredited() {
        Share.get().setUserName("13912340001");
        Share.get().setIsAgent(true); // UserWalletBean credits the called user only for an agent caller
        saveWallet("13912340001", "100");
        saveWallet("13912340002", "0");
        UserWalletBean.queryUserWallet(); // as MainActivity.onResume: wallet id and gold into Share
        idle();
        double price = Double.parseDouble(Share.get().getAudioPrice());
        double unit = Double.parseDouble(Share.get().getProfitIntegralUnit());

        // what MainActivity's start_im_calling / start_im_calling_stop handlers do for the caller
        MainActivity.callType = "audio";
        IMAudioVideoCallManager.onCalling(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        IMAudioVideoCallManager.onStopCalling(true, new String[]{"13912340002"});
        idle();

        assertEquals(100 - 3 * price, Double.parseDouble(wallet("13912340001").getGoldBalance()), 0.001);
        assertEquals(100 - 3 * price, Double.parseDouble(Share.get().getGoldBalance()), 0.001);
        assertEquals(3 * price * unit, Double.parseDouble(wallet("13912340002").getIntegralBalance()), 0.001);
    }
}
