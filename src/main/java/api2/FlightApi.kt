/*
 * Declares a Retrofit service in which each method describes one HTTP call. The verb annotation
 * gives a relative path template, and each parameter's annotation sends it into a path segment,
 * the query string, a header or the serialized body. Callers get back a Call, and nothing is sent
 * until that Call is executed or enqueued. The Retrofit instance that builds the implementation
 * supplies the base URL and the converters for every request and response model. Every path starts
 * with an apiVersion segment and most end with a locale segment, so callers pass both on each
 * call; the interface itself holds no state.
 */
package api2

import app.ancillary.AncillaryPreviewResponse
import app.ancillary2.AncillaryBaggageResponse
import app.ancillary3.TspAncillaryEvlarexResponse
import tsp.ancillary.request.TspAncillaryPreviewRequestModel
import app.bookmark.TspBookmarkFlightRequest
import app.bookmark.model.BookmarkFlightListResponse
import app.bus2.BusScheduleResponse
import app.bus2.BusStationResponse
import app.cart.AncillaryManageInsuranceCartResponse
import app.cart.AncillaryManageInsuranceOrderResponse
import cart2.CartResponse
import app.brilanex.TspManageBrilaNexResponse
import app.deeplink.DeepLinkSessionCreationResponse
import app.featuretoggle.TspFeatureToggleResponse
import app.flight.model.ResponseModelV2
import app.flight.offer.OfferPriceResponse2
import app.flight.search.SearchFlightCIRequestModel
import app.flight.search.SearchFlightRequestModelV2
import app.flightrequest.TspCalneDorComplexItineraryRequest
import app.flightrequest.TspCalneDorRequest
import app.privivio.PriviVioRequest
import app.refund.TspRefundCancelRequest
import app.refund.cancel.TspRefundCancelResponse
import app.retrieve.RetrieveOrderRequest
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse
import app.seatmap.model.TspAncillarySeatSelectionResponse
import app.tsp.ancillary.TspAncillaryBohRequest
import app.tsp.baggage.AncillaryBaggageRequest
import app.tsp.bohresponse.AncillaryBohResponse
import app.tsp.bus.BusScheduleRequest
import app.tsp.bus.BusStationRequest
import app.tsp.cart.CartContext
import app.tsp.price.TspPriviVioResponse
import app.tsp.request.ShortFareRulesRequest
import app.tsp.session.SessionExtendResponse
import app.tsp.verify.VerifyOrderRequest
import tsp.refund.eligibility.TspRefundCancelSplitEligibilityRequest
import flight.booking.FlightBookingAirport
import flight.booking.FlightBookingAirportListResponse
import calnedor.TspCalneDorResponse
import cart.BrilaNexRequest
import fare.model.ShortFareRulesResponse
import evlarex.EvlarexRequest
import model.refund.RefundCancelConfirmationResponse
import model.refundsplit.RefundCancelSplitEligibilityResponse
import phone.OrderCreateRequestV2
import promotion.otp.OtpRequestCodeResponse
import promotion.otp.OtpVerifyCodeResponse
import retrofit2.Call
import tsp.ancillary.AncillaryRemoveAllRequest
import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel
import tsp.ancillary2.ManageCartInsuranceRequest
import tsp.ancillary2.ManageOrderInsuranceRequest
import tsp.atc.refund.TspAtcRefundCancelConfirmationRequest
import tsp.fare.LongFareRulesResponse
import tsp.model.TspRetrieveOrderResponseModel
import tsp.offer.request.TspOfferPriceForMultiCityRequestModel
import tsp.offer.request.TspOfferPriceRequestModelV2
import tsp.order.polling.CreateOrderPollingResponse
import tsp.order.polling.QueryOrderPollingResponse
import tsp.payment.VerifyOrderResponse
import tsp.promotion.OtpCodeRequest
import tsp.promotion.TspPromotionOtpVerifyCodeRequest
import tsp.seat.request.SeatMapRetrievalRequest
import tsp.seat.request.SeatSelectionRequest
import travel.promotion.PromotionSuggestionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The templates have no leading slash, so Retrofit resolves them against the base URL and keeps
 * its trailing path. For example, a base URL ending in /api/ with apiVersion "v2" and locale "en"
 * gives .../api/v2/featureToggles/en for getFeatureToggles. Path values are URL-encoded by
 * default, so a slash inside apiVersion or locale becomes %2F and stays within one segment instead
 * of adding a level.
 */
