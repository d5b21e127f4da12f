/*
 * Pairs a request id, 0 by default, with the booking data to share, null by default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData

data class ShareItineraryLaunchState(
    val requestId: Int =0,
    val bookingData: MainBookingData? = null,
)
