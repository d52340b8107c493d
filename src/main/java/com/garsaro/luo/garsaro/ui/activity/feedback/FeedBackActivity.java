/*
 * Collects free-text feedback and saves it as a new FeedBackBean row, together with the current
 * user name from Share. Setup shows the toolbar's right text and relabels it as the submit button.
 * submit trims the input, refuses empty text and closes only after the asynchronous save reports
 * success.
 */
package com.garsaro.luo.garsaro.ui.activity.feedback;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.FeedBackBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.util.ToastSimple;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 问题反馈：内容保存到 FeedBackBean 表
 */
public class FeedBackActivity extends BaseActivity {

    private static final String TAG = "FeedBackActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_feed_back_content)
    EditText et_feed_back_content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("问题反馈");
        // The right toolbar text is made visible here, so the submit button appears only after
        // this setup runs.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_right).subscribe(o -> submit());
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty.
        String content = et_feed_back_content.getText().toString().trim();
        if (content.isEmpty()) {
            ToastSimple.show("请输入反馈内容");
            return;
        }
        FeedBackBean feedBackBean = new FeedBackBean();
        // The user name is read from Share at submit time and stored beside the content.
        feedBackBean.setUsername(Share.get().getUserName());
        feedBackBean.setContent(content);
        // save is asynchronous; done receives the new object id on success, or a null id with an
        // exception otherwise.
        feedBackBean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    ToastSimple.show("提交成功，感谢您的反馈");
                    close();
                } else {
                    // On failure the screen stays open with the text kept, and the exception's
                    // message is shown as the toast.
                    Log.e(TAG, e.toString());
                    ToastSimple.show(e.getMessage());
                }
            }
        });
    }
}
