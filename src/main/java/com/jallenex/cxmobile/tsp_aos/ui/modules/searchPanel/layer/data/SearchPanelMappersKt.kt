/*
 * Builds a CalneDorDateShiftSuggestion from one of two sources: a calendar response that carries a
 * date-shift error, or flight search contexts keyed by segment index. Both mappers return null
 * when they find no usable shift or price. A missing currency code or price text becomes an empty
 * string.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

import calnedor.CalneDorInfo
import calnedor.TspCalneDorResponse
import calnedor.findDateShiftError
import booking.FlightSearchContext

private const val OUTBOUND_SEGMENT_INDEX = 0
private const val INBOUND_SEGMENT_INDEX = 1

/**
 * Returns null when there is no suggested index or the index is out of range.
 */
private fun FlightSearchContext.getSelectedSegment(): CalneDorInfo? {
    return this.suggestedDateShiftIndex?.let { this.calendars.getOrNull(it) }
}

internal fun TspCalneDorResponse.toDateShift(): CalneDorDateShiftSuggestion? {
    val dateShiftError = this.findDateShiftError() ?: return null
    // With no lowest shifted price there is nothing to show, so no suggestion is built.
    val lowestShiftedPrice = dateShiftError.lowestShiftedPrice ?: return null
    return CalneDorDateShiftSuggestion(
        outboundDate = dateShiftError.outboundDateShift,
        inboundDate = dateShiftError.inboundDateShift,
        currencyCode = lowestShiftedPrice.currencyCode ?: "",
        displayPrice = lowestShiftedPrice.displayPrice ?: ""
    )
}

internal fun Map<Int, FlightSearchContext>.toDateShiftFromSegments(): CalneDorDateShiftSuggestion? {
    // Key 0 is outbound and key 1 is inbound. A segment counts only if flights exist on days other
    // than the selected one.
    val outboundContext = this[OUTBOUND_SEGMENT_INDEX]
        ?.takeIf { it.hasAvailableFlightExceptSelectedDay }
    val outboundSelectedSegment = outboundContext?.getSelectedSegment()

    val inboundContext = this[INBOUND_SEGMENT_INDEX]
        ?.takeIf { it.hasAvailableFlightExceptSelectedDay }
    val inboundSelectedSegment = inboundContext?.getSelectedSegment()

    // For example, a one-way search with only a usable key 0 still gives a suggestion, with a null
    // inbound date.
    if (outboundSelectedSegment == null && inboundSelectedSegment == null) {
        return null
    }

    // Prefer the outbound price, fall back to the inbound one
    val displayPrice = outboundSelectedSegment?.displayPrice
        ?: inboundSelectedSegment?.displayPrice
        ?: return null

    return CalneDorDateShiftSuggestion(
        outboundDate = outboundSelectedSegment?.departureDate,
        inboundDate = inboundSelectedSegment?.returnDate,
        currencyCode = displayPrice.currencyCode ?: "",
        displayPrice = displayPrice.value ?: ""
    )
}
