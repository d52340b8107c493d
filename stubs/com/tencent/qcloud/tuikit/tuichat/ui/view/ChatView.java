// Stand-in for TUIKit chat's ChatView (com.tencent.qcloud.tuikit.tuichat.ui.view): the chat layout, a message list
// over an input area. There is no IM server: a sent message goes straight into this chat's message list.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

public class ChatView extends LinearLayout {

    private static final String TAG = "ChatView";

    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageRecyclerView(context);
        inputLayout = new InputView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void sendMessage(TUIMessageBean msg, boolean retry) {
        // retry is only logged; the message is listed at once with no send status, unlike the kit,
        // which sends it through IM first.
        Log.i(TAG, "sendMessage: " + msg + " retry=" + retry);
        messageLayout.addMessage(msg);
    }
}
