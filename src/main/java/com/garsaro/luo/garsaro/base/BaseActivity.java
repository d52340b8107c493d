package com.garsaro.luo.garsaro.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garsaro.luo.base.BaseView;
import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.injection.component.ActivityComponent;
import com.garsaro.luo.garsaro.injection.component.DaggerActivityComponent;
import com.garsaro.luo.garsaro.injection.model.ActivityModule;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.manager.DialogManager2;
import com.garsaro.luo.garsaro.manager.StateLayoutManager;
import com.garsaro.luo.manager.AppManager;
import com.garsaro.luo.util.ToastSimple;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * Activity 基类：设置布局、绑定控件、注入、页面状态与弹窗
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private Unbinder unbinder;
    private ActivityComponent activityComponent;
    private StateLayoutManager stateLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.get().addActivity(this);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        stateLayoutManager = new StateLayoutManager.Builder(this).initPage(this).create();
        injectDagger();
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.get().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract void injectDagger();

    protected abstract int getContentViewId();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    public ActivityComponent activityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(BaseApp.get(this).getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constants.BUNDLE, bundle);
        startActivity(intent);
    }

    protected Bundle getBundle() {
        return getIntent().getBundleExtra(Constants.BUNDLE);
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
        DialogManager2.INSTANCE.showProgressDialog(this, message);
    }

    @Override
    public void showConfirmDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmDialog(this, hint, content, mListener);
    }

    @Override
    public void showConfirmNoCancelDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmNoCancelDialog(this, hint, content, mListener);
    }

    @Override
    public void close() {
        finish();
    }
}
