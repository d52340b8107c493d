// Stand-in for TUIKit chat's TUIChatConstants (com.tencent.qcloud.tuikit.tuichat): the chat module's constants.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatConstants {
    /** Version number written into custom messages. */
    public static final int version = 1;
}
