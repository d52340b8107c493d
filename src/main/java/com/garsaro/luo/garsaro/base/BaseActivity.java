/*
 * Base class for screen activities. onCreate registers the activity with AppManager, sets the
 * layout from getContentViewId, binds views with ButterKnife, wraps the page in a
 * StateLayoutManager, and then calls injectDagger and initViewsAndEvents in that order, so
 * subclasses get bound views and a ready state layout. onDestroy unregisters the activity and
 * releases the bindings. It implements BasePage by returning its state layout, itself as the
 * dialog context and finish as close, so BasePage's default view methods work unchanged. Bundles
 * given to startActivity travel under Constants.BUNDLE and come back through getBundle.
 */
package com.garsaro.luo.garsaro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garsaro.luo.garsaro.constants.Constants;
import com.garsaro.luo.garsaro.injection.component.ActivityComponent;
import com.garsaro.luo.garsaro.injection.component.DaggerActivityComponent;
import com.garsaro.luo.garsaro.injection.model.ActivityModule;
import com.garsaro.luo.garsaro.manager.StateLayoutManager;
import com.garsaro.luo.manager.AppManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * Activity 基类：设置布局、绑定控件、注入、页面状态与弹窗
 */
public abstract class BaseActivity extends AppCompatActivity implements BasePage {

    private Unbinder unbinder;
    private ActivityComponent activityComponent;
    private StateLayoutManager stateLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.get().addActivity(this);
        // The layout must be set before binding, because ButterKnife looks up views in the content
        // that was just set.
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        // Built after binding, with the activity as the page to wrap; stateLayout() returns null
        // until this line has run.
        stateLayoutManager = new StateLayoutManager.Builder(this).initPage(this).create();
        // Runs before initViewsAndEvents, so injected fields are ready when views and events are
        // set up; activityComponent() can be called from it.
        injectDagger();
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.get().removeActivity(this);
        // unbinder stays null if onCreate stopped before binding, so the check avoids a crash
        // here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract void injectDagger();

    protected abstract int getContentViewId();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * Built on first call and then cached, so all injection in this activity shares one component;
     * BaseApp must already hold its application component.
     */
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
        // Returns null when the activity was started without a bundle under Constants.BUNDLE, for
        // example through startActivity(Class) with no bundle.
        return getIntent().getBundleExtra(Constants.BUNDLE);
    }

    /**
     * 防抖点击
     */
    protected Observable<Void> eventClick(View view) {
        // throttleFirst passes the first click and drops others for the next 500 ms; taps at 0,
        // 200 and 600 ms emit at 0 and 600.
        return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public StateLayoutManager stateLayout() {
        return stateLayoutManager;
    }

    @Override
    public Context dialogContext() {
        return this;
    }

    @Override
    public void close() {
        finish();
    }
}
