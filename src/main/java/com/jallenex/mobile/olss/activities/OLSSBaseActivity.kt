/*
 * Base activity for the OLSS screens: it fixes the booking source, turns on custom system-window
 * inset padding and tracks page views under a fixed pillar. It also wires the generic header and
 * its status bar to the back-press dispatcher. Subclasses call setupHeader once the layout with
 * R.id.header is set, and can add extra back handling through addBackCallback.
 */
package com.jallenex.mobile.olss.activities

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.tl.uicomponent.ui.activities.TLBaseActivity
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.StatusBar
import app.boh.BookingSource

abstract class OLSSBaseActivity : TLBaseActivity() {

    override fun getPageConfig(): BookingSource = BookingSource.Other

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean = true

    /**
     * Reports the page info to Tealium under the constant "FLIGHTS" pillar, so every subclass is
     * tracked under that pillar.
     */
    override fun trackPage() {
        TealiumHelper.trackPageWithPillar(
            this,
            pageInfo,
            TEALIUM_FLIGHTS_BOOKING
        )
    }

    /**
     * This function is used to add callback to back button press
     * @param callback
     */
    fun addBackCallback(callback: Runnable?) {
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed; while registered it takes each back press.
        onBackPressedDispatcher.addCallback(
            this, BackPressCallback(callback)
        )
    }

    /**
     * Builds a new StatusBar on the header and restyles its title; when the header is null, the
     * steps after the let block act on whatever statusBar already holds.
     */
    private fun setupStatusBar(viewHeader: View?) {
        viewHeader?.let {
            statusBar = StatusBar(it)

            val statusBarLayout = statusBar?.view

            // Set a background color
            statusBarLayout?.setBackgroundColor(
                resources.getColor(R.color.cx_grey_light_2)
            )

            //  Set the text color
            val outlines =
                statusBar?.view?.findViewById<CustomTextView>(
                    R.id.tvTitle
                )
            outlines?.setTextColor(resources.getColor(R.color.greyishBrown))
            outlines?.setTextSize(16f)
            outlines?.setTypeface(
                resources.getString(R.string.font_medium)
            )
        }

        // The status bar's own back control is hidden, but its back listener still goes through
        // the dispatcher, so registered callbacks apply to it as well.
        statusBar?.setBackVisible(false)

        // Set back listener
        statusBar?.setOnBackListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Created enabled, so it consumes the back press even when callback is null, and nothing
     * happens in that case.
     */
    class BackPressCallback(private val callback: Runnable?) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            callback?.run()
        }
    }

    /**
     * Runs only when the layout has R.id.header: it sets the title through the two-argument
     * overload first, then builds the status bar on that same view.
     */
    fun setupHeader(title: String) {
        // Set generic header title
        val header = findViewById<View>(R.id.header)
        if (header != null) {
            setupHeader(header, title)
            setupStatusBar(header)
        }
    }

    companion object {
        private const val TEALIUM_FLIGHTS_BOOKING = "FLIGHTS"
    }
}
