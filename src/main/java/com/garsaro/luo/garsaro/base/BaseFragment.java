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

import com.garsaro.luo.base.BaseView;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.manager.DialogManager2;
import com.garsaro.luo.garsaro.manager.StateLayoutManager;
import com.garsaro.luo.util.ToastSimple;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * Fragment 基类：布局放入自带的容器中，以便页面状态（加载、空、错误）能包住内容
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Context mContext;

    private Unbinder unbinder;
    private StateLayoutManager stateLayoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        View contentView = inflater.inflate(getContentViewId(), rootView, false);
        rootView.addView(contentView);
        unbinder = ButterKnife.bind(this, rootView);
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
    public void showToastMessage(String message, double second) {
        ToastSimple.show(message, second);
    }

    @Override
    public void showDefaultContent() {
        stateLayoutManager.showContent();
    }

    @Override
    public void showDefaultListLoading() {
        stateLayoutManager.showLoading();
    }

    @Override
    public void showDefaultEmpty() {
        stateLayoutManager.showEmpty();
    }

    @Override
    public void showDefaultEmpty(String str) {
        stateLayoutManager.emptyText(str);
        stateLayoutManager.showEmpty();
    }

    @Override
    public void showDefaultEmpty(String str, int imgType) {
        stateLayoutManager.emptyText(str);
        stateLayoutManager.emptyIv(imgType);
        stateLayoutManager.showEmpty();
    }

    @Override
    public void showDefaultError(View.OnClickListener onClickListener) {
        stateLayoutManager.showError(onClickListener);
    }

    @Override
    public void showDefaultEmptyClick(View.OnClickListener onClickListener) {
        stateLayoutManager.showEmptyClick(onClickListener);
    }

    @Override
    public void hideProgressDialog() {
        DialogManager2.INSTANCE.dismiss();
    }

    @Override
    public void showProgressDialog(String message) {
        DialogManager2.INSTANCE.showProgressDialog(getActivity(), message);
    }

    @Override
    public void showConfirmDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmDialog(getActivity(), hint, content, mListener);
    }

    @Override
    public void showConfirmNoCancelDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmNoCancelDialog(getActivity(), hint, content, mListener);
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
