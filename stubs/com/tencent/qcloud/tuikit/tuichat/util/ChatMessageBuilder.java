// Stand-in for TUIKit chat's ChatMessageBuilder (com.tencent.qcloud.tuikit.tuichat.util): builds messages to send.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return new TUIMessageBean(data, description, extension);
    }
}
