/*
 * Closed set of events raised by the boarding-guide summary, so a when over them needs no else
 * branch. Each case is a data class and compares by its fields.
 */
package com.jallenex.mobile.module.boardingGuide

sealed class BoardingGuideSummaryEvent {

    data class PressReaderLaunchEvent(
        val departureDate: String,
        val title: String,
        val familyName: String,
        val givenName: String,
        val rloc: String,
        val segmentId: String
    ) : BoardingGuideSummaryEvent()

    /**
     * An ineligible result still carries a reason string, so the receiver can show it instead of
     * proceeding.
     */
    data class ZendeBexLaunchEvent(
        val eligible: Boolean,
        val ineligibleReason: String
    ) : BoardingGuideSummaryEvent()

    data class FlightTokenLaunchEvent(
        val eligible: Boolean,
        val ineligibleReason: String
    ) : BoardingGuideSummaryEvent()

    data class InAppBrowserLaunchEvent(
        val url: String,
        val title: String = ""
    ) : BoardingGuideSummaryEvent()
}