interface FlightApi {

    /**
     * This is a bodyless GET keyed only by version and locale, so the same pair always produces
     * the same URL.
     */
    @GET("{apiVersion}/featureToggles/{locale}")
    fun getFeatureToggles(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String
    ): Call<TspFeatureToggleResponse>

    @GET("{apiVersion}/promotionCodeSuggestions/{locale}")
    fun getPromotionCodeSuggestions(@Path("apiVersion") apiVersion: String, @Path("locale") locale: String): Call<PromotionSuggestionResponse>

    /**
     * All five bookmark calls use bookmarkFlight/{locale}, and the expired delete adds one fixed
     * segment to it. Each call decodes into the same BookmarkFlightListResponse, so a change to
     * that type affects all five.
     */
    @GET("{apiVersion}/bookmarkFlight/{locale}")
    fun getBookmarkFlight(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String
    ): Call<BookmarkFlightListResponse>

    /**
     * This PUT and the POST below share the path, the TspBookmarkFlightRequest body and the
     * response type. In the request, only the HTTP verb tells the two apart.
     */
    @PUT("{apiVersion}/bookmarkFlight/{locale}")
    fun createBookmarkFlight(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body bookmarkRequest: TspBookmarkFlightRequest
    ): Call<BookmarkFlightListResponse>

    @POST("{apiVersion}/bookmarkFlight/{locale}")
    fun saveBookmarkFlight(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body bookmarkRequest: TspBookmarkFlightRequest
    ): Call<BookmarkFlightListResponse>

    /**
     * A DELETE here carries no body, so the itinerary id travels in the query string. For example,
     * id "abc" with locale "en" gives v2/bookmarkFlight/en?existingItineraryId=abc. The parameter
     * is a non-null String, so the key is always present.
     */
    @DELETE("{apiVersion}/bookmarkFlight/{locale}")
    fun deleteBookmarkFlight(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Query("existingItineraryId") existingItineraryId: String
    ): Call<BookmarkFlightListResponse>

    /**
     * The fixed "expired" segment sits before the locale, and there is no id parameter, so the
     * call names no single bookmark.
     */
    @DELETE("{apiVersion}/bookmarkFlight/expired/{locale}")
    fun deleteExpiredBookmarkFlight(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String
    ): Call<BookmarkFlightListResponse>

    /**
     * The x-mock-scenarios parameter is a non-null String, so the header is sent on every search.
     * The body is declared before the locale path parameter, but Retrofit binds by annotation, not
     * position, so the URL is unaffected.
     */
    @POST("{apiVersion}/searchFlightAvailabilities/{locale}")
    fun searchFlightAvailabilities(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body searchFlightRequestModelV2: SearchFlightRequestModelV2,
            @Path("locale") locale: String
    ): Call<ResponseModelV2>

    /**
     * This call shares ResponseModelV2 with the single-search call above, but its body is a
     * SearchFlightCIRequestModel. Any change to the response model must suit both.
     */
    @POST("{apiVersion}/searchFlightAvailabilities/multiCity/{locale}")
    fun searchMultiCityFlightAvailabilities(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body searchFlightCIRequestModel: SearchFlightCIRequestModel,
            @Path("locale") locale: String
    ): Call<ResponseModelV2>

    @POST("{apiVersion}/getItineraryPricing/{locale}")
    fun getItineraryPricing(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body offerPriceRequest: TspOfferPriceRequestModelV2,
            @Path("locale") locale: String
    ): Call<OfferPriceResponse2>

    /**
     * Unlike the single-itinerary pricing call, this one also requires an x-trace-id header, so
     * callers must supply a trace id here.
     */
    @POST("{apiVersion}/getItineraryPricing/multiCity/{locale}")
    fun getMultiCityItineraryPricing(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") xTraceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body offerPriceRequest: TspOfferPriceForMultiCityRequestModel,
            @Path("locale") locale: String
    ): Call<OfferPriceResponse2>

