/*
 * Lets the window's content draw behind transparent status and navigation bars with dark bar
 * icons; since decor fitting is off, the app's views must handle insets themselves.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.makeEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT

    val windowInsetsController = WindowInsetsControllerCompat(this, this.decorView)
    windowInsetsController.isAppearanceLightStatusBars = true
    windowInsetsController.isAppearanceLightNavigationBars = true

    // Stops the system from drawing a contrast scrim behind the navigation bar.
    this.isNavigationBarContrastEnforced = false
}
