/*
 * One recharge product set up in the back end: gold amount, bonus gold, price in yuan, a corner
 * badge text and a note for members. The checked flag only records whether the item is selected in
 * the list on screen.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 充值商品（后台配置）
 */
public class GoodsBean extends BmobObject {
    /**
     * Gold, bonus and price are strings; parse them before combining, for example 100 plus a bonus
     * of 20 gives 120 gold.
     */
    private String zhuanshiNum;//金币数
    private String zhuanshiGiftNum;//赠送金币数
    private String willPay;//支付金额（元）
    private String remark;//角标
    private String remarkIsForVip;//会员说明
    private boolean checked;//界面上是否选中

    public String getZhuanshiNum() {
        return zhuanshiNum;
    }

    public void setZhuanshiNum(String zhuanshiNum) {
        this.zhuanshiNum = zhuanshiNum;
    }

    public String getZhuanshiGiftNum() {
        return zhuanshiGiftNum;
    }

    public void setZhuanshiGiftNum(String zhuanshiGiftNum) {
        this.zhuanshiGiftNum = zhuanshiGiftNum;
    }

    public String getWillPay() {
        return willPay;
    }

    public void setWillPay(String willPay) {
        this.willPay = willPay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkIsForVip() {
        return remarkIsForVip;
    }

    public void setRemarkIsForVip(String remarkIsForVip) {
        this.remarkIsForVip = remarkIsForVip;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
