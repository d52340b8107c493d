// Stands in for XPopup (com.lxj.xpopup), which is not served: only named as a field type by the app.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    protected AttachPopupView(Context context) {
        super(context, true, true);
    }
}
