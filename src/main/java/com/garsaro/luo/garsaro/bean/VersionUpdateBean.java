/*
 * Holds the backend's update settings: the latest version code, whether the update is forced, and
 * the download address. The version code is kept as a String, so any comparison with the installed
 * version has to parse it or compare it as text.
 */
package com.garsaro.luo.garsaro.bean;

import cn.bmob.v3.BmobObject;

/**
 * 版本更新（后台配置，objectId 固定）
 */
public class VersionUpdateBean extends BmobObject {
    private String latestVersionCode;//最新版本号
    private boolean forcedUpdate;//是否强制更新
    private String downLoadUrl;//下载地址

    public String getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(String latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
