/*
 * Lets the user type a school name and hands it on as an Event.editSchool on the EventBus, without
 * saving anything here. The toolbar is set up first, then the back arrow and confirm button are
 * wired; on blank input the confirm handler shows a toast and the screen stays open.
 */
package com.garsaro.luo.garsaro.ui.activity.editschool;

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
 * 修改毕业院校
 */
public class EditSchoolActivity extends BaseActivity {
    private static final String TAG = "EditSchoolActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_school)
    EditText et_school;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_school;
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
        toolbar_center_title.setText("毕业院校");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        // The back arrow closes the screen without posting any event.
        eventClick(iv_left).subscribe(o -> close());
        // Trimming makes blank input count as empty. Only a non-empty value is posted, and it is
        // posted before the screen closes.
        eventClick(tv_sure).subscribe(o -> {
            String schoolName = et_school.getText().toString().trim();
            if (TextUtils.isEmpty(schoolName)) {
                ToastSimple.show("毕业院校不能为空");
                return;
            }
            // Nothing is stored on this screen; the name leaves it only through this event.
            EventBus.getDefault().post(new Event.editSchool(schoolName));
            close();
        });
    }

}
