/*
 * Records one opening of another user's detail page: username holds the visitor and
 * visitToUserName the owner of the page that was opened. The record also carries the visitor's
 * nickname, head picture, sex, birthday and address, so one row holds everything needed to show
 * that visitor.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 访客记录：每打开一次别人的详情页一条
 */
public class VisitBean extends BmobObject {
    private String username;//访问者
    private String visitToUserName;//被访问者
    private String nickName;//访问者昵称
    private String headPic;
    private String sex;
    /**
     * Java's default is false, so a newly built record starts with the visitor's identity locked
     * until this is set.
     */
    private boolean unLock;//是否已解锁访问者身份
    private String birtyday;
    private String address;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVisitToUserName() {
        return visitToUserName;
    }

    public void setVisitToUserName(String visitToUserName) {
        this.visitToUserName = visitToUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isUnLock() {
        return unLock;
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }

    public String getBirtyday() {
        return birtyday;
    }

    public void setBirtyday(String birtyday) {
        this.birtyday = birtyday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
