/*
 * Plain mutable data holder with no checks; giftGoldNum is kept as text, so callers parse it
 * before doing arithmetic.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * 礼物 一个礼物的名字、金币价格、图片，以及礼物面板中是否被选中
 */
public class TUIGiftListBean {
    private String giftName;//礼物名字
    private String giftGoldNum;//礼物金币数量
    private String giftPic;//礼物图片地址
    /**
     * Defaults to false, and this class does not enforce a single selection across gifts.
     */
    private boolean select;//是否选中

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftGoldNum() {
        return giftGoldNum;
    }

    public void setGiftGoldNum(String giftGoldNum) {
        this.giftGoldNum = giftGoldNum;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
