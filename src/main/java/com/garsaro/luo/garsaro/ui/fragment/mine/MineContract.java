/*
 * Declares the mine screen's view and presenter types, with the presenter typed to this View.
 */
package com.garsaro.luo.garsaro.ui.fragment.mine;

import com.garsaro.luo.base.BasePresenter;
import com.garsaro.luo.base.BaseView;

public interface MineContract {
    interface View extends BaseView{



    }
    interface Presenter extends BasePresenter<View>{
    }
}
