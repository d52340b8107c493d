/*
 * Presenter for MineContract: keeps the activity-scoped Context from its constructor, receives Api
 * by field injection once constructed, and holds the view only from attachView until detachView
 * sets it to null.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import android.content.Context;

import com.garsaro.luo.base.ActivityContext;
import com.garsaro.luo.garsaro.net.okhttp.Api;

import javax.inject.Inject;

public class MinePresent implements MineContract.Presenter{

    @Inject
    Api api;

    private Context mContext;
    private MineContract.View mView;

    @Inject
    public MinePresent(@ActivityContext Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(MineContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
