/*
 * Turns a date-shift error in a calendar response into per-segment carousel contexts and merges
 * them into an existing search context. buildDetailsMap gets the shift through findDateShiftError
 * and calls buildSegmentDetails once per segment. mergeDetails combines a shifted context with a
 * successful one through mergeCalendars and withRequestedDate, and findSuggestion reads the
 * suggested dates back out. clearIfMatches and clearSuggestion change a context in place once the
 * user picks the suggested day.
 */
package booking

import calnedor.CalneDorDisplayPrice
import calnedor.CalneDorInfo
import calnedor.CalneDorShiftedPrice
import calnedor.TspCalneDorResponse
import calnedor.findDateShiftError

internal object CalendarMerger {

    // Segment indices: 0 = outbound/departure, 1 = inbound/return.
    private const val OUTBOUND_SEGMENT_INDEX = 0
    private const val INBOUND_SEGMENT_INDEX = 1

    /**
     * suggestedIndex points at the suggested calendar. requestedIndex points at the calendar of
     * the requested date, or is -1 when none is known. initialIndexOffset counts the calendars put
     * in front, so an older initialIndex can be shifted to match.
     */
    data class CalendarMergeResult(
        val calendars: List<CalneDorInfo>,
        val suggestedIndex: Int,
        val requestedIndex: Int = -1,
        val initialIndexOffset: Int = 0
    )

    /**
     * Returns null when the response has no date-shift error, has no lowest shifted price, or
     * targets the inbound segment without an inbound shift. Example: requested outbound D,
     * outbound shift D+2, no inbound shift and target 0 give only entry 0, with calendars [D, D+2]
     * and suggestedDateShiftIndex 1.
     */
    fun buildDetailsMap(
        response: TspCalneDorResponse,
        targetSegmentIndex: Int,
        requestedDepartureDate: String,
        requestedReturnDate: String?
    ): Map<Int, FlightSearchContext>? {
        val shiftInfo = response.findDateShiftError() ?: return null
        val bestPrice = shiftInfo.lowestShiftedPrice ?: return null

        // For segment 1, the error refers to a shifted inbound date; no suggestion is appropriate without one.
        if (targetSegmentIndex == 1 && shiftInfo.inboundDateShift == null) return null

        val map = mutableMapOf<Int, FlightSearchContext>()
        // Fall back to the requested dates where the response did not shift them.
        val suggestedOutbound = shiftInfo.outboundDateShift ?: requestedDepartureDate
        val suggestedInbound = shiftInfo.inboundDateShift ?: requestedReturnDate

        // Target segment first so it leads the map's iteration order.
        when (targetSegmentIndex) {
            OUTBOUND_SEGMENT_INDEX -> buildSegmentDetails(
                requestedDepartureDate,
                requestedReturnDate,
                suggestedOutbound,
                suggestedInbound,
                map,
                bestPrice,
                OUTBOUND_SEGMENT_INDEX,
                shiftInfo.outboundDateShift
            )
            INBOUND_SEGMENT_INDEX -> buildSegmentDetails(
                requestedDepartureDate,
                requestedReturnDate,
                suggestedOutbound,
                suggestedInbound,
                map,
                bestPrice,
                INBOUND_SEGMENT_INDEX,
                shiftInfo.inboundDateShift
            )
        }

        /**
         * Building the target's entry again here overwrites it with the same value, and the
         * LinkedHashMap keeps a replaced key in its first position.
         */
        if (shiftInfo.outboundDateShift != null) {
            buildSegmentDetails(
                requestedDepartureDate,
                requestedReturnDate,
                suggestedOutbound,
                suggestedInbound,
                map,
                bestPrice,
                OUTBOUND_SEGMENT_INDEX,
                shiftInfo.outboundDateShift
            )
        }
        // Without a requested return date no inbound entry is built.
        if (requestedReturnDate != null && shiftInfo.inboundDateShift != null) {
            buildSegmentDetails(
                requestedDepartureDate,
                requestedReturnDate,
                suggestedOutbound,
                suggestedInbound,
                map,
                bestPrice,
                INBOUND_SEGMENT_INDEX,
                shiftInfo.inboundDateShift
            )
        }

        /**
         * The map is empty only when the target is neither 0 nor 1 and neither block above ran.
         */
        return map.ifEmpty { null }
    }

    fun matchesSelectedIndex(details: FlightSearchContext?, selectedDateIndex: Int): Boolean {
        val details = details ?: return false
        return details.hasAvailableFlightExceptSelectedDay &&
            (details.suggestedDateShiftIndex?.let { it == selectedDateIndex } ?: false)
    }

    /**
     * Clears only when the selected day is the suggested one, and returns whether the context was
     * changed.
     */
    fun clearIfMatches(details: FlightSearchContext?, selectedDateIndex: Int): Boolean {
        if (!matchesSelectedIndex(details, selectedDateIndex)) {
            return false
        }
        return clearSuggestion(details, selectedDateIndex)
    }

