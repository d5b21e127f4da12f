/*
 * Events for the trip summary screen: show or hide a loading indicator with optional text, or go
 * back.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

sealed interface TripSummaryEvent {
    data class ShowLoading(
        val isShow: Boolean,
        val title: String = "",
        val content: String = ""
    ) : TripSummaryEvent
    data object BackToPreviousPage : TripSummaryEvent
}
