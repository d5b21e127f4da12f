package com.jallenex.mobile.utils;

import android.app.Activity;

import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;

/**
 * Status bar colouring for the overlay and payment screens: the colour is a resolved colour
 * value, applied as StatusBarUtils2 does.
 */
public final class StatusBarColorHelper {

    private StatusBarColorHelper() {
    }

    public static void setStatusBarColor(Activity activity, int resolvedColor) {
        StatusBarUtils2.setStatusBarColor2(activity, resolvedColor);
    }
}