    fun mergeDetails(
        successfulDetails: FlightSearchContext?,
        shiftedDetails: FlightSearchContext,
        targetSegmentIndex: Int,
        requestedDate: String?
    ): FlightSearchContext {
        // Missing success means there is nothing to preserve for other segments.
        val successfulDetails = successfulDetails ?: return shiftedDetails
        // The shifted call did not contain a date worth inserting back into the carousel.
        if (!shiftedDetails.hasAvailableFlightExceptSelectedDay) {
            return successfulDetails
        }
        val targetIndex = shiftedDetails.suggestedDateShiftIndex ?: shiftedDetails.initialIndex
        // An out-of-range index makes the whole shifted context win, and the successful calendars
        // are dropped.
        val suggestedCalendar = shiftedDetails.calendars.getOrNull(targetIndex) ?: return shiftedDetails

        // Example: successful calendars [A, B, C] with initialIndex 1 and a suggested date E not
        // among them give [E, A, B, C], suggestedIndex 0 and offset 1. A requested date equal to
        // B's then gives requestedIndex 2.
        val preservedDetails = mergeCalendars(successfulDetails.calendars, suggestedCalendar, targetSegmentIndex)
        val preservedDetails2 = withRequestedDate(preservedDetails, requestedDate, suggestedCalendar, targetSegmentIndex)
        // The offset is used only when the requested date was not found. When withRequestedDate
        // puts a calendar in front it sets requestedIndex to 0, so its extra shift never reaches
        // this sum.
        val mergedInitialIndex = successfulDetails.initialIndex +
            preservedDetails2.initialIndexOffset
        return FlightSearchContext(
            traceId = successfulDetails.traceId,
            noAvailableFlightForAllDates = successfulDetails.noAvailableFlightForAllDates,
            hasAvailableFlightExceptSelectedDay = true,
            calendars = preservedDetails2.calendars,
            initialIndex = if (preservedDetails2.requestedIndex >= 0) {
                preservedDetails2.requestedIndex
            } else {
                // The calendars are never empty here, since mergeCalendars either put a calendar
                // in front or found a match, so the clamp range is valid.
                mergedInitialIndex.coerceIn(preservedDetails2.calendars.indices)
            },
            suggestedDateShiftIndex = preservedDetails2.suggestedIndex,
            evlarex = successfulDetails.evlarex
        )
    }

    /**
     * Prefers the target segment's context if it has a suggestion; otherwise it takes the lowest
     * segment index that has one. The index comes from suggestedDateShiftIndex, then initialIndex.
     * Returns null if no context qualifies, the index is out of range or the departure date is
     * blank. Both dates of the chosen calendar are returned, whatever the segment.
     */
    fun findSuggestion(
        detailsBySegmentIndex: Map<Int, FlightSearchContext>,
        targetSegmentIndex: Int?
    ): Pair<String, String?>? {
        val orderedDetails = detailsBySegmentIndex
            .toSortedMap()

        val segmentDetails =
            targetSegmentIndex
                ?.let(detailsBySegmentIndex::get)
                ?.takeIf { it.hasAvailableFlightExceptSelectedDay }
                ?: orderedDetails.values.firstOrNull { it.hasAvailableFlightExceptSelectedDay }
        val suggestedCalendarIndex = segmentDetails?.suggestedDateShiftIndex ?: segmentDetails?.initialIndex
        val calendar = segmentDetails?.calendars?.getOrNull(suggestedCalendarIndex ?: 0) ?: return null

        val suggestedDepartureDate = calendar.departureDate.takeIf { it.isNotBlank() } ?: return null
        return Pair(suggestedDepartureDate, calendar.returnDate)
    }

    fun findSuggestionFor(
        response: TspCalneDorResponse,
        detailsBySegmentIndex: Map<Int, FlightSearchContext>,
        targetSegmentIndex: Int
    ): Pair<String, String?>? {
        val shiftInfo = response.findDateShiftError() ?: return null
        // Inbound without a shifted inbound date has no valid suggestion, as in buildDetailsMap.
        if (targetSegmentIndex == 1 && shiftInfo.inboundDateShift == null) {
            return null
        }
        return findSuggestion(detailsBySegmentIndex, targetSegmentIndex)
    }

