/*
 * Pairs an empty Presenter and View, tying the presenter's BasePresenter type to this View.
 */
package com.garsaro.luo.garsaro.ui.fragment.resource;

import com.garsaro.luo.base.BasePresenter;
import com.garsaro.luo.base.BaseView;

public interface ResourceContract{
    interface Presenter extends BasePresenter<ResourceContract.View> {

    }

    interface View extends BaseView {

    }
}
