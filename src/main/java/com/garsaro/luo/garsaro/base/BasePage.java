/*
 * Supplies BaseView through default methods, so BaseActivity and BaseFragment only need to provide
 * stateLayout() and dialogContext(). Page state changes (content, loading, empty, error) go to the
 * page's StateLayoutManager. Progress and confirm dialogs go to DialogManager2.INSTANCE with the
 * page's context, and toasts go to ToastSimple.
 */
package com.garsaro.luo.garsaro.base;

import android.content.Context;
import android.view.View;

import com.garsaro.luo.base.BaseView;
import com.garsaro.luo.garsaro.manager.DialogClickListener;
import com.garsaro.luo.garsaro.manager.DialogManager2;
import com.garsaro.luo.garsaro.manager.StateLayoutManager;
import com.garsaro.luo.util.ToastSimple;

/**
 * BaseView 的公共实现：页面状态交给 StateLayoutManager，弹窗交给 DialogManager2
 */
public interface BasePage extends BaseView {

    /**
     * Must be non-null before any show method runs; both base classes create it during setup,
     * before they hand control to subclass code.
     */
    StateLayoutManager stateLayout();

    Context dialogContext();

    @Override
    default void showToastMessage(String message, double second) {
        ToastSimple.show(message, second);
    }

    @Override
    default void showDefaultContent() {
        stateLayout().showContent();
    }

    @Override
    default void showDefaultListLoading() {
        stateLayout().showLoading();
    }

    @Override
    default void showDefaultEmpty() {
        stateLayout().showEmpty();
    }

    @Override
    default void showDefaultEmpty(String str) {
        // The text is set before showEmpty, so the empty page appears with the new text already in
        // place.
        stateLayout().emptyText(str);
        stateLayout().showEmpty();
    }

    @Override
    default void showDefaultEmpty(String str, int imgType) {
        stateLayout().emptyText(str);
        // The image is chosen by an int type passed straight to emptyIv; this method does not
        // check the value.
        stateLayout().emptyIv(imgType);
        stateLayout().showEmpty();
    }

    @Override
    default void showDefaultError(View.OnClickListener onClickListener) {
        stateLayout().showError(onClickListener);
    }

    @Override
    default void showDefaultEmptyClick(View.OnClickListener onClickListener) {
        stateLayout().showEmptyClick(onClickListener);
    }

    @Override
    default void hideProgressDialog() {
        // Goes through the same DialogManager2.INSTANCE that every page uses, not a manager owned
        // by this page.
        DialogManager2.INSTANCE.dismiss();
    }

    @Override
    default void showProgressDialog(String message) {
        DialogManager2.INSTANCE.showProgressDialog(dialogContext(), message);
    }

    @Override
    default void showConfirmDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmDialog(dialogContext(), hint, content, mListener);
    }

    @Override
    default void showConfirmNoCancelDialog(String hint, String content, DialogClickListener mListener) {
        DialogManager2.INSTANCE.showConfirmNoCancelDialog(dialogContext(), hint, content, mListener);
    }
}
