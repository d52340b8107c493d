/*
 * Maps one account row of the Bmob user table, adding app fields to those BmobUser already
 * carries, with the phone number as username. Instances serve both to read the logged-in user and,
 * as in BindTiXianActivity, as a partial record whose set fields are sent in an update by
 * objectId. The static helper wipes the local Share preferences and ends the SDK session in one
 * step.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobUser;

import com.garsaro.luo.garsaro.share.Share;

/**
 * 用户账号（_User 表），username 为手机号码
 */
public class UserBean extends BmobUser {
    private boolean disable;//被禁用的用户无法登录
    private String sex;//男/女
    private String inviteCode;//注册时填写的邀请码（邀请人的手机号）
    private boolean agent;//是否为代理商
    private String tixianRealFullName;//提现真实姓名
    private String tixianAccount;//提现账户
    private String kefu;//专属客服账户
    private String deviceId;//设备信息

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public String getTixianRealFullName() {
        return tixianRealFullName;
    }

    public void setTixianRealFullName(String tixianRealFullName) {
        this.tixianRealFullName = tixianRealFullName;
    }

    public String getTixianAccount() {
        return tixianAccount;
    }

    public void setTixianAccount(String tixianAccount) {
        this.tixianAccount = tixianAccount;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    //清除本地保存的用户信息（注销账号、退出登录）
    public static void clearLocalSpUserBasicInfo() {
        // Clears every key in the Share preferences file, not just account fields, so cached
        // prices, balances and flags also fall back to their getter defaults before the SDK logout
        // runs.
        Share.get().clear();
        BmobUser.logOut();
    }
}
