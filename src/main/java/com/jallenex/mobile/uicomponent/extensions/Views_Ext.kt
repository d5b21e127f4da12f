/*
 * Makes the hosting activity draw edge to edge behind a transparent status bar. It also runs a
 * callback once, after the view's next global layout pass, and then unregisters itself.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

fun View.initFullScreen() {
    //transparentStatusBar
    val activity = (this.context) as Activity
    // The translucent flag must be cleared for the transparent status bar color set below to take
    // effect.
    setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    activity.window
        ?.decorView
        ?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    activity.window
        ?.statusBarColor = Color.TRANSPARENT
}

@Suppress("SameParameterValue")
private fun setWindowFlag(activity: Activity?, trans: Int, on: Boolean) {
    val win = activity?.window
    if (win != null) {
        val winParams = win.attributes

        winParams?.apply {
            // When on is true the bits are OR-ed in; otherwise they are cleared with AND NOT.
            if (on)
                flags = flags or trans
            else
                flags = flags and trans.inv()
            win.attributes = this
        }
    }
}

fun View.waitForLayout(customMethod: () -> Unit) {
    val vto: ViewTreeObserver = viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // If the captured observer has died, the listener is removed from the view's current
            // observer and the callback is skipped.
            if (vto.isAlive) {
                vto.removeOnGlobalLayoutListener(this)
                customMethod()
            } else viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
