/*
 * Home screen presenter that keeps the activity context and an injected Api, and holds its view
 * only between attachView and detachView.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import android.content.Context;

import com.garsaro.luo.base.ActivityContext;
import com.garsaro.luo.garsaro.net.okhttp.Api;

import javax.inject.Inject;

public class HomePresent implements HomeContract.Presenter{
    private HomeContract.View mView;
    private Context mContext;
    @Inject
    Api api;

    @Inject
    public HomePresent(@ActivityContext Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void attachView(HomeContract.View v) {
        this.mView = v;
    }

    @Override
    public void detachView() {
        // After this the presenter keeps no reference to the view.
        this.mView = null;

    }
    
}
