/*
 * Callback with separate hooks for a dialog being dismissed and being closed.
 */
package com.jallenex.mobile.interfaces;

public interface DialogListener {

    void onDismiss();
    void onClose();
}
