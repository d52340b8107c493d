/*
 * Bmob row for one withdrawal request: the user, the points withdrawn, the request state, the
 * payout account and the account holder's real name, timed by createdAt. All values are strings,
 * and the class accepts any state text.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 提现记录，时间为 createdAt
 */
public class TiXianRecordBean extends BmobObject {
    private String username;
    private String tixianIntegral;//提现积分
    private String tixianState;//提现状态
    private String tixianAccount;//提现账户
    private String tixianRealFullName;//真实姓名

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTixianIntegral() {
        return tixianIntegral;
    }

    public void setTixianIntegral(String tixianIntegral) {
        this.tixianIntegral = tixianIntegral;
    }

    public String getTixianState() {
        return tixianState;
    }

    public void setTixianState(String tixianState) {
        this.tixianState = tixianState;
    }

    public String getTixianAccount() {
        return tixianAccount;
    }

    public void setTixianAccount(String tixianAccount) {
        this.tixianAccount = tixianAccount;
    }

    public String getTixianRealFullName() {
        return tixianRealFullName;
    }

    public void setTixianRealFullName(String tixianRealFullName) {
        this.tixianRealFullName = tixianRealFullName;
    }
}
