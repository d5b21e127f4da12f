/*
 * Two-method callback: one method for a confirm outcome, one for a cancel outcome.
 */
package com.jallenex.mobile.interfaces;

public interface ActionListener {
    void onConfirm();
    void onCancel();
}
