/*
 * Contract of the display states a view must offer: content, list loading, several empty variants
 * (with optional text and image type), an error state and a clickable empty state with click
 * listeners, progress and confirmation dialogs, toast messages, and closing.
 */
package com.garsaro.luo.base;

import android.view.View;

import com.garsaro.luo.garsaro.manager.DialogClickListener;

/**
 * View层的基类，提供各种状态切换的view.
 */
public interface BaseView {
    //显示提示信息
    void showToastMessage(String message, double second);

    void showDefaultContent();

    void showDefaultListLoading();

    void showDefaultEmpty();

    void showDefaultEmpty(String str);

    void showDefaultEmpty(String str, int imgType);

    void showDefaultError(View.OnClickListener onClickListener);

    void showDefaultEmptyClick(View.OnClickListener onClickListener);

    void hideProgressDialog();

    void showProgressDialog(String message);

    void showConfirmDialog(String hint, String content,
                           DialogClickListener mListener);

    void showConfirmNoCancelDialog(String hint, String content, DialogClickListener mListener);

    public void close();
}
