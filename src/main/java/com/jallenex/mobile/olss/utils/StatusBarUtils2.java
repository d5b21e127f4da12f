package com.jallenex.mobile.olss.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jallenex.mobile.olss.R;

/**
 * Status bar colouring of the manage-booking and check-in screens, by colour resource; the window
 * work is done by the UI component's StatusBarUtils2.
 */
public class StatusBarUtils2 {

    /** Colours the status bar with the given colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2.setStatusBarColor2(activity,
                ContextCompat.getColor(activity, colorRes));
    }

    /** Dark icons on a light bar when light is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** The screens' usual bar: white, with dark icons. */
    public static void setupStatusBar(Activity activity) {
        setStatusBarColor(activity, R.color.white_status_bar_color);
        setLightStatusBar(activity, true);
    }

    /** Same as setupStatusBar, under the name the token pages use. */
    public static void applyStatusBarStyle(Activity activity) {
        setupStatusBar(activity);
    }
}
