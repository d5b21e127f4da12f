package com.teltatec.signalssdk;

import android.util.Log;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Lazily resolves the default display and its metrics on first access.
 */
public class DisplayInfo2 {
    @NonNull
    private final Context context;
    private Display display;
    private DisplayMetrics metrics;

    public DisplayInfo2(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        this.context = context;
    }

    /**
     * metrics is created before the lookup, so after one init it stays non-null even if the
     * display lookup fails. Callers can then see zeroed values, and init is not retried.
     */
    public void init() {
        try {
            metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
                display.getMetrics(metrics);
            }
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "Failed to init Default Display", new Object[0]);
        }
    }

    public Display getDisplay() {
        if (display == null) {
            init();
        }
        return display;
    }

    public DisplayMetrics getMetrics() {
        if (metrics == null) {
            init();
        }
        return metrics;
    }

}
