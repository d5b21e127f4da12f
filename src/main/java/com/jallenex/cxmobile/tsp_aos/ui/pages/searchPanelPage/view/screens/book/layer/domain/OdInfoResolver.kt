/*
 * Resolves airport details for a trip's origin and destination codes. It looks up the origin
 * first; only when that lookup gives no error, a destination code is set and the origin has a
 * non-empty raw code does it fetch the origin's destinations and search for a matching airport. An
 * error from either fetch ends the call with a Failure that carries whatever was found up to that
 * point. Otherwise it returns a Success whose destination may still be null. Every use case is
 * created fresh for each call around the same shared cache.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.AirportInfoUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.AirportSearchUseCase
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.DestinationsUseCase
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import core.error.APIServiceFailedModel

/**
 * Resolves Origin and Destination airport info for a [BookTripModel].
 *
 * Strategy:
 *  1. Derive origin/destination codes from [BookTripModel].
 *  2. Call [AirportInfoUseCase] to get origin info.
 *  3. If a destination code is set, fetch the origin's destinations and look up
 *     the destination info with [AirportSearchUseCase].
 */
class OdInfoResolver(private val repository: AirportSearchCache) {

    suspend fun resolveOdInfo(bookTrip: BookTripModel): OdResult {
        // These are filled in as each step finds data, and both result types return them, so
        // partial data is kept on failure.
        var origin: SearchPanelOriginDestination? = null
        var destination: SearchPanelOriginDestination? = null
        var terminalFailure: APIServiceFailedModel? = null

        val originCode = bookTrip.originAirportCode
        val originResult = AirportInfoUseCase(repository)
            .fetchAirportInfo(repository.hasOriginAirports(), originCode)
        // A null result sets neither origin nor failure, so the call ends in a Success with both
        // values null.
        originResult?.let { result ->
            if (result.isSuccess) {
                result.rawValue?.let { info -> origin = info }
            }
            // The error is checked apart from isSuccess, so a result that has both a value and an
            // error sets origin and still fails.
            result.error?.let {
                terminalFailure = it
            }
        }

        // Returning here means destination is always null in this Failure.
        if (terminalFailure != null) {
            return OdResult.Failure(
                failure = terminalFailure,
                originInfo = origin,
                destinationInfo = destination
            )
        }

        origin?.let { originInfo ->
            val destinationCode = bookTrip.destinationAirportCode
            if (!destinationCode.isNullOrEmpty()) {
                // An empty raw code counts as missing: the destination lookup is skipped and the
                // call still succeeds.
                val originRawCode = originInfo.rawAirportCode?.takeIf { it.isNotEmpty() }
                if (originRawCode != null) {
                    val destinationResult = DestinationsUseCase(repository)
                        .fetchDestinations(originRawCode)
                    if (destinationResult?.isSuccess == true && destinationResult.rawValue != null) {
                        // Only an exact portCode match from the search's second list is kept; for
                        // example, searching "AB" keeps "AB" but not "ABC". With no match,
                        // destination stays null and the result is still Success.
                        destination = AirportSearchUseCase(repository)
                            .searchAirports(
                                isOrigin = false,
                                query = destinationCode,
                                originAirportCode = originRawCode
                            ).second
                            .firstOrNull { it.portCode == destinationCode }
                            ?.let { airport ->
                                SearchPanelOriginDestination(
                                    airportCode = airport.portCode,
                                    cityName = airport.cityName,
                                    shortName = airport.shortName,
                                    countryCode = airport.countryCode,
                                    cityCode = airport.cityCode,
                                    rawAirportCode = airport.rawAirportCode,
                                    countryName = airport.country,
                                    portType = airport.portType
                                )
                            }
                    }
                    // An error from the destinations fetch fails the call even when that result
                    // also reported success.
                    destinationResult?.error?.let {
                        terminalFailure = it
                    }
                    if (terminalFailure != null) {
                        return OdResult.Failure(
                            failure = terminalFailure,
                            originInfo = origin,
                            destinationInfo = destination
                        )
                    }
                }
            }
        }

        return OdResult.Success(
            originInfo = origin,
            destinationInfo = destination
        )
    }
}
