/*
 * Shows the user's invite code, which is their stored user name, lets them copy it, and counts how
 * many users registered with it. initViewsAndEvents fills the code from Share, wires the copy tap,
 * then starts queryInvitedCount. The Bmob callback of that query later writes the number into
 * tv_my_invited_num. The copy action and the query both read Share's user name when they run, so
 * they match the displayed code.
 */
package com.garsaro.luo.garsaro.ui.activity.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.bean.UserBean;
import com.garsaro.luo.garsaro.share.Share;
import com.garsaro.luo.util.ToastSimple;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 邀请好友：自己的邀请码（即自己的用户名，注册时填写的邀请码就是邀请人的用户名）和已邀请人数
 */
public class InviteActivity extends BaseActivity {

    private static final String TAG = "InviteActivity";

    @BindView(R.id.toolbar_center_title)
    TextView toolbar_center_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_my_invited_num)
    TextView tv_my_invited_num;
    @BindView(R.id.rl_invite_code)
    RelativeLayout rl_invite_code;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void injectDagger() {
        activityComponent().inject(this);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        toolbar_center_title.setText("邀请好友");
        eventClick(iv_left).subscribe(o -> close());
        tv_invite.setText(Share.get().getUserName());
        eventClick(rl_invite_code).subscribe(o -> {
            // Each tap copies the current user name as plain text labelled inviteCode, replacing
            // whatever clip was there.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("inviteCode", Share.get().getUserName()));
            ToastSimple.show("邀请码已复制");
        });
        queryInvitedCount();
    }

    /**
     * 注册时填写了我的邀请码的用户数
     */
    private void queryInvitedCount() {
        BmobQuery<UserBean> query = new BmobQuery<>();
        // Matches users whose inviteCode column equals this user's name. count returns only the
        // number of matches, not the records.
        query.addWhereEqualTo("inviteCode", Share.get().getUserName());
        query.count(UserBean.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                // On success a count such as 3 is shown as "3". On failure the view keeps its
                // layout text and only a log line is written.
                if (e == null) {
                    tv_my_invited_num.setText(count + "");
                } else {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
