/*
 * Supplies the Tealium tracking page for the booking error screen, which has a fixed page name.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase

object ErrorTracker {
    fun createPage(): TrackingPageBase = ErrorPage()
    class ErrorPage: TealiumTracker.TealiumPage() {
        override fun getPageName(): String = "APP/TSP/BOOKING/ERROR"
    }
}
