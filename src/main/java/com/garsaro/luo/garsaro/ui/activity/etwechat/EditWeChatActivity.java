/*
 * Lets the user type a WeChat id and hands it on as an Event.editWeChat on the EventBus, without
 * saving anything here. The toolbar is set up first, then the back arrow and confirm button are
 * wired; on blank input the confirm handler shows a toast and the screen stays open.
 */
package com.garsaro.luo.garsaro.ui.activity.etwechat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.util.ToastSimple;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改微信号
 */
public class EditWeChatActivity extends BaseActivity {
    private static final String TAG = "EditWeChatActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_we_chat)
    EditText et_we_chat;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_we_chat;
    }

    /**
     * The activity component needs an inject overload for this class.
     */
    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    /**
     * Runs first in initViewsAndEvents, so the status bar font and the title are set before any
     * listener is attached.
     */
    private void initToolBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("微信号");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        // The back arrow closes the screen without posting any event.
        eventClick(iv_left).subscribe(o -> close());
        // Trimming makes blank input count as empty. Only a non-empty value is posted, and it is
        // posted before the screen closes.
        eventClick(tv_sure).subscribe(o -> {
            String weChat = et_we_chat.getText().toString().trim();
            if (TextUtils.isEmpty(weChat)) {
                ToastSimple.show("微信号不能为空");
                return;
            }
            // Nothing is stored on this screen; the id leaves it only through this event.
            EventBus.getDefault().post(new Event.editWeChat(weChat));
            close();
        });
    }

}
