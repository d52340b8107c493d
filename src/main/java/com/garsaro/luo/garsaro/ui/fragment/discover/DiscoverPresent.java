/*
 * Presenter for the discover screen that only holds the context and the attached view: attachView
 * sets mView and detachView clears it, while api is set by field injection.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import android.content.Context;

import com.garsaro.luo.base.ActivityContext;
import com.garsaro.luo.garsaro.net.okhttp.Api;

import javax.inject.Inject;

public class DiscoverPresent implements DiscoverContract.Presenter {
    private Context mContext;
    private DiscoverContract.View mView;
    @Inject
    Api api;

    @Inject
    public DiscoverPresent(@ActivityContext Context context) {
        mContext = context;
    }

    @Override
    public void attachView(DiscoverContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }



}
