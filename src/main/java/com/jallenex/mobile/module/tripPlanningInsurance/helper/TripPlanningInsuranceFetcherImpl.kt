/*
 * Turns the callback-based InsuranceDetailService call into a suspend function. fetchDetail first
 * checks connectivity. It then builds a request, adding booking details only when
 * TripPlanningInsuranceMapper reports a Hong Kong origin. Next it starts the service call and
 * suspends on a CompletableDeferred, which DetailResponseCallback completes with either the
 * response body or a ServiceFailureException.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.helper

import android.content.Context
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.TravelInsuranceDetailRequest
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse
import kotlinx.coroutines.CompletableDeferred
import app.api3.NetworkCallback
import app.promotion.InsuranceDetailService
import retrofit2.Response
import app.booking3.AppUtils

class TripPlanningInsuranceFetcherImpl(
    private val context: Context,
) : TripPlanningInsuranceFetcher {

    /**
     * Adapts the listener to the deferred. A CompletableDeferred keeps only its first completion,
     * so any later complete call is ignored.
     */
    private class DetailResponseCallback(
        private val deferredCompletable: CompletableDeferred<Result<TripPlanningInsuranceDetailResponse>>,
    ) : NetworkCallback.ResultListener<TripPlanningInsuranceDetailResponse> {

        // A response without a body counts as a service failure
        override fun onSuccess(response: Response<TripPlanningInsuranceDetailResponse>) {
            response.body()?.let { deferredCompletable.complete(Result.success(it)) }
                ?: deferredCompletable.complete(
                    Result.failure(TripPlanningInsuranceFetcher.ServiceFailureException()),
                )
        }

        /**
         * The details in ApiServiceFailure are dropped, and every error becomes the same
         * ServiceFailureException.
         */
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            deferredCompletable.complete(
                Result.failure(TripPlanningInsuranceFetcher.ServiceFailureException()),
            )
        }

        /**
         * Loading UI is not handled by this fetcher.
         */
        override fun hideLoading() = Unit
    }

    override suspend fun fetchDetail(booking: MmbBookingModel?): Result<TripPlanningInsuranceDetailResponse> {
        // When offline, the method returns at once, without building a request or calling the
        // service.
        if (!AppUtils.isNetworkAvailable(context)) {
            return Result.failure(TripPlanningInsuranceFetcher.NetworkUnavailableException())
        }
        val locale = AppLocaleUtils.getLocale(context)
        val membershipType = LrpLoginUtil.getTierCode(context)
        // The deferred must exist before the call so the callback has something to complete.
        val deferredCompletable = CompletableDeferred<Result<TripPlanningInsuranceDetailResponse>>()
        // Booking details are only sent for eligible bookings
        val request = if (TripPlanningInsuranceMapper.isHongKongOrigin(booking)) {
            // A null booking or null segments yields an empty list here.
            val segments = booking?.segments.orEmpty()
            // Origin and destination codes are collected per segment. For example, HKG→NRT and
            // NRT→HKG give [HKG, NRT, NRT, HKG]. Duplicates are kept, and blanks from missing
            // codes are dropped.
            val segmentCodes = segments.flatMap { segment ->
                listOf(
                    segment.odPair?.origin?.code.orEmpty(),
                    segment.odPair?.destination?.code.orEmpty(),
                )
            }.filter { it.isNotBlank() }
            // Only the first segment is searched for the primary passenger. If none is found, both
            // name fields are null.
            val primaryPassenger = segments.firstOrNull()?.segmentPassengers?.firstOrNull {
                it.isPrimaryPassenger
            }
            TravelInsuranceDetailRequest(
                rloc = booking?.bookingReference,
                familyName = primaryPassenger?.familyName,
                givenName = primaryPassenger?.givenName,
                airportCodes = segmentCodes,
                locale = locale,
                userTier = membershipType,
            )
        } else {
            // Other bookings send only the locale and the tier.
            TravelInsuranceDetailRequest(
                locale = locale,
                userTier = membershipType,
            )
        }
        InsuranceDetailService.getTravelInsuranceDetail(
            context,
            request,
            DetailResponseCallback(deferredCompletable),
        )
        // This suspends until the callback completes the deferred. If the callback never fires, it
        // stays suspended until the coroutine is cancelled.
        return deferredCompletable.await()
    }
}
