/*
 * Declares the empty view and presenter contracts that pair the discover screen with its
 * presenter.
 */
package com.garsaro.luo.garsaro.ui.fragment.discover;

import com.garsaro.luo.base.BasePresenter;
import com.garsaro.luo.base.BaseView;

public interface DiscoverContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<DiscoverContract.View> {

    }
}
