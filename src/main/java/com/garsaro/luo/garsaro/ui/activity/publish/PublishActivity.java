/*
 * Lets the user write a post with text and picked images, and saves it as a DisCoverBean row
 * through Bmob. The image grid and its adapter come from PictureGrid.attach. publish reads the
 * trimmed text and each picked image's available path, rejects a post with neither, fills the
 * author fields from Share, and saves. The screen closes only after the save callback reports
 * success, so a failed save keeps the draft.
 */
package com.garsaro.luo.garsaro.ui.activity.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.DisCoverBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.garsaro.ui.adapter.EditDataCardGridImageAdapter;
import com.garsaro.luo.garsaro.ui.adapter.PictureGrid;
import com.garsaro.luo.util.ToastSimple;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态：文字 + 图片，保存为 DisCoverBean（发现页按性别查询）
 */
public class PublishActivity extends BaseActivity {
    private static final String TAG = "PublishActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_publish)
    RecyclerView rv_publish;

    private EditDataCardGridImageAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();//黑色字体
        toolbar_center_title.setText("发布动态");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");

        // The returned adapter is the only source of picked images, since publish reads its data.
        mAdapter = PictureGrid.attach(this, rv_publish, null);

        eventClick(iv_left).subscribe(o -> close());
        // Wired after mAdapter is assigned, so publish never meets a null adapter.
        eventClick(tv_right).subscribe(o -> publish());
    }

    private void publish() {
        // Trimming makes whitespace-only text count as empty.
        String text = et_content.getText().toString().trim();
        List<String> pics = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            // One path per picked item, so the list keeps the grid's order.
            pics.add(media.getAvailablePath());
        }
        // Text alone or images alone is accepted. Only both empty is rejected, for example "   "
        // with no images.
        if (TextUtils.isEmpty(text) && pics.isEmpty()) {
            ToastSimple.show("请输入动态内容");
            return;
        }
        DisCoverBean disCoverBean = new DisCoverBean();
        // Author name, nickname, sex and avatar are copied from Share at publish time and stored
        // with the post.
        disCoverBean.setUsername(Share.get().getUserName());
        disCoverBean.setNickName(Share.get().getNickName());
        disCoverBean.setSex(Share.get().getSex());
        disCoverBean.setUserHeaderImg(Share.get().getHeadPic());
        disCoverBean.setDongtaiText(text);
        disCoverBean.setDongtaiPic(pics);
        disCoverBean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    Log.e(TAG, "done: 动态发布成功：" + objectId);
                    ToastSimple.show("发布成功");
                    close();
                } else {
                    // The activity stays open with text and images intact, so the user can tap
                    // publish again.
                    ToastSimple.show("发布失败：" + e.getMessage());
                }
            }
        });
    }
}
