/*
 * Picks the booking source in MainBookingData, normal before deep link, and copies that source's
 * search data into the shared booking context as the draft, then marks the search panel as ready
 * to restore. The caller gets the simple class name of the chosen booking type. It gets null when
 * neither source is set or when the chosen search has no segments.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.DeepLinkBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.NormalBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

/**
 * Resolves the booking type from [MainBookingData] and updates the booking context draft.
 */
internal class BookingTypeResolver {

    /**
     * Updates the active booking draft with fresh search data and returns
     * the booking type class name.
     * Returns null if there is no booking data or its search has no segments.
     */
    fun resolveBookingTypeName(data: MainBookingData): String? {
        // Branches do not fall through. When normal is set but its search has no segments, the
        // result is null even if deepLink holds segments, because deepLink is never checked once
        // normal is non-null.
        return when {
            // takeIf runs updateSearchFlight as part of the check, so the booking draft is written
            // here. A false result turns the class name into null.
            data.normal != null ->
                NormalBookingData::class.simpleName
                    ?.takeIf { updateSearchFlight(data.normal.searchFlightData) }

            data.deepLink != null ->
                DeepLinkBookingData::class.simpleName
                    ?.takeIf { updateSearchFlight(data.deepLink.searchFlightData) }

            else -> null
        }
    }

    private fun updateSearchFlight(searchFlightData: SearchFlightData): Boolean {
        val segments = searchFlightData.segments
        // An empty segment list leaves the booking context untouched, so neither the draft nor the
        // restore mark changes.
        if (segments.isEmpty()) return false
        // Builds a new SearchFlightData that copies every field of the input, reusing the same
        // segments list.
        val updated = SearchFlightData(
            tripType = searchFlightData.tripType,
            cabinClass = searchFlightData.cabinClass,
            originAirportCode = searchFlightData.originAirportCode,
            rawOriginAirportCode = searchFlightData.rawOriginAirportCode,
            originCityName = searchFlightData.originCityName,
            originCityCode = searchFlightData.originCityCode,
            originCountryCode = searchFlightData.originCountryCode,
            destinationAirportCode = searchFlightData.destinationAirportCode,
            rawDestinationAirportCode = searchFlightData.rawDestinationAirportCode,
            destinationCityName = searchFlightData.destinationCityName,
            destinationCityCode = searchFlightData.destinationCityCode,
            destinationCountryCode = searchFlightData.destinationCountryCode,
            departureDate = searchFlightData.departureDate,
            returningDate = searchFlightData.returningDate,
            selectedAdults = searchFlightData.selectedAdults,
            selectedYoungAdults = searchFlightData.selectedYoungAdults,
            selectedChildren = searchFlightData.selectedChildren,
            selectedInfants = searchFlightData.selectedInfants,
            promotionCode = searchFlightData.promotionCode,
            segments = segments
        )
        // The draft is stored before the restore-ready mark, so the mark is set only after a draft
        // with segments is in place.
        ApiCaller.bookingContext.setBookingDraft(updated)
        ApiCaller.bookingContext.markSearchPanelRestoreReady()
        return true
    }
}
