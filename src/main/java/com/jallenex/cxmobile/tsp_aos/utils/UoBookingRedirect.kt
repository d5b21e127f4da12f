/*
 * Builds a partner booking-page URL from the app locale and a UORedirectParams search, then hands
 * it to UrlLauncher to open outside the app.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils

/**
 * Redirects to the UO flight booking page.
 */
object UoBookingRedirect {
    fun redirectToUoBooking(context: Context, uoRedirectParams: UORedirectParams) {
        // 1. Base URL
        var baseUrl = "https://booking.partner-airline.example/"
        val appLocale = AppLocaleUtils.getLocale(context)

        // A locale such as "en_HK" becomes the path segment "en-HK", giving
        // ".../en-HK/flight-booking/select".
        baseUrl += "${appLocale.replace("_", "-")}/flight-booking/select"

        var queryParams = "OriginStation=${uoRedirectParams.originCode}"
        queryParams =
            queryParams + "&DestinationStation=${uoRedirectParams.destinationCode}"
        queryParams += "&DepartureDate=${uoRedirectParams.departureDate}"

        // 2. Query Parameter
        if (uoRedirectParams.returnDate != null) queryParams =
            queryParams + "&ReturnDate=${uoRedirectParams.returnDate}"
        // Example: 2 adults, 0 children and 1 infant add "&Adults=2&Infants=1". Origin,
        // destination, departure date and SearchType are always present. Values are appended as
        // given, without URL encoding.
        if (uoRedirectParams.numOfAdult > 0) queryParams =
            queryParams + "&Adults=${uoRedirectParams.numOfAdult}"
        if (uoRedirectParams.numOfChild > 0) queryParams =
            queryParams + "&Children=${uoRedirectParams.numOfChild}"
        if (uoRedirectParams.numOfInfant > 0) queryParams =
            queryParams + "&Infants=${uoRedirectParams.numOfInfant}"
        queryParams = queryParams + "&SearchType=${uoRedirectParams.searchType}"

        // Full URL
        val fullUrl = "$baseUrl?$queryParams"

        // If the built string fails validateUrl, nothing opens and no error is raised.
        UrlLauncher.openExternalUrl(context, fullUrl)
    }
}
