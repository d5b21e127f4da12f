/*
 * Lets the activity's layout extend behind a fully transparent status bar that shows dark icons,
 * using the system UI visibility flags and window flags.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {

    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // Make the status bar transparent
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // This flag is required for the statusBarColor set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
