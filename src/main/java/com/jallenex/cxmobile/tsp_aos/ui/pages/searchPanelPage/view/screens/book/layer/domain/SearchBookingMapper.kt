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
        val firstInfo = segments?.getOrNull(0)?.infoBar
        val originCode = firstInfo?.originCode ?: ""
        val destCode = firstInfo?.destinationCode ?: ""

        // Segments whose date is empty are dropped, but segmentIndex keeps the original position.
        // Skipping the second of three segments therefore gives indices 0 and 2.
        val segmentList = segments?.mapIndexedNotNull { index, seg ->
            val dateStr = seg.infoBar.date
            // The date is read as "yyyy-MM-dd'T'HH:mm:ss", and only the date part is kept. For
            // example, "2024-05-01T13:45:00" becomes 2024-05-01.
            val departDate = parseDateTime(dateStr) ?: return@mapIndexedNotNull null
            SearchSegmentData(
                segmentIndex = index,
                originCode = seg.infoBar.originCode,
                originDisplayName = seg.infoBar.originCode,
                originCityCode = "",
                originAirport = "",
                originContryCode = "",
                destinationCode = seg.infoBar.destinationCode,
                destinationDisplayName = seg.infoBar.destinationCode,
                destinationCityCode = "",
                destinationAirport = "",
                destinationCountryCode = "",
                departDate = departDate
            )
        } ?: emptyList()

        val deepLink = DeepLinkBookingData(
            data = SearchFlightData(
                tripType = request?.tripType ?: TripType.RETURN,
                cabinClass = segments?.getOrNull(0)?.fareClass?.cabinClass
                    ?: FareClass.ECONOMY,
                origin = originCode,
                originCode = originCode,
                originName = "",
                originCityCode = "",
                originCountryCode = "",
                destination = destCode,
                destinationCode = destCode,
                destinationName = "",
                destinationCityCode = "",
                destinationCountryCode = "",
                departDate = parseDateTime(firstInfo?.date ?: ""),
                returnDate = parseDateTime(segments?.getOrNull(1)?.infoBar?.date ?: ""),
                adultCount = request?.adultCount ?: 0,
                youngAdultCount = request?.youngAdultCount ?: 0,
                childCount = request?.childrenCount ?: 0,
                infantCount = request?.infantCount ?: 0,
                segments = segmentList
            ),
            bundles = segments?.map { it.infoBar.hashValue } ?: emptyList(),
            entryType = SearchEntryType.FAVORITE_FLIGHT
        )

        return MainBookingData(deepLinkData = deepLink)
    }

    companion object {
        /**
         * An empty string gives null, but any other text not in this pattern makes LocalDate.parse
         * throw instead of returning null.
         */
        private fun parseDateTime(s: String): LocalDate? {
            if (s.isEmpty()) return null
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            return LocalDate.parse(s, formatter)
        }
    }
}
