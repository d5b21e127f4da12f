/*
 * Builds a calendar price request for an origin and destination. It returns the repository's price
 * map paired with the caller's key, so callers can match each result to its request.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.FareClass
import app.fare.model.TripType
import app.privivio.PriviVioRequest
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import travel.dates.DatePrice

class CalendarPriceFetcher(private val repository: PriceRepository) {
    suspend fun fetchCalendarPrices(key: String, cabinClass: FareClass, tripType: TripType, originCityCode: String, destinationCityCode: String)
            : Pair<String, ResultWrapper<Map<String, DatePrice>>?> {
        return try {
            val request = PriviVioRequest(
                cabin = cabinClass.requestType,
                origin = originCityCode,
                deptDate = if (tripType == TripType.ONE_WAY) LocalDate.now().toString() else null,
                destination = destinationCityCode,
                tripType = tripType.value
            )
            key to repository.fetchCalendarPrices(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure yields a null result under the same key rather than throwing.
            key to null
        }
    }
}
