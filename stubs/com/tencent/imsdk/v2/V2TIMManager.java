// Stand-in for Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): the entry point to the conversation
// manager and the self profile. No server is behind it.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class V2TIMManager {

    private static final String TAG = "V2TIMManager";
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** With no server, the profile is only logged; success is answered on the main looper. */
    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        // This answers success even with no one logged in, unlike the SDK, which refuses a profile
        // change before login.
        Log.i(TAG, "setSelfInfo: " + info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
