package promotionapi

import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesResponse
import com.jallenex.mobile.services.promotionService.dataModel.TravelInsuranceDetailRequest
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningEventDestinationResponse
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service of the promotion and personalisation back end (built by
 * app.promotion.InsuranceDetailService); the version goes in the path, the screen size in the
 * "screenSize" header.
 */
interface PromotionService {

    @GET("{apiVersion}/destinations/{origin}")
    fun fetchDestinations(
        @Path("apiVersion") apiVersion: String,
        @Header("screenSize") screenSize: String,
        @Path("origin") origin: String,
        @Query("departureDate") departureDate: String,
        @Query("needAllCabins") needAllCabins: String,
    ): Call<DestinationListingResponse>

    @GET("{apiVersion}/tripPlanning/eventDestinations/{origin}")
    fun fetchTripPlanningEventDestinations(
        @Path("apiVersion") apiVersion: String,
        @Header("screenSize") screenSize: String,
        @Path("origin") cityCode: String,
        @Query("departureDate") departureDate: String,
    ): Call<TripPlanningEventDestinationResponse>

    @GET("{apiVersion}/inspiration")
    fun fetchInspiration(
        @Path("apiVersion") UDC_apiVersion: String,
        @Query("cityCode") cityCode: String,
        @Header("screenSize") UDC_screenSize: String,
    ): Call<InspirationModel>

    @GET("{apiVersion}/journeyTimeline/tips")
    fun fetchJourneyTimelineTips(
        @Path("apiVersion") UDC_apiVersion: String,
        @Query("cityCode") cityCode: String,
        @Header("screenSize") UDC_screenSize: String,
        @QueryMap journeyTimelineTipsRequest: Map<String, String>,
    ): Call<JourneyTimelineTipMessagesResponse>

    @POST("v1/travelInsurance/detail")
    fun fetchTravelInsuranceDetail(
        @Body request: TravelInsuranceDetailRequest,
    ): Call<TripPlanningInsuranceDetailResponse>
}
