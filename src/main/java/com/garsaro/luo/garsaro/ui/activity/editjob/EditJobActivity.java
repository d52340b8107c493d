/*
 * Screen for entering a job name. It supplies its layout id and injects itself through the
 * activity component, then sets a dark status bar font and a fixed toolbar title. The back icon's
 * click stream calls close(). The confirm label reads the trimmed input and shows a toast when it
 * is empty; otherwise it posts an Event.editJob carrying the name on the default EventBus, and
 * then calls close().
 */
package com.garsaro.luo.garsaro.ui.activity.editjob;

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
 * edit jobs
 */
public class EditJobActivity extends BaseActivity {
    private static final String TAG = "EditJobActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_job_name)//job name
            EditText et_job_name;
    @BindView(R.id.tv_sure)//sure
            TextView tv_sure;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_job;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    private void initToolBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();//黑色字体
        toolbar_center_title.setText("职业");//title
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolBar();
        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_sure).subscribe(o -> {
            // Trimming first makes whitespace-only input count as empty: "   " becomes "", so the
            // toast is shown and nothing is posted.
            String jobName = et_job_name.getText().toString().trim();
            if (TextUtils.isEmpty(jobName)) {
                ToastSimple.show("职业不能为空");
                return;
            }
            // Posted before close() so subscribers receive the new name while this screen is still
            // alive. The screen itself never stores the value.
            EventBus.getDefault().post(new Event.editJob(jobName));
            close();
        });
    }

}
