// Stand-in for Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2): the conversation listeners
// and the total unread count. No server is behind it, so no message arrives and the count stays 0.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    /**
     * Nothing here changes this total or notifies the listeners, so the count answered is always
     * 0, unlike the SDK, which follows the server.
     */
    private long totalUnreadCount = 0;

    V2TIMConversationManager() {
    }

    public synchronized void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Answers the current total on the main looper. */
    public void getTotalUnreadMessageCount(final V2TIMValueCallback<Long> callback) {
        final long count;
        synchronized (this) {
            count = totalUnreadCount;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(count);
                }
            }
        });
    }
}
