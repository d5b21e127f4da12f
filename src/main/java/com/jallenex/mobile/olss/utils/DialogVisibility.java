/*
 * Two states for a dialog: shown or dismissed.
 */
package com.jallenex.mobile.olss.utils;

public enum DialogVisibility {
    SHOW,
    DISMISS
}
