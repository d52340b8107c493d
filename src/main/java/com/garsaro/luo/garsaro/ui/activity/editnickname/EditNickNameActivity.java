/*
 * Screen for entering a nickname. It follows the same flow as the job editor: layout id, injection
 * through the activity component, a dark status bar font and a fixed title, and close() on the
 * back icon. Confirming trims the EditText text; if the result is empty it shows a toast and stays
 * open. Otherwise it posts Event.editNickName on the default EventBus and calls close().
 */
package com.garsaro.luo.garsaro.ui.activity.editnickname;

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
 * Modify user nickname
 */

public class EditNickNameActivity extends BaseActivity {
    private static final String TAG = "MyAccountActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    private void initToolBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();//黑色字体
        toolbar_center_title.setText("昵称");//title
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_sure).subscribe(o -> {
            // Leading and trailing spaces are stripped, so " Ann " is sent as "Ann", and a field
            // of only spaces is rejected as empty.
            String nickName = et_nick_name.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastSimple.show("昵称不能为空");
                return;
            }
            // This event is the only output of the screen; whichever EventBus subscriber handles
            // it applies the nickname.
            EventBus.getDefault().post(new Event.editNickName(nickName));
            close();
        });
    }
}