    /**
     * Because this is a GET, every input goes in the query string. Retrofit drops a query
     * parameter whose value is null and converts each Int with toString. For example, returnDate =
     * null, adult = 2 and child = 0 gives ...&adult=2&child=0 with no returnDate key. A zero count
     * is still sent, while a null upsellCabinLevel or promotionCode leaves its key out entirely.
     */
    @GET("{apiVersion}/deeperLinkSession/create/{locale}")
    fun createDeeperLinkSession(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Query("origin") origin: String,
            @Query("destination") destination: String,
            @Query("departureDate") departureDate: String,
            @Query("returnDate") returnDate: String?,
            @Query("cabinClass") cabinClass: String,
            @Query("selectedBoundId") selectedBoundId: String?,
            @Query("discountCode") discountCode: String?,
            @Query("adult") adult: Int,
            @Query("youngAdult") youngAdult: Int,
            @Query("child") child: Int,
            @Query("infant") infant: Int,
            @Query("student") student: Int,
            @Query("upsellCabinLevel") upsellCabinLevel: Int?,
            @Query("promotionCode") promotionCode: String?
    ): Call<DeepLinkSessionCreationResponse>

    /**
     * Unlike pollCreateBookingOrder below, this path has no locale segment. It takes the same
     * OrderCreateRequestV2 body type but decodes into CreateOrderPollingResponse.
     */
    @POST("{apiVersion}/createBookingOrder/createPolling")
    fun createBookingOrderPolling(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body createOrderRequest: OrderCreateRequestV2
    ): Call<CreateOrderPollingResponse>

    /**
     * This posts the same OrderCreateRequestV2 type as createBookingOrderPolling but to a
     * locale-bearing path, and it returns QueryOrderPollingResponse.
     */
    @POST("{apiVersion}/createBookingOrder/polling/{locale}")
    fun pollCreateBookingOrder(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body orderCreate: OrderCreateRequestV2,
            @Path("locale") locale: String
    ): Call<QueryOrderPollingResponse>

    /**
     * Both the mock and trace headers are required here. The preview model is the last parameter,
     * but that does not affect where Retrofit places it.
     */
    @POST("{apiVersion}/ancillarySelectionsPreview/{locale}")
    fun getAncillarySelectionsPreview(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") xTraceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body previewRequest: TspAncillaryPreviewRequestModel
    ): Call<AncillaryPreviewResponse>

    /**
     * The seat map is fetched with a POST so that SeatMapRetrievalRequest can travel as a body.
     * The separate ancillary/seat call further down uses a different request and response pair.
     */
    @POST("{apiVersion}/seatMap/{locale}")
    fun getSeatMap(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body seatMapRequest: SeatMapRetrievalRequest
    ): Call<TspAncillarySeatMapRetrievalResponse>

    /**
     * The cart is selected only by the cartId query value. For example, "c1" gives
     * v2/cart/en?cartId=c1 when apiVersion is "v2" and locale is "en".
     */
    @GET("{apiVersion}/cart/{locale}")
    fun getCart(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") xTraceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Query("cartId") cartId: String
    ): Call<CartResponse>

    /**
     * This path is cart/ancillary/boh, while updateBohAncillary uses ancillary/boh. The two take
     * unrelated body types (BrilaNexRequest versus TspAncillaryBohRequest) and return unrelated
     * response types.
     */
    @POST("{apiVersion}/cart/ancillary/boh/{locale}")
    fun updateCartBoh(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") xTraceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body brilaNexRequest: BrilaNexRequest
    ): Call<TspManageBrilaNexResponse>

    /**
     * The URL carries no order id parameter, so anything that identifies the order has to be
     * inside the serialized ShortFareRulesRequest body.
     */
    @POST("{apiVersion}/getShortTellaTroByOrderId/{locale}")
    fun getShortTellaTroByOrderId(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body request: ShortFareRulesRequest,
            @Path("locale") locale: String
    ): Call<ShortFareRulesResponse>

