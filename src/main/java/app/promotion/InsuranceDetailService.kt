/*
 * Builds a PromotionService client and enqueues one request for destination listings,
 * trip-planning event destinations, inspiration, journey timeline tips or travel insurance
 * details. Each public fetch method creates a fresh client through ServiceFactory, using one of
 * the two URL helpers for the base URL. It adds a TokenRefreshInterceptor, builds the client, and
 * enqueues the call with the caller's ResultListener wrapped in a NetworkCallback. Nothing is kept
 * between calls, so the methods can be called in any order.
 */
package app.promotion

import android.content.Context
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.ApiUrls
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesRequestDataModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesResponse
import com.jallenex.mobile.services.promotionService.dataModel.TravelInsuranceDetailRequest
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningEventDestinationResponse
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse
import promotionapi.PromotionService

object InsuranceDetailService {

    /**
     * Fallback origin for the two destination listing calls when the caller's city code is blank.
     */
    private const val DEFAULT_TRIP_PLANNING_ORIGIN = "HKG"
    /**
     * Path prefix for the personalisation base URL, which only the travel insurance call uses.
     */
    const val PERSONALISATION_API_PREFIX = "personalisation-mobile/"
    /**
     * Path prefix for the promotion base URL, which every call except travel insurance uses.
     */
    const val PROMOTION_API_PREFIX = "promotion-mobile/"
    /**
     * Only the two destination listing calls send this version; the other promotion calls send
     * APP_DEFAULT_API_VERSION.
     */
    const val PROMOTION_API_VERSION = "v2"
    const val PROMOTION_API_VERSION_V1 = "v1"
    const val HEADER_SCREEN_SIZE = "screenSize"
    const val APP_DEFAULT_API_VERSION = "v1"
    const val DEFAULT_CITY_CODE = "ZZZ"

    /**
     * Requests destination listings for an origin and a departure date. It always sends "false" in
     * the slot where getDestinationsWithCabins passes needAllCabins.
     */
    @JvmStatic
    fun getDestinations(context: Context,
                        cityCode: String,
                        departureDate: String,
                        screenSize: String,
                        callback: NetworkCallback.ResultListener<DestinationListingResponse>) {

        val service = ServiceFactory.createService(
            context,
            getPromotionApiUrl(),
            PromotionService::class.java).addInterceptor(
            TokenRefreshInterceptor(context)).build()

        // Trimming before the emptiness check makes whitespace count as blank: "  " becomes HKG,
        // while " ABC " is sent as "ABC".
        val origin = cityCode.trim().ifEmpty { DEFAULT_TRIP_PLANNING_ORIGIN }

        service.fetchDestinations(PROMOTION_API_VERSION,
            screenSize,
            origin,
            departureDate,
            "false").enqueue(NetworkCallback(context, callback))
    }

    /**
     * Sends the same request as getDestinations, except that the caller's needAllCabins string
     * goes through unchanged instead of "false".
     */
    @JvmStatic
    fun getDestinationsWithCabins(context: Context,
                        cityCode: String,
                        departureDate: String,
                        screenSize: String,
                                  needAllCabins: String,
                        callback: NetworkCallback.ResultListener<DestinationListingResponse>) {

        val service = ServiceFactory.createService(
            context,
            getPromotionApiUrl(),
            PromotionService::class.java).addInterceptor(
            TokenRefreshInterceptor(context)).build()

        val origin = cityCode.trim().ifEmpty { DEFAULT_TRIP_PLANNING_ORIGIN }

        service.fetchDestinations(PROMOTION_API_VERSION,
            screenSize,
            origin,
            departureDate,
            needAllCabins).enqueue(NetworkCallback(context, callback))
    }

    /**
     * Unlike the listing calls, this passes cityCode untrimmed with no fallback origin and sends
     * APP_DEFAULT_API_VERSION. Its parameters put screenSize before cityCode, the reverse of
     * getDestinations.
     */
    @JvmStatic
    fun getTripPlanningEventDestinations(context: Context,
                                         screenSize: String,
                                         cityCode: String,
                                         departureDate: String,
                                         callback: NetworkCallback.ResultListener<TripPlanningEventDestinationResponse>) {
        val service = ServiceFactory.createService(
            context,
            getPromotionApiUrl(),
            PromotionService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()

        service.fetchTripPlanningEventDestinations(APP_DEFAULT_API_VERSION,
            screenSize,
            cityCode,
            departureDate).enqueue(NetworkCallback(context, callback))
    }

    @JvmStatic
    fun getInspiration(context: Context,
                       screenSize: String,
                       callback: NetworkCallback.ResultListener<InspirationModel>) {
        val service = ServiceFactory.createService(
            context,
            getPromotionApiUrl(),
            PromotionService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()

        // The named arguments tie each value to its parameter; the city code is fixed, and only
        // the screen size changes from call to call.
        service.fetchInspiration(cityCode = "",
            UDC_apiVersion = APP_DEFAULT_API_VERSION,
            UDC_screenSize = screenSize)
            .enqueue(NetworkCallback(context, callback))
    }

    @JvmStatic
    fun getJourneyTimelineTips(context: Context,
                               screenSize: String,
                               journeyTimelineMessageRequest: JourneyTimelineTipMessagesRequestDataModel,
                               callback: NetworkCallback.ResultListener<JourneyTimelineTipMessagesResponse>)
    {
        val service = ServiceFactory.createService(
            context,
            getPromotionApiUrl(),
            PromotionService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()

        // The request model is sent as the result of its toDict() conversion, not as the model
        // object.
        service.fetchJourneyTimelineTips(cityCode = "",
            UDC_apiVersion = APP_DEFAULT_API_VERSION,
            UDC_screenSize = screenSize,
            journeyTimelineTipsRequest = journeyTimelineMessageRequest.toDict())
            .enqueue(NetworkCallback(context, callback))
    }

    /**
     * Uses the personalisation base URL instead of the promotion one and sends the request object
     * as it is, with no version or screen size.
     */
    @JvmStatic
    fun getTravelInsuranceDetail(context: Context,
                                 request: TravelInsuranceDetailRequest,
                                 callback: NetworkCallback.ResultListener<TripPlanningInsuranceDetailResponse>
    ) {
        val service = ServiceFactory.createService(
            context,
            getPersonalisationApiUrl(),
            PromotionService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()

        service
            .fetchTravelInsuranceDetail(request)
            .enqueue(NetworkCallback(context, callback))
    }

    /**
     * Both URL helpers delegate to ApiUrls.buildApiUrlAlt and differ only in the prefix they pass.
     */
    fun getPersonalisationApiUrl(): String {
        return ApiUrls.buildApiUrlAlt(PERSONALISATION_API_PREFIX)
    }

    fun getPromotionApiUrl(): String {
        return ApiUrls.buildApiUrlAlt(PROMOTION_API_PREFIX)
    }

}
