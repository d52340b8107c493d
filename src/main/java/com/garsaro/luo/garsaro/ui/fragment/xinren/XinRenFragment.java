/*
 * Hosts a two-column grid list, receives its presenter by injection, and ties that presenter to
 * itself for as long as its view exists.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garsaro.luo.R;
import com.garsaro.luo.garsaro.base.BaseActivity;
import com.garsaro.luo.garsaro.base.BaseFragment;

import javax.inject.Inject;

/**
 * 首页“新人”页：两列网格，与“推荐”页同样的做法
 */
public class XinRenFragment extends BaseFragment implements XinRenContract.View {
    private static final String TAG = "XinRenFragment";
    @Inject
    XinRenPresent present;

    @BindView(R.id.rv_xinren)
    RecyclerView rv_xinren;

    public static XinRenFragment getInstance() {
        Bundle args = new Bundle();
        XinRenFragment fragment = new XinRenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_xinren;
    }

    @Override
    protected void initDagger() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Runs after inject, since present is null until the activity component fills it; the cast
        // assumes the host activity is a BaseActivity.
        present.attachView(this);
    }

    @Override
    protected void initViewsAndEvents(android.view.View view) {
        // Turns off the list's own nested scrolling and focus, so an enclosing scroll container
        // drives scrolling and the list does not take focus.
        rv_xinren.setNestedScrollingEnabled(false);
        rv_xinren.setFocusable(false);
        rv_xinren.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the presenter's reference to this fragment once its views are gone.
        present.detachView();
    }
}
