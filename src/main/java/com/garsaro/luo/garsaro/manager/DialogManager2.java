package com.garsaro.luo.garsaro.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Enum singleton: one process-wide instance holds the current popup references.
 */
public enum DialogManager2 {

    INSTANCE;
    private BasePopupView popupView;
    private LoadingPopupView loadingPopup;
    private AttachPopupView attachPopupView;

    public void showConfirmDialog(Context context, String title, String content, DialogClickListener dialogClickListener) {
        // Modal: outside touches and back presses do not close it, only the buttons do. It is
        // destroyed on dismiss, so each call builds a new popup and overwrites popupView. The
        // final false keeps the cancel button.
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isTouchThrough(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(title, content, "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialogClickListener.onConfirm();
                    }
                }, null, false);
        popupView.show();
    }

    /**
     * Same modal dialog, but the final true hides the cancel button, leaving confirm as the only
     * way out.
     */
    public void showConfirmNoCancelDialog(Context context, String title, String content, DialogClickListener dialogClickListener) {
        popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .isTouchThrough(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(title, content, "", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialogClickListener.onConfirm();
                    }
                }, null, true);
        popupView.show();
    }

    /**
     * Only one loading popup is held at a time. The message is applied only when the popup is
     * built; a reshow in the same context keeps the earlier text. Another context (a popup left
     * behind by a finished page) gets a new popup. A null or empty msg falls back to the default text.
     */
    public void showProgressDialog(Context context, String msg) {
        if (loadingPopup == null || loadingPopup.getContext() != context) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(TextUtils.isEmpty(msg) ? "加载中" : msg)
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    /**
     * Clearing the reference makes the next showProgressDialog build a new popup with its own
     * context and message.
     */
    private void releaseDialog() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    public void dismiss() {
        releaseDialog();
    }

}
