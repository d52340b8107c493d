/*
 * Bmob row for one recharge: the user, the amount paid in yuan and the gold credited, timed by
 * createdAt. queryRechargeCount asks Bmob how many rows belong to the username held in Share, and
 * it only logs the answer; the count is neither stored nor returned.
 */
package com.garsaro.luo.garsaro.bean;

import android.util.Log;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;

import com.garsaro.luo.garsaro.share.Share;

/**
 * 充值记录，时间为 createdAt
 */
public class RechargeRecordBean extends BmobObject {
    private static final String TAG = "RechargeRecordBean";
    private String username;
    private String rechargeMoney;//充值金额（元）
    private String goldNum;//到账金币

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    //查询当前用户的充值记录条数
    public static void queryRechargeCount() {
        BmobQuery<RechargeRecordBean> query = new BmobQuery<>();
        // Filters on the username column, so rows saved without a username are never counted.
        query.addWhereEqualTo("username", Share.get().getUserName());
        // count runs asynchronously; the number arrives in done after queryRechargeCount has
        // already returned.
        query.count(RechargeRecordBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "查询充值记录 count对象个数为：" + count);
                } else {
                    Log.e(TAG, "查询充值记录 失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });
    }
}
