/*
 * Describes one VIP package set on the backend: its name, current and original price, and bonus
 * gold, all kept as strings, so callers parse them before doing any arithmetic.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * VIP套餐（后台配置）
 */
public class VipPackageBean extends BmobObject {
    private String packageName;//套餐名
    private String price;//价格（元）
    private String oldPrice;//原价（元）
    private String giftGold;//开通赠送金币
    /**
     * A selection flag kept on the record itself, so a list can mark the chosen package without a
     * separate index; it starts as false.
     */
    private boolean checked;//界面上是否选中

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGiftGold() {
        return giftGold;
    }

    public void setGiftGold(String giftGold) {
        this.giftGold = giftGold;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
