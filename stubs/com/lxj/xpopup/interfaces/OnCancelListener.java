// Stands in for XPopup (com.lxj.xpopup), which is not served: the cancel button's listener.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
