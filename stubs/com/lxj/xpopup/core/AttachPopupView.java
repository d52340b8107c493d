// Stands in for XPopup (com.lxj.xpopup), which is not served: only named as a field type by the app.
package com.lxj.xpopup.core;

/**
 * Unlike XPopup's class, this one has no members and does not extend BasePopupView.
 */
public abstract class AttachPopupView {
}
