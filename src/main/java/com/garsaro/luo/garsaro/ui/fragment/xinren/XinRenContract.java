/*
 * Groups the view and presenter types for the XinRen screen so each side refers to the other only
 * through these interfaces.
 */
package com.garsaro.luo.garsaro.ui.fragment.xinren;

import com.garsaro.luo.base.BasePresenter;
import com.garsaro.luo.base.BaseView;

/**
 * Pairs the view and presenter for this screen; neither adds any methods beyond its base
 * interface.
 */
public interface XinRenContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
