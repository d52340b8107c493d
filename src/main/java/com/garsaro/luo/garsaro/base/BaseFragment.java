/*
 * Base class for fragments. It inflates the page into a FrameLayout root it creates, so the
 * StateLayoutManager built around the content view can switch between content, loading, empty and
 * error pages inside that root. onCreateView inflates, binds views, builds the state layout, then
 * calls initDagger and initViewsAndEvents in that order; bindings are released in onDestroyView.
 * Like BaseActivity it implements BasePage, but it uses the host activity for dialogs and for
 * closing.
 */
package com.garsaro.luo.garsaro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.manager.StateLayoutManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * Fragment 基类：布局放入自带的容器中，以便页面状态（加载、空、错误）能包住内容
 */
public abstract class BaseFragment extends Fragment implements BasePage {

    protected Context mContext;

    private Unbinder unbinder;
    private StateLayoutManager stateLayoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach and never cleared in this class, so it keeps the last attached context.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        // Inflated with the root as parent but attachToRoot false, so it takes FrameLayout layout
        // params and is added explicitly on the next line.
        View contentView = inflater.inflate(getContentViewId(), rootView, false);
        rootView.addView(contentView);
        unbinder = ButterKnife.bind(this, rootView);
        // The state layout wraps contentView, not rootView, which is why the content sits inside
        // its own container.
        stateLayoutManager = new StateLayoutManager.Builder(inflater.getContext()).initPage(contentView).create();
        initDagger();
        initViewsAndEvents(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initDagger();

    protected abstract void initViewsAndEvents(View rootView);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(Constants.BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * 防抖点击
     */
    protected Observable<Void> eventClick(View view) {
        return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public StateLayoutManager stateLayout() {
        return stateLayoutManager;
    }

    @Override
    public Context dialogContext() {
        // Gives the host activity rather than mContext; getActivity() returns null while the
        // fragment is not attached.
        return getActivity();
    }

    @Override
    public void close() {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
