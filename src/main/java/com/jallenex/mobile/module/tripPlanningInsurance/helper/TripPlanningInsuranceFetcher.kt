/*
 * Contract for loading insurance detail for an optional booking. Failures come back as a Result
 * holding one of the two nested exceptions, one for offline and one for service errors.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.helper

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse

interface TripPlanningInsuranceFetcher {
    suspend fun fetchDetail(booking: MmbBookingModel?): Result<TripPlanningInsuranceDetailResponse>

    class NetworkUnavailableException : Exception()

    class ServiceFailureException : Exception()
}
