// Stands in for XPopup (com.lxj.xpopup), which is not served: the builder of the app's popups (confirm,
// loading, bottom list, image viewer), each a plain Android dialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        // The options below shape XPopup's own view layer; a plain dialog has nothing to set for them.
        public Builder isDestroyOnDismiss(boolean value) {
            return this;
        }

        public Builder isTouchThrough(boolean value) {
            return this;
        }

        public Builder isLightNavigationBar(boolean value) {
            return this;
        }

        public Builder isViewMode(boolean value) {
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            return this;
        }

        /** Cancel text + confirm text; isHideCancel leaves confirm as the only button. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return new BasePopupView(context, dismissOnBackPressed, dismissOnTouchOutside) {
                @Override
                protected Dialog createDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                            .setPositiveButton(confirmText, (d, which) -> {
                                if (confirmListener != null) confirmListener.onConfirm();
                            });
                    if (!isHideCancel) {
                        builder.setNegativeButton(cancelText, (d, which) -> {
                            if (cancelListener != null) cancelListener.onCancel();
                        });
                    }
                    return builder.create();
                }
            };
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title, dismissOnBackPressed, dismissOnTouchOutside);
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return new BasePopupView(context, dismissOnBackPressed, dismissOnTouchOutside) {
                @Override
                protected Dialog createDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(data, (d, which) -> {
                        if (selectListener != null) selectListener.onSelect(which, data[which]);
                    });
                    if (!TextUtils.isEmpty(title)) builder.setTitle(title);
                    AlertDialog dialog = builder.create();
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    return dialog;
                }
            };
        }

        /**
         * Shows urls from currentPosition full screen on bgColor. The placeholder, loop, save-button and
         * long-press arguments belong to XPopup's own viewer and are not used here.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceholder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  SmartGlideImageLoader imageLoader, Object longPressListener) {
            // srcView is dropped here, so the viewer opens without the zoom from the source image
            // that XPopup's own viewer animates.
            return new ImageViewerPopupView(context, urls, currentPosition, bgColor, srcViewUpdateListener, imageLoader);
        }
    }
}
