// Stand-in for Tencent IM SDK's V2TIMUserFullInfo (com.tencent.imsdk.v2): the profile fields the app sets on
// the IM self profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String faceUrl;
    private String nickName;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{faceUrl=" + faceUrl + ", nickName=" + nickName + "}";
    }
}
