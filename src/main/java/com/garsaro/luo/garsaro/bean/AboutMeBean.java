/*
 * Bmob row holding one user's profile cards, linked to the user by username. Each card is a text
 * field paired with a list of image addresses: self description, family background, hobby, love
 * views, ideal partner, reason for being single and expected life. The class is only getters and
 * setters. Bmob maps field names to columns, so renaming a field changes the column it reads and
 * writes.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;
import java.util.List;

/**
 * 用户资料卡片【关于我】，每个用户一条；每张卡片一段文字加图片地址
 */
public class AboutMeBean extends BmobObject {
    /**
     * Ties the row to its owner; this class does not stop two rows from having the same username.
     */
    private String username;
    private String selfDescription;//自我描述
    /**
     * Addresses of the self description card's images; like every list in this class it is null
     * until it is set.
     */
    private List<String> selfDescriptionPic;
    private String familyBackground;//家庭背景
    private List<String> familyBackgroundPic;
    private String hobby;//兴趣爱好
    private List<String> hobbyPic;
    private String loveIdea;//恋爱观点
    private List<String> loveIdeaPic;
    private String idealPartner;//理想对象
    private List<String> idealPartnerPic;
    private String whySingle;//单身理由
    private List<String> whySinglePic;
    private String qiDaiShengHuo;//期待生活
    private List<String> qiDaiShengHuoPic;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSelfDescription() {
        return selfDescription;
    }

    public void setSelfDescription(String selfDescription) {
        this.selfDescription = selfDescription;
    }

    /**
     * Returns the stored list itself, possibly null; callers must check before iterating, and
     * edits to the list change this object.
     */
    public List<String> getSelfDescriptionPic() {
        return selfDescriptionPic;
    }

    public void setSelfDescriptionPic(List<String> selfDescriptionPic) {
        this.selfDescriptionPic = selfDescriptionPic;
    }

    public String getFamilyBackground() {
        return familyBackground;
    }

    public void setFamilyBackground(String familyBackground) {
        this.familyBackground = familyBackground;
    }

    public List<String> getFamilyBackgroundPic() {
        return familyBackgroundPic;
    }

    public void setFamilyBackgroundPic(List<String> familyBackgroundPic) {
        this.familyBackgroundPic = familyBackgroundPic;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public List<String> getHobbyPic() {
        return hobbyPic;
    }

    public void setHobbyPic(List<String> hobbyPic) {
        this.hobbyPic = hobbyPic;
    }

    public String getLoveIdea() {
        return loveIdea;
    }

    public void setLoveIdea(String loveIdea) {
        this.loveIdea = loveIdea;
    }

    public List<String> getLoveIdeaPic() {
        return loveIdeaPic;
    }

    public void setLoveIdeaPic(List<String> loveIdeaPic) {
        this.loveIdeaPic = loveIdeaPic;
    }

    public String getIdealPartner() {
        return idealPartner;
    }

    public void setIdealPartner(String idealPartner) {
        this.idealPartner = idealPartner;
    }

    public List<String> getIdealPartnerPic() {
        return idealPartnerPic;
    }

    public void setIdealPartnerPic(List<String> idealPartnerPic) {
        this.idealPartnerPic = idealPartnerPic;
    }

    public String getWhySingle() {
        return whySingle;
    }

    public void setWhySingle(String whySingle) {
        this.whySingle = whySingle;
    }

    public List<String> getWhySinglePic() {
        return whySinglePic;
    }

    public void setWhySinglePic(List<String> whySinglePic) {
        this.whySinglePic = whySinglePic;
    }

    public String getQiDaiShengHuo() {
        return qiDaiShengHuo;
    }

    public void setQiDaiShengHuo(String qiDaiShengHuo) {
        this.qiDaiShengHuo = qiDaiShengHuo;
    }

    public List<String> getQiDaiShengHuoPic() {
        return qiDaiShengHuoPic;
    }

    public void setQiDaiShengHuoPic(List<String> qiDaiShengHuoPic) {
        this.qiDaiShengHuoPic = qiDaiShengHuoPic;
    }
}
