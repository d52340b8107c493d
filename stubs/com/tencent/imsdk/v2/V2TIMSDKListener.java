// Stand-in for Tencent IM SDK's V2TIMSDKListener (com.tencent.imsdk.v2): connection events given to TUILogin.init.
// There is no server, so the stand-in raises none.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
