/*
 * Starts one-to-one calls through the call service and bills the caller when a call ends.
 * onCalling records the connect time and schedules a forced hang-up for when the balance runs out.
 * onStopCalling clears that state, rounds the elapsed time up to whole minutes and sends the new
 * balance. Both read the price for the current call type from stored settings. All state is
 * static, so only one billed call is tracked at a time.
 */
package com.garsaro.luo.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.garsaro.luo.MainActivity;
import com.garsaro.luo.garsaro.bean.UserWalletBean;
import com.garsaro.luo.garsaro.share.Share;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUICoreKeyEvent;

import java.util.HashMap;

/**
 * IM 音视频通话：发起通话，通话接通后 呼叫方开始计时，结束时 按开始过的每一分钟 扣呼叫方金币
 * （语音 AudioPrice，视频 VideoPrice 每分钟），被呼叫方的积分由 UserWalletBean 返还；
 * 余额付不起下一分钟时，在下一分钟开始前 通知通话组件强制挂断（FORCE_HANG_UP_CALLING）
 */
public class IMAudioVideoCallManager {

    private static final String TAG = "IMAudioVideoCallManager";

    private static final long ONE_MINUTE = 60 * 1000;

    //呼叫方 通话接通的时间（SystemClock.elapsedRealtime），-1 表示没有计费中的通话
    private static long callStartTime = -1;

    //强制挂断 提前于下一分钟开始的时间，让挂断后的结束事件仍落在已付的分钟内
    private static final long HANG_UP_AHEAD = 1000;

    /**
     * Bound to the main looper, so the forced hang-up runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final Runnable FORCE_HANG_UP = () -> {
        HashMap<String, Object> param = new HashMap<>();
        param.put(TUICoreKeyEvent.FORCE_HANG_UP_CALLING_TYPE, MainActivity.callType);
        TUICore.notifyEvent(TUICoreKeyEvent.FORCE_HANG_UP_CALLING, TUICoreKeyEvent.FORCE_HANG_UP_CALLING, param);
    };

    /**
     * 发起 1对1 通话，callType "audio" 语音，其它为视频
     */
    public static void clickStartCall(String callType, String userId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userIDs", new String[]{userId});
        param.put("type", TextUtils.equals("audio", callType) ? "audio" : "video");
        TUICore.callService("TUICallingService", "call", param);
    }

    /**
     * 通话接通，呼叫方开始计时
     */
    public static void onCalling(boolean isCaller) {
        callStartTime = isCaller ? SystemClock.elapsedRealtime() : -1;
        // Removing any pending hang-up first means a repeated onCalling replaces the old timer
        // instead of adding a second one.
        HANDLER.removeCallbacks(FORCE_HANG_UP);
        if (isCaller) {
            // Counts the whole minutes the balance covers, truncated. For example, a balance of
            // 100 at 30 per minute gives 3, so the hang-up fires at 179 seconds.
            long paidMinutes = (long) (Double.parseDouble(Share.get().getGoldBalance()) / Double.parseDouble(callPrice()));
            HANDLER.postDelayed(FORCE_HANG_UP, Math.max(0, paidMinutes * ONE_MINUTE - HANG_UP_AHEAD));
        }
        Log.e(TAG, "onCalling: 呼叫方：" + isCaller + " callType：" + MainActivity.callType);
    }

    /**
     * 通话结束，呼叫方 按开始过的每一分钟扣费
     */
    public static void onStopCalling(boolean isCaller, String[] calledUserIds) {
        // Reading and clearing callStartTime first means a second stop event for the same call
        // charges nothing.
        long startTime = callStartTime;
        callStartTime = -1;
        HANDLER.removeCallbacks(FORCE_HANG_UP);
        if (!isCaller || startTime < 0) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        // Ceiling division: 61 seconds gives 2 minutes, and exactly 60 seconds gives 1.
        long minutes = (duration + ONE_MINUTE - 1) / ONE_MINUTE;
        if (minutes <= 0) {
            return;
        }
        double costGold = minutes * Double.parseDouble(callPrice());
        double goldBalance = Double.parseDouble(Share.get().getGoldBalance()) - costGold;
        Log.e(TAG, "onStopCalling: 通话" + duration + "毫秒，计" + minutes + "分钟，扣" + costGold + "金币");
        UserWalletBean.updateUserGoldBalance(goldBalance, calledUserIds);
    }

    private static String callPrice() {
        return TextUtils.equals("audio", MainActivity.callType) ? Share.get().getAudioPrice() : Share.get().getVideoPrice();
    }
}
