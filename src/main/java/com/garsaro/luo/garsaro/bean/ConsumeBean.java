/*
 * Holds the back-end pricing row: gold per message, gold per minute of audio or video, the gold
 * price to unlock a WeChat ID, and the points an agent gets back per gold. queryConsumeConfig
 * fetches the table asynchronously and copies the first row into Share, where the rest of the app
 * reads the prices. Every value is a string, so readers must parse it before doing arithmetic.
 */
package com.garsaro.luo.garsaro.bean;

import android.util.Log;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.garsaro.luo.garsaro.share.Share;

import java.util.List;

/**
 * 消费配置（后台配置）：消息、音视频、解锁微信的金币价格，代理人返积分比例
 */
public class ConsumeBean extends BmobObject {
    private static final String TAG = "ConsumeBean";
    private String messagePrice;//每条消息金币
    private String audioPrice;//语音每分钟金币
    private String videoPrice;//视频每分钟金币
    private String unLockWechatPrice;//解锁微信金币
    private String profitIntegralUnit;//代理人每金币返积分

    public String getMessagePrice() {
        return messagePrice;
    }

    public void setMessagePrice(String messagePrice) {
        this.messagePrice = messagePrice;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getUnLockWechatPrice() {
        return unLockWechatPrice;
    }

    public void setUnLockWechatPrice(String unLockWechatPrice) {
        this.unLockWechatPrice = unLockWechatPrice;
    }

    public String getProfitIntegralUnit() {
        return profitIntegralUnit;
    }

    public void setProfitIntegralUnit(String profitIntegralUnit) {
        this.profitIntegralUnit = profitIntegralUnit;
    }

    //查询消费配置，保存到本地
    public static void queryConsumeConfig() {
        // No conditions are added, so the query covers the whole table; only the first row is
        // used, so the table is expected to hold a single config row.
        BmobQuery<ConsumeBean> query = new BmobQuery<>();
        query.findObjects(new FindListener<ConsumeBean>() {
            @Override
            public void done(List<ConsumeBean> list, BmobException e) {
                // On an error or an empty table, Share keeps the prices it already held, and only
                // a log line is written.
                if (e == null) {
                    if (!list.isEmpty()) {
                        // This runs later in the callback, so Share is not yet updated when
                        // queryConsumeConfig returns.
                        ConsumeBean consumeBean = list.get(0);
                        Share.get().setMessagePrice(consumeBean.getMessagePrice());
                        Share.get().setAudioPrice(consumeBean.getAudioPrice());
                        Share.get().setVideoPrice(consumeBean.getVideoPrice());
                        Share.get().setUnLockWechatPrice(consumeBean.getUnLockWechatPrice());
                        Share.get().setProfitIntegralUnit(consumeBean.getProfitIntegralUnit());
                    } else {
                        Log.e(TAG, "done: 消费配置数据 为空");
                    }
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
