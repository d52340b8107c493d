/*
 * Stores the logged-in user's profile, balances, prices and flags in one private SharedPreferences
 * file, with one key per property spelled like its accessor. Callers reach it through get(), which
 * builds the instance on the current Application from xUtils. Every setter writes with apply(), so
 * later reads see the change at once while the disk write runs in the background. clear() removes
 * every key, after which each getter returns its default again.
 */
package com.garsaro.luo.garsaro.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.xutils.x;

/**
 * 本地持久化的用户信息与配置（SharedPreferences），键名即属性名
 */
public class Share {

    /**
     * Name of the preferences file; renaming it would leave all data stored under the old name
     * unread.
     */
    private static final String NAME = "luo_share";
    //默认客服账户：用户没有分配客服时使用
    private static final String DEFAULT_KEFU_ACCOUNT = "kefu";
    /**
     * Read and replaced only inside the synchronized get().
     */
    private static Share instance;

    /**
     * Used only to compare against x.app() in get(); preferences access goes through sp.
     */
    private final Context context;
    private final SharedPreferences sp;

    private Share(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Bound to the current Application (x.app()); a new Application gets its own instance.
     */
    public static synchronized Share get() {
        // Compares by reference: if x.app() now returns a different Application than the cached
        // one, a fresh Share wraps it. Both instances open the same file name, so the stored data
        // carries over.
        if (instance == null || instance.context != x.app()) {
            instance = new Share(x.app());
        }
        return instance;
    }

    /**
     * 清空本地保存的全部用户信息（退出登录、注销账号）
     */
    public void clear() {
        // Removes all keys in one commit, including prices and balances, and is asynchronous like
        // the setters.
        sp.edit().clear().apply();
    }

    public String getUserName() {
        // Returns an empty string when no name has been stored.
        return sp.getString("UserName", "");
    }

    public void setUserName(String value) {
        sp.edit().putString("UserName", value).apply();
    }

    public void setImUserSig(String value) {
        sp.edit().putString("ImUserSig", value).apply();
    }

    public String getSex() {
        return sp.getString("Sex", "");
    }

    public void setSex(String value) {
        sp.edit().putString("Sex", value).apply();
    }

    public String getBmobCurrentUserObject() {
        return sp.getString("BmobCurrentUserObject", "");
    }

    public void setBmobCurrentUserObject(String value) {
        sp.edit().putString("BmobCurrentUserObject", value).apply();
    }

    public void setBmobCurrentUserWechat(String value) {
        sp.edit().putString("BmobCurrentUserWechat", value).apply();
    }

    public String getMyInviteUserName() {
        return sp.getString("MyInviteUserName", "");
    }

    public void setMyInviteUserName(String value) {
        sp.edit().putString("MyInviteUserName", value).apply();
    }

    public String getTiXianRealFullName() {
        return sp.getString("TiXianRealFullName", "");
    }

    public void setTiXianRealFullName(String value) {
        sp.edit().putString("TiXianRealFullName", value).apply();
    }

    public String getTiXianAccount() {
        return sp.getString("TiXianAccount", "");
    }

    public void setTiXianAccount(String value) {
        sp.edit().putString("TiXianAccount", value).apply();
    }

    public String getKeFuAccount() {
        // Falls back to DEFAULT_KEFU_ACCOUNT only while the key is absent; a stored empty string
        // comes back unchanged, unlike the two price getters below, which treat empty as unset.
        return sp.getString("KeFuAccount", DEFAULT_KEFU_ACCOUNT);
    }

    public void setKeFuAccount(String value) {
        sp.edit().putString("KeFuAccount", value).apply();
    }

    public String getUser_wallet_bean_object_id() {
        return sp.getString("User_wallet_bean_object_id", "");
    }

    public void setUser_wallet_bean_object_id(String value) {
        sp.edit().putString("User_wallet_bean_object_id", value).apply();
    }

    public String getHeadPic() {
        return sp.getString("HeadPic", "");
    }

    public void setHeadPic(String value) {
        sp.edit().putString("HeadPic", value).apply();
    }

    public String getNickName() {
        return sp.getString("NickName", "");
    }

    public void setNickName(String value) {
        sp.edit().putString("NickName", value).apply();
    }

    public String getBirthDay() {
        return sp.getString("BirthDay", "");
    }

    public void setBirthDay(String value) {
        sp.edit().putString("BirthDay", value).apply();
    }

    public String getAddress() {
        return sp.getString("Address", "");
    }

    public void setAddress(String value) {
        sp.edit().putString("Address", value).apply();
    }

    public String getZujiAddress() {
        return sp.getString("ZujiAddress", "");
    }

    public void setZujiAddress(String value) {
        sp.edit().putString("ZujiAddress", value).apply();
    }

    public String getXueli() {
        return sp.getString("Xueli", "");
    }

    public void setXueli(String value) {
        sp.edit().putString("Xueli", value).apply();
    }

    public String getWork() {
        return sp.getString("Work", "");
    }

    public void setWork(String value) {
        sp.edit().putString("Work", value).apply();
    }

    public String getYearInCome() {
        return sp.getString("YearInCome", "");
    }

    public void setYearInCome(String value) {
        sp.edit().putString("YearInCome", value).apply();
    }

    public void setBiyeSchool(String value) {
        sp.edit().putString("BiyeSchool", value).apply();
    }

    public String getDeviceId() {
        return sp.getString("DeviceId", "");
    }

    public void setDeviceId(String value) {
        sp.edit().putString("DeviceId", value).apply();
    }

    public String getGoldBalance() {
        // Balances are strings defaulting to "0", so parsing them works before any value has been
        // stored.
        return sp.getString("GoldBalance", "0");
    }

    public void setGoldBalance(String value) {
        sp.edit().putString("GoldBalance", value).apply();
    }

    public String getIntegralBalance() {
        return sp.getString("IntegralBalance", "0");
    }

    public void setIntegralBalance(String value) {
        sp.edit().putString("IntegralBalance", value).apply();
    }

    public String getMessagePrice() {
        // The default "10" applies only while the key is absent; a stored empty string comes back
        // empty. The audio and video prices behave the same way.
        return sp.getString("MessagePrice", "10");
    }

    public void setMessagePrice(String value) {
        sp.edit().putString("MessagePrice", value).apply();
    }

    public String getAudioPrice() {
        return sp.getString("AudioPrice", "20");
    }

    public void setAudioPrice(String value) {
        sp.edit().putString("AudioPrice", value).apply();
    }

    public String getVideoPrice() {
        return sp.getString("VideoPrice", "40");
    }

    public void setVideoPrice(String value) {
        sp.edit().putString("VideoPrice", value).apply();
    }

    public String getUnLockWechatPrice() { // an empty backend setting counts as unset
        String price = sp.getString("UnLockWechatPrice", "");
        // Example: a stored "30" gives "30", while a stored "" or an absent key gives "50".
        return TextUtils.isEmpty(price) ? "50" : price;
    }

    public void setUnLockWechatPrice(String value) {
        sp.edit().putString("UnLockWechatPrice", value).apply();
    }

    public String getProfitIntegralUnit() { // an empty backend setting counts as unset
        String unit = sp.getString("ProfitIntegralUnit", "");
        // Example: a stored "0.8" gives "0.8", while a stored "" or an absent key gives "0.5". The
        // value stays a string, so callers parse it.
        return TextUtils.isEmpty(unit) ? "0.5" : unit;
    }

    public void setProfitIntegralUnit(String value) {
        sp.edit().putString("ProfitIntegralUnit", value).apply();
    }

    public boolean getIsLogin() {
        // Defaults to false, so after clear() the app reads as logged out.
        return sp.getBoolean("IsLogin", false);
    }

    public void setIsLogin(boolean value) {
        // Written as a boolean, so reading the same key with getString would throw
        // ClassCastException.
        sp.edit().putBoolean("IsLogin", value).apply();
    }

    public boolean getIsAgent() {
        return sp.getBoolean("IsAgent", false);
    }

    public void setIsAgent(boolean value) {
        sp.edit().putBoolean("IsAgent", value).apply();
    }

    public boolean getIsVip() {
        return sp.getBoolean("IsVip", false);
    }

    public void setIsVip(boolean value) {
        sp.edit().putBoolean("IsVip", value).apply();
    }

    public int getHeight() {
        // Defaults to 0, which cannot be told apart from a stored 0; weight works the same way.
        return sp.getInt("Height", 0);
    }

    public void setHeight(int value) {
        // Written with putInt, so the key must always be read with getInt.
        sp.edit().putInt("Height", value).apply();
    }

    public int getWeight() {
        return sp.getInt("Weight", 0);
    }

    public void setWeight(int value) {
        sp.edit().putInt("Weight", value).apply();
    }
}
