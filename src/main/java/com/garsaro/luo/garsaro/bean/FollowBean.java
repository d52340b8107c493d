/*
 * Bmob row for one follow relation. It holds display data for both users: avatar, birthday,
 * height, address, sex and nickname for the follower and for the followed user. The copies let a
 * follow list be shown from this table alone, but they are snapshots, and nothing in this class
 * refreshes them when a profile changes.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 关注：一条数据 = username 关注了 followToUserName，两人的资料各存一份
 */
public class FollowBean extends BmobObject {
    private String username;//关注者
    private String followToUserName;//被关注者
    /**
     * headPic, userBirthDay, userHeight, address, userSex and userNickName describe the follower.
     * followToUserPic, folloToUserBirthDay, followToUserHeight, followToUserAddress,
     * followToUserSex and followUserNickName describe the followed user.
     */
    private String headPic;
    private String followToUserPic;
    private String userBirthDay;
    private String folloToUserBirthDay;
    /**
     * Heights are ints and stay 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int userHeight;
    private int followToUserHeight;
    private String address;
    private String followToUserAddress;
    private String userSex;
    private String followToUserSex;
    private String userNickName;
    private String followUserNickName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFollowToUserName() {
        return followToUserName;
    }

    public void setFollowToUserName(String followToUserName) {
        this.followToUserName = followToUserName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getFollowToUserPic() {
        return followToUserPic;
    }

    public void setFollowToUserPic(String followToUserPic) {
        this.followToUserPic = followToUserPic;
    }

    public String getUserBirthDay() {
        return userBirthDay;
    }

    public void setUserBirthDay(String userBirthDay) {
        this.userBirthDay = userBirthDay;
    }

    public String getFolloToUserBirthDay() {
        return folloToUserBirthDay;
    }

    public void setFolloToUserBirthDay(String folloToUserBirthDay) {
        this.folloToUserBirthDay = folloToUserBirthDay;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public int getFollowToUserHeight() {
        return followToUserHeight;
    }

    public void setFollowToUserHeight(int followToUserHeight) {
        this.followToUserHeight = followToUserHeight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFollowToUserAddress() {
        return followToUserAddress;
    }

    public void setFollowToUserAddress(String followToUserAddress) {
        this.followToUserAddress = followToUserAddress;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getFollowToUserSex() {
        return followToUserSex;
    }

    public void setFollowToUserSex(String followToUserSex) {
        this.followToUserSex = followToUserSex;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getFollowUserNickName() {
        return followUserNickName;
    }

    public void setFollowUserNickName(String followUserNickName) {
        this.followUserNickName = followUserNickName;
    }
}
