/*
 * Holds Android helpers for activities. findActivity finds the hosting activity of a context, and
 * setTransparentStatusBar draws content under a transparent status bar with dark icons.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Unwraps ContextWrapper layers recursively until an AppCompatActivity is found, and returns null
 * when the chain ends without one.
 */
fun Context.findActivity() : AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Window.setTransparentStatusBar() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The fullscreen layout flag lets content extend under the status bar. The light flag makes
    // the status bar icons dark.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    // This flag is required for statusBarColor to take effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

// The activities call it with their window as the argument.
@JvmName("setTransparentStatusBarOf")
fun setTransparentStatusBar(window: Window) = window.setTransparentStatusBar()
