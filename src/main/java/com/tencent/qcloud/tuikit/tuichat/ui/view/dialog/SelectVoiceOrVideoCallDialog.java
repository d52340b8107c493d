/*
 * Bottom dialog offering a voice call, a video call or cancel. The listener constructor sets the
 * theme and stores the listener. onCreate sets the layout, docks the window full-width at the
 * bottom, then wires the three buttons. Voice or video calls the matching listener method and then
 * dismisses, while cancel only dismisses.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.tuichat.R;

public class SelectVoiceOrVideoCallDialog extends Dialog {

    private Context context;
    private LinearLayout ll_voice_call;
    private LinearLayout ll_video_call;
    private TextView tv_cancel_dialog;

    private OnSelectVoiceOrVideoClickListener onSelectVoiceOrVideoClickListener;

    /**
     * The theme-only constructor leaves the listener unset, and the voice and video handlers call
     * it without a null check.
     */
    public SelectVoiceOrVideoCallDialog(@NonNull Context context, OnSelectVoiceOrVideoClickListener onSelectVoiceOrVideoClickListener) {
        this(context, R.style.MyAlertDialog);
        this.context = context;
        this.onSelectVoiceOrVideoClickListener = onSelectVoiceOrVideoClickListener;
    }

    public SelectVoiceOrVideoCallDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initView, because findViewById only finds views in
        // the inflated layout.
        setContentView(R.layout.dialog_call);
        //全局初始化
        this.init();
        //初始化View
        initView();
    }

    private void initView() {
        ll_voice_call = findViewById(R.id.ll_voice_call);
        ll_video_call = findViewById(R.id.ll_video_call);
        tv_cancel_dialog = findViewById(R.id.tv_cancel_dialog);

        //语音通话点击事件
        ll_voice_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                onSelectVoiceOrVideoClickListener.onClickAudio();
                SelectVoiceOrVideoCallDialog.this.dismiss();
            }
        });

        //视频通话点击
        ll_video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectVoiceOrVideoClickListener.onClickVideo();
                SelectVoiceOrVideoCallDialog.this.dismiss();
            }
        });

        //关闭按钮点击
        tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectVoiceOrVideoCallDialog.this.dismiss();
            }
        });


    }

    private void init() {
        Window window = this.getWindow();
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        // Gravity BOTTOM together with WRAP_CONTENT height makes the dialog sit at the bottom,
        // only as tall as its buttons.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * One method for each call type; cancel has no callback.
     */
    public interface OnSelectVoiceOrVideoClickListener {
        void onClickAudio();

        void onClickVideo();
    }
}
