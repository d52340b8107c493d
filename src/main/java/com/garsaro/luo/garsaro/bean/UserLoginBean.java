/*
 * Carries the sign-in fields (phone-number username, password, invite code and device id) as one
 * Bmob object record with no logic of its own, so whatever fills it decides what is stored.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 用户登录信息
 */
public class UserLoginBean extends BmobObject {
    private String username;//手机号码
    private String password;//密码
    private String inviteCode;//邀请码
    private String deviceId;//设备信息

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
