/*
 * Shows a two-column grid of TuijianBean items that does not scroll vertically, and opens a chat
 * screen for an ID the user types. initDagger injects the presenter and attaches this fragment to
 * it, and onDestroyView detaches it again, so the presenter only holds the view while it exists. A
 * click reads the trimmed ID, derives a chat name from it and hands both to TUICore, which starts
 * the screen registered under the name "TUIC2CChatActivity".
 */
package com.garsaro.luo.garsaro.ui.fragment.tuijian;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;
import com.garsaro.luo.garsaro.bean.TuijianBean;
import com.garsaro.luo.garsaro.ui.adapter.HomeTuijianAdapter;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TuiJianFragment extends BaseFragment implements TuiJianContract.View {
    private static final String TAG = "TuiJianFragment";
    /**
     * Null until initDagger runs; set by TuiJianFragment_MembersInjector.
     */
    @Inject
    TuiJianPresent present;

    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    @BindView(R.id.et_user_id)
    EditText et_user_id;
    @BindView(R.id.btn_start_chat)
    Button btn_start_chat;

    private HomeTuijianAdapter homeTuijianAdapter;
    /**
     * The adapter is built on this same list instance, so it starts with whatever this list holds.
     */
    private List<TuijianBean> tuijianBeanList = new ArrayList<>();

    /**
     * The arguments Bundle is always empty; the fragment reads nothing from it.
     */
    public static TuiJianFragment getInstance() {

        Bundle args = new Bundle();

        TuiJianFragment fragment = new TuiJianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_tuijian;
    }

    /**
     * The host activity must be a BaseActivity or the cast throws ClassCastException. Injection
     * has to come before attachView, because present is null until inject runs.
     */
    @Override
    protected void initDagger() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        present.attachView(this);
    }

    @Override
    protected void initViewsAndEvents(android.view.View view) {
        //美化布局
        //1.RecyclerView嵌套ScrollView解决滑动卡顿
        rv_tuijian.setNestedScrollingEnabled(false);
        rv_tuijian.setFocusable(false);
        //2.RecyclerView设置不可滑动（但是可以按照多列布局）
        rv_tuijian.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//垂直方向
            }
        });
        homeTuijianAdapter = new HomeTuijianAdapter(getActivity(), tuijianBeanList, R.layout.item_home_tuijian);
        rv_tuijian.setAdapter(homeTuijianAdapter);

        btn_start_chat.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Surrounding spaces are trimmed, so input of only spaces becomes empty and the
                // click does nothing.
                String userId = et_user_id.getText().toString().trim();
                if (!TextUtils.isEmpty(userId)) {
                    // The typed ID doubles as chat ID, and the name is the ID with "AA" appended:
                    // input "1001" gives chatId "1001" and chatName "1001AA".
                    startChatActivity(userId, userId + "AA");
                }
            }
        });

    }

    /**
     * Packs chatType, chatId and chatName into a Bundle under those exact keys and asks TUICore to
     * start the activity registered under the given name with it.
     */
    private void startChatActivity(String chatId, String chatName) {
        Log.e("TAG", "startChatActivity: 会话ID："+chatId );
        Bundle bundle = new Bundle();
        // Every chat opened from this fragment uses chatType 1.
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so the presenter drops its reference to the view once the
        // view is torn down.
        present.detachView();
    }
}
