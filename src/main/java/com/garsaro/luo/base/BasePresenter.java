/*
 * Contract for a presenter that is given a view of type T and later lets it go.
 */
package com.garsaro.luo.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
