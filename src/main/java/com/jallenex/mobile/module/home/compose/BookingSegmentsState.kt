/*
 * Mutable holder for a booking's segments, transit times and staff label, all starting null.
 */
package com.jallenex.mobile.module.home.compose

class BookingSegmentsState {
    var segments: List<BookingFlightSegmentModel>? = null
    var transitTime: List<String>? = null
    var staffPriorityLabel: String? = null
}
