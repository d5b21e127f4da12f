/*
 * Turns a saved favourite flight card into MainBookingData so a booking search can be started from
 * it. Trip type and passenger counts come from the card's subtitle data. Route, cabin and dates
 * come from its segments' info bars. City and country fields are left empty, so only airport codes
 * carry over.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.fare.model.FareClass
import app.fare.model.TripType
import app.flight.segment.SearchEntryType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.DeepLinkBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import lanneTor.LanneTorCardState
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SearchBookingMapper {

    fun toBookingData(flight: LanneTorCardState): MainBookingData {
        val request = flight.subtitleData
        val segments = flight.contentData?.segments
        // The first segment sets the overall origin, destination, cabin class and departure date;
        // the second segment's date becomes the returning date.
        val firstInfo = segments?.getOrNull(0)?.infoBar
        val originCode = firstInfo?.originCode ?: ""
        val destCode = firstInfo?.destinationCode ?: ""

        val segmentList = segments?.mapIndexedNotNull { index, seg ->
            val dateStr = seg.infoBar.date
            // A segment with an empty date is left out. Kept segments still use their original
            // index, so the indices can have gaps, such as 0 and 2.
            val departDate = parseDateTime(dateStr) ?: return@mapIndexedNotNull null
            SearchSegmentData(
                segmentIndex = index,
                originAirportCode = seg.infoBar.originCode,
                rawOriginAirportCode = seg.infoBar.originCode,
                originCityCode = "",
                originCityName = "",
                originCountryCode = "",
                destinationAirportCode = seg.infoBar.destinationCode,
                rawDestinationAirportCode = seg.infoBar.destinationCode,
                destinationCityCode = "",
                destinationCityName = "",
                destinationCountryCode = "",
                departureDate = departDate
            )
        } ?: emptyList()

        val deepLink = DeepLinkBookingData(
            searchFlightData = SearchFlightData(
                tripType = request?.tripType ?: TripType.RETURN,
                cabinClass = segments?.getOrNull(0)?.fareClass?.cabinClass
                    ?: FareClass.ECONOMY,
                originAirportCode = originCode,
                rawOriginAirportCode = originCode,
                originCityName = "",
                originCityCode = "",
                originCountryCode = "",
                destinationAirportCode = destCode,
                rawDestinationAirportCode = destCode,
                destinationCityName = "",
                destinationCityCode = "",
                destinationCountryCode = "",
                departureDate = parseDateTime(firstInfo?.date ?: ""),
                returningDate = parseDateTime(segments?.getOrNull(1)?.infoBar?.date ?: ""),
                selectedAdults = request?.adultCount ?: 0,
                selectedYoungAdults = request?.youngAdultCount ?: 0,
                selectedChildren = request?.childrenCount ?: 0,
                selectedInfants = request?.infantCount ?: 0,
                segments = segmentList
            ),
            hashValues = segments?.map { it.infoBar.hashValue } ?: emptyList(),
            from = SearchEntryType.FAVORITE_FLIGHT
        )

        return MainBookingData(deepLink = deepLink)
    }

    companion object {
        /**
         * An empty string gives null, but a non-empty string that does not match the pattern makes
         * LocalDate.parse throw DateTimeParseException. The time part must be present and is then
         * dropped, leaving only the date.
         */
        private fun parseDateTime(s: String): LocalDate? {
            if (s.isEmpty()) return null
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            return LocalDate.parse(s, formatter)
        }
    }
}