    /**
     * The response type is a List, so the configured converter must be able to build a List of
     * LongFareRulesResponse rather than a single object.
     */
    @POST("{apiVersion}/getLongTellaTro/{locale}")
    fun getLongTellaTro(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body cartContext: CartContext,
            @Path("locale") locale: String
    ): Call<List<LongFareRulesResponse>>

    /**
     * The parameter is named xMockScenarios here, but it binds to the same x-mock-scenarios header
     * as the other methods. The response is a List of TspPriviVioResponse, decoded by the
     * converter like getLongTellaTro's.
     */
    @POST("{apiVersion}/priviVio/{locale}")
    fun getPriviVio(
            @Header("x-mock-scenarios") xMockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body request: PriviVioRequest
    ): Call<List<TspPriviVioResponse>>

    /**
     * getMultiCityCalneDor below decodes into the same TspCalneDorResponse, so a change to that
     * model affects both the single and multi-city calls.
     */
    @POST("{apiVersion}/calneDor/{locale}")
    fun getCalneDor(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body calneDorRequest: TspCalneDorRequest,
            @Path("locale") locale: String
    ): Call<TspCalneDorResponse>

    /**
     * This is the multi-city counterpart of getCalneDor. It uses a different request model but
     * the same response type.
     */
    @POST("{apiVersion}/calneDor/multiCity/{locale}")
    fun getMultiCityCalneDor(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body calneDorRequest: TspCalneDorComplexItineraryRequest,
            @Path("locale") locale: String
    ): Call<TspCalneDorResponse>

    @POST("{apiVersion}/ancillary/seat/{locale}")
    fun getAncillarySeats(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body seatSelectionRequest: SeatSelectionRequest,
            @Path("locale") locale: String
    ): Call<TspAncillarySeatSelectionResponse>

    /**
     * The two ltms bus calls take no mock header and no locale segment. Their paths end right
     * after the fixed resource name, and the trace id header is required.
     */
    @POST("{apiVersion}/ltms/busSchedule")
    fun getBusSchedules(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body busScheduleRequest: BusScheduleRequest
    ): Call<BusScheduleResponse>

    @POST("{apiVersion}/ltms/busStation")
    fun getBusStations(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body busStationRequest: BusStationRequest
    ): Call<BusStationResponse>

    /**
     * The x-trace-id header is declared last, after the body, but Retrofit applies headers by
     * annotation, so position does not matter. This path also has no locale segment.
     */
    @POST("{apiVersion}/verifyOrder")
    fun verifyOrder(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Body verifyOrderRequest: VerifyOrderRequest,
            @Header("x-trace-id") xTraceId: String
    ): Call<VerifyOrderResponse>

    /**
     * Whatever the parameter is called, the body is serialized from a RetrieveOrderRequest.
     */
    @POST("{apiVersion}/retrieveOrder/{locale}")
    fun retrieveOrder(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body verifyOrderRequest: RetrieveOrderRequest
    ): Call<TspRetrieveOrderResponseModel>

    @POST("{apiVersion}/ancillary/baggage/{locale}")
    fun updateBaggageAncillary(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body ancillaryBaggageRequest: AncillaryBaggageRequest
    ): Call<AncillaryBaggageResponse>

    /**
     * The two insurance calls differ by the cart/ prefix in their paths. They use separate request
     * models (order versus cart) and separate response models, so they are not interchangeable.
     */
    @POST("{apiVersion}/ancillary/insurance/{locale}")
    fun updateInsuranceAncillary(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body manageOrderInsuranceRequest: ManageOrderInsuranceRequest,
            @Path("locale") locale: String
    ): Call<AncillaryManageInsuranceOrderResponse>

    @POST("{apiVersion}/cart/ancillary/insurance/{locale}")
    fun updateInsuranceCartAncillary(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body manageCartInsuranceRequest: ManageCartInsuranceRequest,
            @Path("locale") locale: String
    ): Call<AncillaryManageInsuranceCartResponse>

