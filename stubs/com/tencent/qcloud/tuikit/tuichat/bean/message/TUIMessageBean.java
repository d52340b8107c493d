// Stand-in for TUIKit chat's TUIMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): one chat message.
// Only custom messages are built here: a data string, the text shown for it and extension bytes.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class TUIMessageBean {
    private final String data;
    private final String description;
    private final byte[] extension;

    public TUIMessageBean(String data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    /** The text a message list shows for this message. */
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "TUIMessageBean{data=" + data + ", description=" + description + "}";
    }
}
