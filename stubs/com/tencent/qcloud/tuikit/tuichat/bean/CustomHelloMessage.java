// Stand-in for TUIKit chat's CustomHelloMessage (com.tencent.qcloud.tuikit.tuichat.bean): the body of a custom
// "hello" message, sent as JSON.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class CustomHelloMessage {
    public int version = TUIChatConstants.version;
    public String text = "你好";
}
