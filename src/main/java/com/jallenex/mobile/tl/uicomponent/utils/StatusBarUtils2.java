/*
 * Static helpers that change an activity window's status bar: its colour, whether its icons are
 * drawn light or dark, and full-screen mode. The dark and light variants resolve a colour resource
 * and apply it through setStatusBarColor2. They then replace the decor view's system UI flags,
 * logging instead of throwing on failure.
 */
package com.jallenex.mobile.tl.uicomponent.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;

public class StatusBarUtils2 {
    
    private static final String TAG = "j";
    /**
     * Colours are ARGB ints, so -1 is also 0xFFFFFFFF, opaque white; a resolved white is skipped
     * just like this sentinel.
     */
    private static final int INVALID_VAL = -1;
    
    public static void setStatusBarColor2(Activity activity, int resolvedColor) {
        if (resolvedColor != INVALID_VAL) {
            // The translucent flag is cleared and system-bar background drawing enabled because
            // the window only paints the setStatusBarColor value under those flags.
            activity.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow()
                    .setStatusBarColor(resolvedColor);
        }
    }
    
    public static void setFullScreen(Activity activity) {
        activity.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    public static void setDarkStatusBar(Activity activity, int color) {
        try {
            setStatusBarColor2(activity, activity.getResources()
                    .getColor(color));
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(0);
        } catch (Exception e) {
            Logger.t(TAG)
                    .e(e, "Failed to set dark status bar");
        }
    }
    
    public static void setLightStatusBar(Activity activity, int color) {
        try {
            setStatusBarColor2(activity, activity.getResources()
                    .getColor(color));
            activity.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            Logger.t(TAG)
                    .e(e, "Failed to set light status bar");
        }
    }
    
    public static void clearFullScreen(Activity activity) {
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
