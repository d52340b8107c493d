/*
 * Presenter for the XinRen screen; it keeps the activity context from its constructor, an injected
 * api, and the view that is currently attached.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import android.content.Context;

import com.garsaro.luo.base.ActivityContext;
import com.garsaro.luo.garsaro.net.okhttp.Api;

import javax.inject.Inject;

/**
 * Holds a view only between attachView and detachView; outside that span mView is null.
 */
public class XinRenPresent implements XinRenContract.Presenter {
    /**
     * Set by field injection after the constructor runs, so api is still null inside the
     * constructor.
     */
    @Inject
    Api api;

    private Context mContext;
    /**
     * Null whenever no view is attached, so any use of it has to check for null first.
     */
    private XinRenContract.View mView;

    /**
     * The context comes from whichever binding carries the ActivityContext qualifier.
     */
    @Inject
    public XinRenPresent(@ActivityContext Context context) {
        mContext = context;
    }

    @Override
    public void attachView(XinRenContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
