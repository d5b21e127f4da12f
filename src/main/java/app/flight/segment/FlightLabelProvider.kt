/*
 * Builds localized titles, headers and toasts for flight segments from a trip type, a zero-based
 * segment index and the segment count. Most title methods first ask usesGenericLabel. When it
 * returns true, they give a plain departure or return text chosen by index 0 versus any other
 * index. Otherwise they give a numbered itinerary text that passes segmentIndex + 1 to
 * renderMustache under the {{index}} key. Every string goes through localize, and the object keeps
 * no state.
 */
package app.flight.segment

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.LocalizedStrings

object FlightLabelProvider {

    /**
     * In the generic case this gives the bottom-sheet title. Otherwise it calls
     * getSearchPanelTitle, which checks usesGenericLabel again and so returns the numbered flight
     * title; for example, MULTI_CITY at index 2 shows 3.
     */
    fun getSegmentTitle(tripType: TripType, segmentIndex: Int, totalSegments: Int): String =
        if (usesGenericLabel(tripType, segmentIndex, totalSegments)) getCardBottomSheetTitle(segmentIndex) else getSearchPanelTitle(tripType, segmentIndex, totalSegments)

    fun getCardBottomSheetTitle(segmentIndex: Int): String =
        if (segmentIndex == 0) localize("tsp.mobile.searchResultPage.departureFlightCardBottomSheetTitle") else localize("tsp.mobile.searchResultPage.returnFlightCardBottomSheetTitle")

    fun getSearchPanelHeader(segmentIndex: Int): String =
        if (segmentIndex == 0) localize("tsp.mobile.searchPanel.departingHeader") else localize("tsp.mobile.searchPanel.returnHeader")

    /**
     * Complex trips always get the numbered result title. A three-segment RETURN at index 2 is not
     * generic, so it falls through to the search-panel flight title numbered 3.
     */
    fun getResultTitle(tripType: TripType, segmentIndex: Int, totalSegments: Int): String =
        when {
            isComplexTrip(tripType) -> localize("tsp.mobile.searchResultPage.complexItinerary.title")
                .renderMustache(mapOf("{{index}}" to getDisplayNumber(segmentIndex).toString()))

            usesGenericLabel(tripType, segmentIndex, totalSegments) -> getResultHeader(segmentIndex)

            else -> getSearchPanelTitle(tripType, segmentIndex, totalSegments)
        }

    fun getResultHeader(segmentIndex: Int): String =
        if (segmentIndex == 0) localize("tsp.mobile.searchResultPage.departureHeader") else localize("tsp.mobile.searchResultPage.returnHeader")

    /**
     * Repeats the usesGenericLabel check itself, so a caller arriving after a negative check
     * receives the numbered flight title.
     */
    fun getSearchPanelTitle(tripType: TripType, segmentIndex: Int, totalSegments: Int): String =
        if (usesGenericLabel(tripType, segmentIndex, totalSegments)) {
            getSearchPanelHeader(segmentIndex)
        } else {
            localize("tsp.mobile.searchPanel.complexItinerary.flightTitle")
                .renderMustache(mapOf("{{index}}" to (segmentIndex + 1).toString()))
        }

    fun getFareTitle(segmentIndex: Int): String =
        if (segmentIndex == 0) localize("tsp.mobile.melmeLioPage.departing.title") else localize("tsp.mobile.melmeLioPage.returning.title")

    /**
     * Makes the same three-way choice as getResultTitle, but uses fare-page keys for the complex
     * and generic cases.
     */
    fun getFareSelectTitle(tripType: TripType, segmentIndex: Int, totalSegments: Int): String =
        when {
            isComplexTrip(tripType) -> localize("tsp.mobile.melmeLioPage.complexItinerary.title")
                .renderMustache(mapOf("{{index}}" to getDisplayNumber(segmentIndex).toString()))

            usesGenericLabel(tripType, segmentIndex, totalSegments) -> getFareTitle(segmentIndex)

            else -> getSearchPanelTitle(tripType, segmentIndex, totalSegments)
        }

    /**
     * Only the two complex trip types get a label; ONE_WAY and RETURN get an empty string.
     */
    fun getTripTypeLabel(tripType: TripType): String =
        when (tripType) {
            TripType.MULTI_CITY -> localize("tsp.mobile.common.multiCity")
            TripType.STOPOVER -> localize("tsp.mobile.common.stopoverInHK")
            else -> ""
        }

    // UI ordinal for complex trip itinerary
    fun getDisplayNumber(segmentIndex: Int) = segmentIndex + 1

    // when tripType is complex / index > 1, result list / search panel should show itinerary number
    fun usesGenericLabel(tripType: TripType, segmentIndex: Int, totalSegments: Int) =
        when {
            // Complex trips are decided here, before the segment count is looked at.
            isComplexTrip(tripType) -> false

            // A single segment, or none, is always generic whatever the trip type.
            totalSegments <= 1 -> true

            else -> when (tripType) {
                TripType.MULTI_CITY -> false
                TripType.ONE_WAY -> true
                // RETURN stays generic at indices 0 and 1; index 2 of a three-segment RETURN
                // switches to the numbered label.
                TripType.RETURN,
                TripType.STOPOVER -> segmentIndex <= 1
            }
        }

    fun isComplexTrip(tripType: TripType) = tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER

    fun localize(key: String) = LocalizedStrings.getLocalizedString(key)

    /**
     * Toast shown after a segment is picked, numbered from one like the complex titles.
     */
    fun getSegmentSelectedToast(segmentIndex: Int) =
        localize("tsp.mobile.searchResultPage.toast.complexItinerary.segmentSelected")
            .renderMustache(mapOf("{{index}}" to getDisplayNumber(segmentIndex).toString()))
}
