/*
 * Fetches one display price for a fully specified search and returns the caller's key, the
 * currency and the display price. It returns null when inputs are missing, the call fails or no
 * price matches.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.FareClass
import app.fare.model.TripType
import app.privivio.PriviVioRequest
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository

class FareSummaryUseCase(private val repository: PriceRepository) {
    suspend fun fetchFareSummary(
        key: String,
        cabinClass: FareClass,
        tripType: TripType,
        departingDate: String?,
        returningDate: String?,
        originCityCode: String?,
        destinationCityCode: String?
    ): Triple<String, String, String>? {

        // Return and stopover trips also need a return date; one-way and multi-city trips need
        // only the departure date.
        if (departingDate.isNullOrEmpty() || ((returningDate.isNullOrEmpty() && (tripType == TripType.RETURN || tripType == TripType.STOPOVER)))
            || originCityCode.isNullOrEmpty() || destinationCityCode.isNullOrEmpty()){
            return null
        }

        val request = PriviVioRequest(
            cabin = cabinClass.requestType,
            origin = originCityCode,
            deptDate = departingDate,
            returnDate = returningDate,
            destination = destinationCityCode,
            tripType = tripType.value,
        )

        val result = repository.fetchDisplayPrices(request)
        // Prices are keyed by date. One-way and multi-city trips read the departure date; other
        // trip types read the return date, or an empty key if it is null.
        val priceKey = if (tripType == TripType.ONE_WAY || tripType == TripType.MULTI_CITY) departingDate else returningDate.orEmpty()
        return if (result.isSuccess) {
            result.valueOrNull?.get(priceKey)?.let { price ->
                Triple(key, price.currency, price.displayPrice.orEmpty())
            }
        } else {
            null
        }
    }
}
