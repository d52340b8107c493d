/*
 * Declares the home screen's presenter and view types, adding no members of their own.
 */
package com.garsaro.luo.garsaro.ui.fragment.home;

import com.garsaro.luo.base.BasePresenter;
import com.garsaro.luo.base.BaseView;

public interface HomeContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
