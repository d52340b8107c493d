/*
 * Edits the pictures shown at the top of a user's profile. The user record arrives serialized in
 * the bundle under "userBaseInfo", and its picture list feeds a picture grid. saveTopPic copies
 * the grid's current paths back into the record and updates it on the server. On success it posts
 * an Event.updataUserTopPic with the same list and closes; on failure it keeps the screen open and
 * shows a dialog.
 */
package com.garsaro.luo.garsaro.ui.activity.edittoppic;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBasicInfoBean;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.share.Event;
import com.garsaro.luo.garsaro.ui.adapter.EditDataCardGridImageAdapter;
import com.garsaro.luo.garsaro.ui.adapter.PictureGrid;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑精美图片（个人主页顶部轮播）：添加、删除，保存到 userTopPic
 */
public class EditTopPicActivity extends BaseActivity {
    private static final String TAG = "EditTopPicActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_top_pic_tip)
    TextView tv_top_pic_tip;
    @BindView(R.id.rv_top_pic)
    RecyclerView rv_top_pic;
    @BindView(R.id.tv_to_save)
    TextView tv_to_save;

    private UserBasicInfoBean userBasicInfoBean;
    private EditDataCardGridImageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_top_pic;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("精美图片");
        userBasicInfoBean = (UserBasicInfoBean) getBundle().getSerializable("userBaseInfo");
        // PictureGrid.attach builds the grid over the saved list and returns its adapter, which is
        // kept for both the tip's limit and the save step.
        adapter = PictureGrid.attach(this, rv_top_pic, userBasicInfoBean.getUserTopPic());
        // The limit is read from the adapter, so the tip shows the grid's own maximum, for example
        // "最多9张" when it allows nine.
        tv_top_pic_tip.setText("最多" + adapter.getSelectMax() + "张，展示在个人主页顶部");

        eventClick(iv_left).subscribe(o -> close());
        eventClick(tv_to_save).subscribe(o -> saveTopPic());
    }

    private void saveTopPic() {
        // An empty grid gives an empty list, which is still saved, so the user can clear every
        // picture.
        List<String> picUrl = new ArrayList<>();
        for (LocalMedia media : adapter.getData()) {
            picUrl.add(media.getAvailablePath());
        }
        // The bean is changed before the request, so a failed update still leaves the in-memory
        // record holding the new list.
        userBasicInfoBean.setUserTopPic(picUrl);
        userBasicInfoBean.update(userBasicInfoBean.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    EventBus.getDefault().post(new Event.updataUserTopPic(picUrl));
                    close();
                } else {
                    Log.e(TAG, "精美图片保存失败：" + e.getMessage());
                    // On failure the screen stays open with the grid unchanged; both dialog
                    // callbacks are empty, so saving again retries.
                    showConfirmNoCancelDialog("保存图片", "图片保存失败，请稍后再试", new DialogClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }
}