    /**
     * Writes one calendar-only context for segmentIndex into output and replaces any earlier
     * entry. The suggested calendar carries both suggested dates, so in a round trip each
     * segment's suggestion shows the full shifted pair.
     */
    fun buildSegmentDetails(
        requestedOutboundDate: String,
        requestedInboundDate: String?,
        suggestedOutboundDate: String,
        suggestedInboundDate: String?,
        output: MutableMap<Int, FlightSearchContext>,
        bestPrice: CalneDorShiftedPrice,
        segmentIndex: Int,
        dateShiftedForSegment: String?
    ) {
        val requestedCalendar = CalneDorInfo(requestedOutboundDate, requestedInboundDate, null, null, false, false, false)
        // Only price the segment actually affected by the shift.
        val suggestionDisplayPrice = if (dateShiftedForSegment != null) {
            CalneDorDisplayPrice(
                sign = null,
                value = bestPrice.displayPrice,
                currencyCode = bestPrice.currencyCode
            )
        } else {
            null
        }
        val suggestedCalendar = CalneDorInfo(
            suggestedOutboundDate,
            suggestedInboundDate,
            null,
            suggestionDisplayPrice,
            false,
            dateShiftedForSegment != null,
            false
        )
        // Example: outbound requested D and shifted to D+2 gives [requested, suggested] and
        // suggestedDateShiftIndex 1. Shifted to D itself, it gives [suggested] and index 0. With
        // no shift it gives [requested] and no suggestion.
        val shownCalendars = when {
            dateShiftedForSegment == null -> listOf(requestedCalendar)
            dateShiftedForSegment == (if (segmentIndex == 1) requestedInboundDate else requestedOutboundDate) ->
                // The suggested date equals the requested one, so showing both would only duplicate it.
                listOf(suggestedCalendar)
            else -> listOf(requestedCalendar, suggestedCalendar)
        }
        output[segmentIndex] = FlightSearchContext(
            hasAvailableFlightExceptSelectedDay = dateShiftedForSegment != null,
            calendars = shownCalendars,
            initialIndex = 0,
            suggestedDateShiftIndex = if (dateShiftedForSegment != null) shownCalendars.lastIndex else null
        )
    }

    /**
     * Changes details in place, selecting the given day and dropping the suggestion. Returns false
     * and changes nothing when details is null or the index lies outside its calendars.
     */
    fun clearSuggestion(details: FlightSearchContext?, selectedDateIndex: Int): Boolean {
        val calendar = details?.calendars?.getOrNull(selectedDateIndex) ?: return false
        val details = details ?: return false

        details.initialIndex = selectedDateIndex
        details.suggestedDateShiftIndex = null
        details.hasAvailableFlightExceptSelectedDay = false
        return true
    }

    fun withRequestedDate(
        result: CalendarMergeResult,
        requestedDate: String?,
        suggestedCalendar: CalneDorInfo,
        targetSegmentIndex: Int
    ): CalendarMergeResult {
        // With a null requestedDate this finds the first calendar whose segment date is null, or
        // gives -1 when there is none.
        val requestedIndex = result.calendars.indexOfFirst { dateOf(it, targetSegmentIndex) == requestedDate }
        if (requestedDate == null || requestedIndex >= 0) {
            return result.copy(requestedIndex = requestedIndex)
        }

        // The requested calendar is a copy of the suggested one with only this segment's date
        // replaced and its price and banner cleared. It goes first, so every later index moves up
        // by one.
        val requestedCalendar = withSegmentDate(suggestedCalendar, targetSegmentIndex, requestedDate)
        return result.copy(
            calendars = listOf(requestedCalendar) + result.calendars,
            suggestedIndex = result.suggestedIndex + 1,
            requestedIndex = 0
        )
    }

    /**
     * Only the first calendar whose segment date matches is updated. A calendar with no match goes
     * in front with offset 1, so a caller's stored index still points at the same calendar.
     */
    fun mergeCalendars(
        calendars: List<CalneDorInfo>,
        suggestedCalendar: CalneDorInfo,
        targetSegmentIndex: Int
    ): CalendarMergeResult {
        val matchingIndex =
            calendars.indexOfFirst { dateOf(it, targetSegmentIndex) == dateOf(suggestedCalendar, targetSegmentIndex) }
        if (matchingIndex < 0) {
            val calendars = listOf(suggestedCalendar) + calendars
            return CalendarMergeResult(calendars, suggestedIndex = 0, initialIndexOffset = 1)
        }

        val calendars = calendars.mapIndexed { index, calendar ->
            // The matching calendar takes the suggested price and shows the banner.
            if (index != matchingIndex) calendar else calendar.copy(
                displayPrice = suggestedCalendar.displayPrice,
                showEvlarexBanner = true,
            )
        }
        return CalendarMergeResult(calendars, matchingIndex)
    }

    /**
     * Any segmentIndex other than 1 is treated as outbound, here and in dateOf.
     */
    fun withSegmentDate(
        calendar: CalneDorInfo,
        segmentIndex: Int,
        requestedDate: String
    ): CalneDorInfo {
        return if (segmentIndex == 1) {
            calendar.copy(returnDate = requestedDate, displayPrice = null, showEvlarexBanner = false)
        } else {
            calendar.copy(departureDate = requestedDate, displayPrice = null, showEvlarexBanner = false)
        }
    }

    fun dateOf(calendar: CalneDorInfo, segmentIndex: Int): String? {
        return if (segmentIndex == 1) calendar.returnDate else calendar.departureDate
    }
}
