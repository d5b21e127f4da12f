/*
 * Sets up the profile detail screen's window: portrait only, no action bar, and content laid out
 * inside the system bars. Both bars are shown, with a white status bar using dark icons and a
 * black navigation bar. Page tracking is turned off by an empty trackPage.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallenex.mobile.basePresentation.BaseActivity

class LRPProfileDetailActivity : BaseActivity() {


    companion object {
        const val CTA_PRIMARY_STANDARD = "LRPPrimary"
        const val CTA_SECONDARY_STANDARD = "LRPSecondary"
    }

    override var enableLrpNetworkChecking: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while BaseActivity's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        supportActionBar?.hide()
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
        val window = getWindow()
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars())

        // Light-appearance status bars draw dark icons, which stay readable against the white
        // status bar colour set below.
        ViewCompat.getWindowInsetsController(getWindow().decorView)?.isAppearanceLightStatusBars = true

        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.BLACK
    }

    // No page tracking for this screen
    override fun trackPage() {

    }
}
