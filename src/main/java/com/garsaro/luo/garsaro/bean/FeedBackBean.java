/*
 * One feedback entry stored in Bmob: the sender's username and the text they wrote.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 问题反馈（FeedBackActivity 写入）
 */
public class FeedBackBean extends BmobObject {
    private String username;
    private String content;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
