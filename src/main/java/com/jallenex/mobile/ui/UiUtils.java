package com.jallenex.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class UiUtils {
    public final static int TYPE_MIUI = 0;
    public final static int TYPE_FLYME = 1;
    public final static int TYPE_M = 3;//6.0


    /**
     * get stable top insets when get the first windowInset
     *
     * @param v decorView
     */
    public static int getStableTopInset(View v) {
        // getRootWindowInsets() is null until the view is attached, so callers get 0 both for a
        // null view and before the first insets pass.
        return v != null && v.getRootWindowInsets() != null
            ? v.getRootWindowInsets().getStableInsetTop()
            : 0;
    }

    /**
     * set translucent status bar
     * or use android:fitsSystemWindows="true"
     * or use WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
     *
     * @param window window
     */
    public static void setWindowTranslucentStatusBar(Window window) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only available for Android M(23)
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        // A transparent colour lets content laid out under the bar show through. LIGHT_STATUS_BAR
        // asks for dark icons so they stay readable over light content.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * reset the paddings to the rootView if use the WindowInsets.
     */
    public static void setRootFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // The first child of android.R.id.content is the activity's own layout. With no child yet,
        // nothing is changed.
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root.getChildCount() > 0) {
            root = (ViewGroup) root.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The status bar colour only takes effect while the window draws the system bar
        // backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // colorId is a colour resource id, not a colour value. A null theme resolves it without
        // theme attributes.
        window.setStatusBarColor(activity.getResources().getColor(colorId, null));
    }

    /** A transparent status bar over content drawn edge to edge (Compose screens). */
    public static void setStatusBarColor(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Lays the window out edge to edge under a transparent status bar. */
    public static void configureWindow(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupWindow(Activity activity) {
        configureWindow(activity.getWindow());
    }

    /** Height of the status bar above the given view's window, 0 before the view is attached. */
    public static int getStatusBarHeight(View view) {
        WindowInsetsCompat insets = view == null ? null : ViewCompat.getRootWindowInsets(view);
        if (insets != null) {
            return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }
        if (view == null) {
            return 0;
        }
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Dark status bar icons (for a light bar) when light is true, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
