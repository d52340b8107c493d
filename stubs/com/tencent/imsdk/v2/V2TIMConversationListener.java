// Stand-in for Tencent IM SDK's V2TIMConversationListener (com.tencent.imsdk.v2): conversation events;
// every method does nothing unless a caller overrides it.
package com.tencent.imsdk.v2;

public class V2TIMConversationListener {

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
