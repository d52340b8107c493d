// Stands in for XPopup (com.lxj.xpopup), which is not served: the confirm button's listener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
