// Stand-in for Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2): SDK options given to TUILogin.init.
// The stand-in reads none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
