/*
 * Callback pair a dialog uses to report the confirm or cancel choice back to its caller.
 */
package com.garsaro.luo.garsaro.manager;

public interface DialogClickListener {
    void onConfirm();

    void onCancel();
}
