/*
 * Bmob row for one report against a post: who reported it, whose post it is, the post's objectId
 * and the report type.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 举报动态
 */
public class JuBaoBean extends BmobObject {
    private String username;//举报者
    private String jubaoUserName;//被举报者
    /**
     * Stored as a plain objectId string, so the report points to the post by id and not through a
     * Bmob pointer.
     */
    private String jubaoDongTaiObjectId;//被举报的动态
    private String jubaoType;//举报类型

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getJubaoUserName() {
        return jubaoUserName;
    }

    public void setJubaoUserName(String jubaoUserName) {
        this.jubaoUserName = jubaoUserName;
    }

    public String getJubaoDongTaiObjectId() {
        return jubaoDongTaiObjectId;
    }

    public void setJubaoDongTaiObjectId(String jubaoDongTaiObjectId) {
        this.jubaoDongTaiObjectId = jubaoDongTaiObjectId;
    }

    public String getJubaoType() {
        return jubaoType;
    }

    public void setJubaoType(String jubaoType) {
        this.jubaoType = jubaoType;
    }
}
