/*
 * Bmob row for one post on the discovery feed. It holds the poster's username, nickname, sex and
 * avatar copied in, plus the post's text and image addresses. The post's time is the row's
 * updatedAt, so any later update to the row also moves that time.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的动态，发布时间为 updatedAt
 */
public class DisCoverBean extends BmobObject {
    private String username;
    private String nickName;
    private String sex;//发布者性别
    private String userHeaderImg;//发布者头像
    private String dongtaiText;//动态文字
    private List<String> dongtaiPic;//动态图片地址

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserHeaderImg() {
        return userHeaderImg;
    }

    public void setUserHeaderImg(String userHeaderImg) {
        this.userHeaderImg = userHeaderImg;
    }

    public List<String> getDongtaiPic() {
        // Created on first read so callers can iterate or add without a null check; the new list
        // is kept, so items added to it stay on this object.
        if (dongtaiPic == null) {
            dongtaiPic = new ArrayList<>();
        }
        return dongtaiPic;
    }

    public void setDongtaiPic(List<String> dongtaiPic) {
        this.dongtaiPic = dongtaiPic;
    }

    public String getDongtaiText() {
        return dongtaiText;
    }

    public void setDongtaiText(String dongtaiText) {
        this.dongtaiText = dongtaiText;
    }
}
