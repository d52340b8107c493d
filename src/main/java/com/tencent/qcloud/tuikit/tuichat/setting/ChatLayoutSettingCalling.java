/*
 * Adds a custom calling button to a chat view's input area. Pressing it serializes a
 * CustomHelloMessage to JSON and sends it through that same view. The groupId setter only stores
 * the value for later use.
 */
package com.tencent.qcloud.tuikit.tuichat.setting;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatLayoutSettingCalling {

    private static final String TAG = "ChatLayoutSettingCalling";

    private Context mContext;
    private String groupId;

    public ChatLayoutSettingCalling(Context context) {
        mContext = context;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Reads the input layout from the given view, builds one action unit with icon, title, id 3
     * and priority 10, and registers it; the click closure keeps a reference to the layout for
     * sending.
     */
    public void customizeChatLayout(final ChatView layout) {

        // 1. 获取对应消息列表 MessageLayout
        layout.getMessageLayout();
        // 2. 获取底部编辑布局
        InputView inputLayout = layout.getInputLayout();

        // 3. 自定义要在底部编辑区添加的按钮
        InputMoreActionUnit action = new InputMoreActionUnit() {
        };
        action.setIconResId(R.drawable.ic_more_video);//设置自定义按钮Icon
        action.setTitleId(R.string.test_custom_action_calling);//设置title
        action.setActionId(3);//设置actionID
        action.setPriority(10); //设置排序权重
        action.setOnClickListener(action.new OnActionClickListener() {
            @Override
            public void onClick() {
                // 构造一个自定义的消息发送
                Gson gson = new Gson();
                // Apart from version, every field keeps its default; text must be non-null, since
                // getBytes is called on it.
                CustomHelloMessage message = new CustomHelloMessage();
                message.version = TUIChatConstants.version;
                // The whole object, version included, becomes the custom data payload, and text
                // supplies both the description and its byte form.
                TUIMessageBean info = ChatMessageBuilder.buildCustomMessage(gson.toJson(message), message.text, message.text.getBytes());
                layout.sendMessage(info, false);
            }
        });
        inputLayout.addAction(action);
    }

    /**
     * Leaves the message list as it is.
     */
    public void customizeMessageLayout(MessageRecyclerView messageLayout) {
    }
}
