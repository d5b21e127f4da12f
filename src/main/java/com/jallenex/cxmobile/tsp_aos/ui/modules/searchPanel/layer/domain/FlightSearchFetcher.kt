package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import travel.dates.DatePrice
import app.fare.model.FareClass
import app.fare.model.TripType
import app.privivio.PriviVioRequest
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches calendar prices for a flight search, paired with the given key
 */
class FlightSearchFetcher(private val repository: PriceRepository) {
    
    /**
     * The key is returned with every result so the caller can match responses to requests that may
     * complete out of order.
     */
    suspend fun fetchFlights(
        key: String,
        cabinClass: FareClass,
        tripType: TripType,
        originCityCode: String,
        destinationCityCode: String,
        departingDate: LocalDate,
        returningDate: LocalDate?
    ): Pair<String, DataResult<Map<String, DatePrice>>?> {
        return try {
            val request = PriviVioRequest(
                cabin = cabinClass.requestType,
                origin = originCityCode,
                deptDate = departingDate.toString(),
                returnDate = returningDate?.toString(),
                destination = destinationCityCode,
                tripType = tripType.value
            )
            key to repository.fetchCalendarPrices(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other thrown exception yields a null result rather than a failure, so callers must treat
            // null separately.
            key to null
        }
    }
}