    /**
     * This path has no cart/ prefix and takes TspAncillaryBohRequest, unlike updateCartBoh, which
     * posts BrilaNexRequest to cart/ancillary/boh.
     */
    @POST("{apiVersion}/ancillary/boh/{locale}")
    fun updateBohAncillary(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body tspAncillaryBohRequest: TspAncillaryBohRequest,
            @Path("locale") locale: String
    ): Call<AncillaryBohResponse>

    @POST("{apiVersion}/sessionManagement/extendSession")
    fun extendSession(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Path("apiVersion") apiVersion: String,
            @Header("x-trace-id") traceId: String
    ): Call<SessionExtendResponse>

    /**
     * Everything to remove is described by AncillaryRemoveAllRequest in the body. The URL itself
     * names no cart or order.
     */
    @POST("{apiVersion}/ancillary/removeAll/{locale}")
    fun removeAllAncillaries(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body ancillaryRemoveAllRequest: AncillaryRemoveAllRequest
    ): Call<TspAncillaryRemoveAllResponseModel>

    /**
     * The two OTP paths use a hyphenated otp-code segment and have no locale. Requesting and
     * verifying are separate calls with separate request and response types.
     */
    @POST("{apiVersion}/otp-code/request")
    fun requestOtpCode(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body requestOtpCode: OtpCodeRequest
    ): Call<OtpRequestCodeResponse>

    @POST("{apiVersion}/otp-code/verify")
    fun verifyOtpCode(
            @Header("x-mock-scenarios") mockScenarios: String,
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Body tspPromotionOtpVerifyCodeRequest: TspPromotionOtpVerifyCodeRequest
    ): Call<OtpVerifyCodeResponse>

    /**
     * The three refund calls below take no mock header, only x-trace-id. The breakdown call posts
     * a TspRefundCancelRequest, and each of the three uses its own response type.
     */
    @POST("{apiVersion}/atcRefundBreakdown/{locale}")
    fun getAtcRefundBreakdown(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body tspAtcRefundCancelRequest: TspRefundCancelRequest
    ): Call<TspRefundCancelResponse>

    /**
     * The body type here is TspAtcRefundCancelConfirmationRequest, not the TspRefundCancelRequest
     * used by the breakdown call above. A caller cannot reuse one request object for both.
     */
    @POST("{apiVersion}/atcRefundConfirmation/{locale}")
    fun getAtcRefundConfirmation(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body tspAtcRefundCancelRequest: TspAtcRefundCancelConfirmationRequest
    ): Call<RefundCancelConfirmationResponse>

    @POST("{apiVersion}/atcRefundSplitEligibility/{locale}")
    fun getAtcRefundSplitEligibility(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body tspRefundEligibilityRequest: TspRefundCancelSplitEligibilityRequest
    ): Call<RefundCancelSplitEligibilityResponse>

    /**
     * The Kotlin parameter is appLocale, but it binds to the {locale} path segment. The response
     * is the wrapper type FlightBookingAirportListResponse.
     */
    @GET("{apiVersion}/airport/origin/{locale}")
    fun getOriginAirports(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") appLocale: String
    ): Call<FlightBookingAirportListResponse>

    /**
     * Unlike getOriginAirports, this decodes straight into a Map of String to
     * FlightBookingAirport, with no wrapper type. The origin query value is non-null, so it is
     * always sent.
     */
    @GET("{apiVersion}/airport/destination/{locale}")
    fun getDestinationAirports(
            @Path("apiVersion") apiVersion: String,
            @Path("locale") appLocale: String,
            @Query("origin") origin: String
    ): Call<Map<String, FlightBookingAirport>>

    /**
     * Like the refund calls, this takes only the trace header and no mock header. The locale is
     * still part of the path.
     */
    @POST("{apiVersion}/ancillary/evlarex/{locale}")
    fun updateEvlarexAncillary(
            @Header("x-trace-id") traceId: String,
            @Path("apiVersion") apiVersion: String,
            @Path("locale") locale: String,
            @Body tspAncillaryEvlarexRequest: EvlarexRequest
    ): Call<TspAncillaryEvlarexResponse>
}
