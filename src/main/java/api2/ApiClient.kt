/*
 * Turns app-level requests into calls on a FlightApi service and delivers each result to a
 * caller-supplied ApiCallback.ResultListener instead of returning it. Nearly every method follows
 * the same path: build a fresh FlightApi with createService, read the current locale from
 * AppLocaleUtils, call one FlightApi endpoint with an API version string, an optional
 * mock-scenario header and sometimes a trace id, then enqueue the call with a callback that wraps
 * the listener. The object keeps no state between calls, and each request builds its own service,
 * so methods can be called in any order. Method names do not match their endpoints, so check the
 * FlightApi call inside each method rather than the method name.
 */
package api2

import android.content.Context
import api.config.ApiConfig
import app.ancillary.AncillaryPreviewResponse
import app.ancillary2.AncillaryBaggageResponse
import app.ancillary3.TspAncillaryEvlarexResponse
import app.bookmark.TspBookmarkFlightRequest
import app.bookmark.model.BookmarkFlightListResponse
import app.boh.BohOrderConfirmationResponse
import app.boh.CombinedBohOrderConfirmationRequest
import app.bus2.BusScheduleResponse
import app.bus2.BusStationResponse
import app.cart.AncillaryManageInsuranceCartResponse
import app.cart.AncillaryManageInsuranceOrderResponse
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
import app.network.JweEncryptionInterceptor
import app.network3.ServiceFactory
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
import calnedor.TspCalneDorResponse
import bohconfirmation.BohOrderConfirmationService
import cart.BrilaNexRequest
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import core.error.ApiCallback
import fare.model.ShortFareRulesResponse
import evlarex.EvlarexRequest
import tsp.cart.TspRetrieveCartRequest
import cart2.CartResponse
import model.refund.RefundCancelConfirmationResponse
import model.refundsplit.RefundCancelSplitEligibilityResponse
import phone.OrderCreateRequestV2
import promotion.otp.OtpRequestCodeResponse
import promotion.otp.OtpVerifyCodeResponse
import tsp.ancillary.AncillaryRemoveAllRequest
import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel
import tsp.ancillary.request.TspAncillaryPreviewRequestModel
import tsp.ancillary2.ManageCartInsuranceRequest
import tsp.ancillary2.ManageOrderInsuranceRequest
import tsp.atc.refund.TspAtcRefundCancelConfirmationRequest
import tsp.deeplink.TspDeepLinkSessionCreationRequest
import tsp.fare.LongFareRulesResponse
import tsp.model.TspRetrieveOrderResponseModel
import tsp.offer.request.TspOfferPriceForMultiCityRequestModel
import tsp.offer.request.TspOfferPriceRequestModelV2
import tsp.order.polling.CreateOrderPollingResponse
import tsp.order.polling.QueryOrderPollingResponse
import tsp.payment.VerifyOrderResponse
import tsp.promotion.OtpCodeRequest
import tsp.promotion.TspPromotionOtpVerifyCodeRequest
import tsp.refund.eligibility.TspRefundCancelSplitEligibilityRequest
import tsp.seat.request.SeatMapRetrievalRequest
import tsp.seat.request.SeatSelectionRequest
import travel.promotion.PromotionSuggestionResponse
import flight.booking.FlightBookingAirport
import flight.booking.FlightBookingAirportListResponse

/**
 * Each method with JvmStatic and JvmOverloads can be called from Java as a static method, with
 * overloads that drop trailing default arguments. The last two methods lack these annotations, so
 * Java callers must reach them through ApiClient.INSTANCE and pass every argument.
 */
object ApiClient {

    /**
     * Deletes expired bookmarked flights for the current locale. It sends no request body, and the
     * listener receives the updated BookmarkFlightListResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchAppConfig(context: Context, listener: ApiCallback.ResultListener<BookmarkFlightListResponse>, apiVersion: String = "v2") {
        val api = createService(context)
        val call = api.deleteExpiredBookmarkFlight(apiVersion, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Deletes one bookmarked flight. itineraryId is passed as the third argument, after the
     * version and locale, so swapping it with another String argument would still compile but
     * would send the wrong value.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchItinerary(context: Context, itineraryId: String, listener: ApiCallback.ResultListener<BookmarkFlightListResponse>, apiVersion: String = "v2") {
        val api = createService(context)
        val call = api.deleteBookmarkFlight(apiVersion, AppLocaleUtils.getLocale(context), itineraryId)
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Despite its name, this method fetches feature toggles, not airports. Its default version
     * "v2.3" differs from the "v2" used by the bookmark methods around it.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchAirports(context: Context, listener: ApiCallback.ResultListener<TspFeatureToggleResponse>, apiVersion: String = "v2.3") {
        val api = createService(context)
        val call = api.getFeatureToggles(apiVersion, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Creates a bookmarked flight from model. fetchFlightDetails sends the same request type to
     * saveBookmarkFlight instead, so choose the method by the endpoint you need, not by its name.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchBookingByModel(context: Context, model: TspBookmarkFlightRequest, listener: ApiCallback.ResultListener<BookmarkFlightListResponse>, apiVersion: String = "v2") {
        val api = createService(context)
        val call = api.createBookmarkFlight(apiVersion, AppLocaleUtils.getLocale(context), model)
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * The listener is typed for a List of TspPriviVioResponse, so callers receive the whole list
     * at once. The mock scenario is the first argument to getPriviVio and is passed through
     * unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchOffers(context: Context, requestBody: PriviVioRequest, listener: ApiCallback.ResultListener<List<TspPriviVioResponse>>, apiVersion: String = "v2", xMockScenario: String = "") {
        val api = createService(context)
        val call = api.getPriviVio(xMockScenario, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Requests an OTP code. Unlike most methods here, it sends no locale. xTraceId goes between
     * the mock scenario and the version; both are Strings, so their order is checked only by
     * position.
     */
    @JvmStatic
    @JvmOverloads
    fun submitTraceBooking(context: Context, xTraceId: String, requestBody: OtpCodeRequest, listener: ApiCallback.ResultListener<OtpRequestCodeResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context)
        val call = api.requestOtpCode(xMockScenario, xTraceId, apiVersion, requestBody)
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Fetches bus schedules with the "v2.4" default. Only the trace id, version and body are sent,
     * with no locale and no mock-scenario header.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchTraceStatus(context: Context, traceId: String, requestBody: BusScheduleRequest, listener: ApiCallback.ResultListener<BusScheduleResponse>, apiVersion: String = "v2.4") {
        val api = createService(context)
        val call = api.getBusSchedules(traceId, apiVersion, requestBody)
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Verifies an OTP code with the same argument layout as submitTraceBooking. As with that
     * method, no locale is sent.
     */
    @JvmStatic
    @JvmOverloads
    fun submitTraceRequest(context: Context, xTraceId: String, requestBody: TspPromotionOtpVerifyCodeRequest, listener: ApiCallback.ResultListener<OtpVerifyCodeResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context)
        val call = api.verifyOtpCode(xMockScenario, xTraceId, apiVersion, requestBody)
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Fetches bus stations. It mirrors fetchTraceStatus, but with the station request and response
     * types.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchTraceDetails(context: Context, traceId: String, requestBody: BusStationRequest, listener: ApiCallback.ResultListener<BusStationResponse>, apiVersion: String = "v2.4") {
        val api = createService(context)
        val call = api.getBusStations(traceId, apiVersion, requestBody)
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * The FlightApi call takes the locale last, after the body, unlike most endpoints here. Keep
     * the arguments in this order when editing, because the mock and version are both Strings and
     * would swap silently.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchTransactions(context: Context, requestBody: CartContext, listener: ApiCallback.ResultListener<List<LongFareRulesResponse>>, apiVersion: String = "v2", xmock: String = "") {
        val api = createService(context)
        val call = api.getLongTellaTro(
            xmock,
            apiVersion,
            requestBody,
            AppLocaleUtils.getLocale(context)
        )
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Prices a single itinerary through getItineraryPricing. The listener receives an
     * OfferPriceResponse2, and the locale is again the last argument.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchBookings(context: Context, requestBody: TspOfferPriceRequestModelV2, listener: ApiCallback.ResultListener<OfferPriceResponse2>, apiVersion: String = "v2.3", xmock: String = "") {
        val api = createService(context)
        val call = api.getItineraryPricing(xmock, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Prices a multi-city itinerary. This method also forwards xTraceId, which defaults to the
     * same empty value as xmock. Both are Strings next to each other, so a positional mix-up would
     * compile without error.
     */
    @JvmStatic
    @JvmOverloads
    fun submitBookingChange(context: Context, requestBody: TspOfferPriceForMultiCityRequestModel, listener: ApiCallback.ResultListener<OfferPriceResponse2>, apiVersion: String = "v2.4", xmock: String = "", xTraceId: String = "") {
        val api = createService(context)
        val call = api.getMultiCityItineraryPricing(
            xmock,
            xTraceId,
            apiVersion,
            requestBody,
            AppLocaleUtils.getLocale(context)
        )
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Fetches promotion code suggestions using only the version and locale. No request body or
     * trace id is sent.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchStatuses(context: Context, listener: ApiCallback.ResultListener<PromotionSuggestionResponse>, apiVersion: String = "v2.3") {
        val api = createService(context)
        val call = api.getPromotionCodeSuggestions(apiVersion, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Polls a booking order through an encrypted service, because createService is called with
     * true. submitCustomerDocuments takes the same OrderCreateRequestV2 but calls
     * createBookingOrderPolling and returns a CreateOrderPollingResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun submitSeatSelection(context: Context, requestBody: OrderCreateRequestV2, listener: ApiCallback.ResultListener<QueryOrderPollingResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context, true)
        val call = api.pollCreateBookingOrder(xMockScenario, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * traceId comes after the defaulted apiVersion and has no default. Kotlin callers that skip
     * apiVersion must name traceId, while Java callers get an overload that drops apiVersion and
     * xMockScenario but still takes traceId.
     */
    @JvmStatic
    @JvmOverloads
    fun submitMealChoice(context: Context, requestBody: TspRetrieveCartRequest,
                         listener: ApiCallback.ResultListener<CartResponse>, apiVersion: String = "v2.3", traceId: String, xMockScenario: String = "") {
        // Only requestBody.cartId reaches the endpoint; any other fields of TspRetrieveCartRequest
        // are not sent.
        val api = createService(context)
        api.getCart(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody.cartId)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Retrieves an order through an encrypted service. Like submitMealChoice, its required traceId
     * follows a defaulted apiVersion, so Kotlin callers that skip the version must pass traceId by
     * name.
     */
    @JvmStatic
    @JvmOverloads
    fun submitCheckIn(context: Context, requestBody: RetrieveOrderRequest,
                      listener: ApiCallback.ResultListener<TspRetrieveOrderResponseModel>, apiVersion: String = "v2.4", traceId: String, xMockScenario: String = "") {
        val api = createService(context, true)
        api.retrieveOrder(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Saves a bookmarked flight and returns the refreshed bookmark list. It is the counterpart of
     * fetchBookingByModel, which creates one.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchFlightDetails(context: Context, model: TspBookmarkFlightRequest, listener: ApiCallback.ResultListener<BookmarkFlightListResponse>, apiVersion: String = "v2") {
        val api = createService(context)
        val call = api.saveBookmarkFlight(apiVersion, AppLocaleUtils.getLocale(context), model)
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Searches flight availability for a standard search request. The first argument is named
     * xMockScenarios here, but it is passed to the endpoint's mock slot unchanged, just as in the
     * other methods.
     */
    @JvmStatic
    @JvmOverloads
    fun submitPassengerDetails(context: Context, requestBody: SearchFlightRequestModelV2,
                               listener: ApiCallback.ResultListener<ResponseModelV2>, apiVersion: String = "v2.3", xMockScenarios: String = "") {
        val api = createService(context)
        api.searchFlightAvailabilities(xMockScenarios, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Does not go through createService. It hands the context, the TSP prefix, the version, the
     * body and the listener straight to BohOrderConfirmationService.confirmOrder, so the
     * interceptor setup in this object plays no part here.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchQuote(context: Context, requestBody: CombinedBohOrderConfirmationRequest,
                   listener: ApiCallback.ResultListener<BohOrderConfirmationResponse>, apiVersion: String = "v2") {
        BohOrderConfirmationService.confirmOrder(context, ApiConfig.getTspPrefix(), apiVersion, requestBody, listener)
    }

    /**
     * Searches multi-city flight availability. It uses the same response type and argument layout
     * as submitPassengerDetails but a different request model and default version.
     */
    @JvmStatic
    @JvmOverloads
    fun submitPaymentDetails(context: Context, requestBody: SearchFlightCIRequestModel,
                             listener: ApiCallback.ResultListener<ResponseModelV2>, apiVersion: String = "v2.4", xMockScenarios: String = "") {
        val api = createService(context)
        api.searchMultiCityFlightAvailabilities(xMockScenarios, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Fetches short fare rules by order id through an encrypted service. Its "v2" default is lower
     * than most encrypted methods here.
     */
    @JvmStatic
    @JvmOverloads
    fun submitPayment(context: Context, requestBody: ShortFareRulesRequest,
                      listener: ApiCallback.ResultListener<ShortFareRulesResponse>, apiVersion: String = "v2", xmock: String = "") {
        val api = createService(context, true)
        api.getShortTellaTroByOrderId(xmock, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * This is the only method whose call is enqueued with a SurveyResponseCallback instead of an
     * ApiCallback.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchReservation(context: Context, requestBody: TspCalneDorRequest,
                         listener: ApiCallback.ResultListener<TspCalneDorResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context)
        val call = api.getCalneDor(xMockScenario, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
        // The third argument is true only when selectedBoundId has a non-blank value. For example,
        // "B1" gives true, while null, "" or "   " give false.
        call.enqueue(
            SurveyResponseCallback(
                context,
                listener,
                !requestBody.selectedBoundId.isNullOrBlank()
            )
        )
    }

    /**
     * Verifies an order through an encrypted service. No locale is sent, and xTraceId is the last
     * argument to verifyOrder rather than the second.
     */
    @JvmStatic
    @JvmOverloads
    fun submitRefund(context: Context, requestBody: VerifyOrderRequest,
                     xTraceId: String, listener: ApiCallback.ResultListener<VerifyOrderResponse>,
                     apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context, true)
        api.verifyOrder(xMockScenario, apiVersion, requestBody, xTraceId)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Requests a multi-city CalneDor response. Unlike fetchReservation, it uses a plain
     * ApiCallback, so the selectedBoundId check there has no counterpart here.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchCancellation(context: Context, requestBody: TspCalneDorComplexItineraryRequest,
                          listener: ApiCallback.ResultListener<TspCalneDorResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context)
        val call = api.getMultiCityCalneDor(xMockScenario, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Updates the Boh ancillary through an encrypted service. The body comes before the locale in
     * this endpoint's argument order.
     */
    @JvmStatic
    @JvmOverloads
    fun submitBaggage(context: Context, requestBody: TspAncillaryBohRequest,
                      traceId: String, listener: ApiCallback.ResultListener<AncillaryBohResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context, true)
        api.updateBohAncillary(xMockScenario, traceId, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Fetches the origin airport list for the current locale. fetchOriginRoutes then takes one
     * origin and returns its destinations.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchDestinations(context: Context, listener: ApiCallback.ResultListener<FlightBookingAirportListResponse>, apiVersion: String = "v2.4") {
        val api = createService(context)
        val call = api.getOriginAirports(apiVersion, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Updates cart insurance. This call is not encrypted, while submitMealOrder, which updates
     * order insurance, is also plain but uses a different endpoint and default version.
     */
    @JvmStatic
    @JvmOverloads
    fun submitUpgrade(context: Context, requestBody: ManageCartInsuranceRequest,
                      traceId: String, listener: ApiCallback.ResultListener<AncillaryManageInsuranceCartResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context)
        api.updateInsuranceCartAncillary(xMockScenario, traceId, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * The listener receives a Map keyed by String with FlightBookingAirport values, not a list.
     * origin is sent after the locale.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchOriginRoutes(context: Context, origin: String, listener: ApiCallback.ResultListener<Map<String, FlightBookingAirport>>, apiVersion: String = "v2.4") {
        val api = createService(context)
        val call = api.getDestinationAirports(apiVersion, AppLocaleUtils.getLocale(context), origin)
        call.enqueue(
            ApiCallback(context, listener)
        )
    }

    /**
     * Updates the Evlarex ancillary. This method has no mock-scenario parameter, so the endpoint
     * receives only the trace id, version, locale and body.
     */
    @JvmStatic
    @JvmOverloads
    fun submitCustomerProfile(context: Context, requestBody: EvlarexRequest,
                              traceId: String, listener: ApiCallback.ResultListener<TspAncillaryEvlarexResponse>, apiVersion: String = "v2.4") {
        val api = createService(context)
        api.updateEvlarexAncillary(traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Updates the baggage ancillary through an encrypted service. Its required traceId comes after
     * the defaulted apiVersion, so Kotlin callers that skip the version must name it.
     */
    @JvmStatic
    @JvmOverloads
    fun submitSeatMap(context: Context, requestBody: AncillaryBaggageRequest,
                      listener: ApiCallback.ResultListener<AncillaryBaggageResponse>, apiVersion: String = "v2.4", traceId: String, xMockScenario: String = "") {
        val api = createService(context, true)
        api.updateBaggageAncillary(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Updates order insurance with the "v2.4" default. The body is sent before the locale.
     */
    @JvmStatic
    @JvmOverloads
    fun submitMealOrder(context: Context, requestBody: ManageOrderInsuranceRequest,
                        traceId: String, listener: ApiCallback.ResultListener<AncillaryManageInsuranceOrderResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context)
        api.updateInsuranceAncillary(xMockScenario, traceId, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Requests a preview of ancillary selections through an encrypted service. The trace id is
     * passed as xTraceId in the second position.
     */
    @JvmStatic
    @JvmOverloads
    fun submitLoyaltyRequest(context: Context, requestBody: TspAncillaryPreviewRequestModel,
                             xTraceId: String, listener: ApiCallback.ResultListener<AncillaryPreviewResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context, true)
        api.getAncillarySelectionsPreview(xMockScenario, xTraceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Submits a seat selection through an encrypted service. The listener receives a
     * TspAncillarySeatSelectionResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun submitWaitlist(context: Context, requestBody: SeatSelectionRequest,
                       traceId: String, listener: ApiCallback.ResultListener<TspAncillarySeatSelectionResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context, true)
        api.getAncillarySeats(xMockScenario, traceId, apiVersion, requestBody, AppLocaleUtils.getLocale(context))
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Removes all ancillaries through an encrypted service. As in submitMealChoice, traceId
     * follows the defaulted apiVersion and has no default.
     */
    @JvmStatic
    @JvmOverloads
    fun submitTicketRefund(context: Context, requestBody: AncillaryRemoveAllRequest,
                           listener: ApiCallback.ResultListener<TspAncillaryRemoveAllResponseModel>, apiVersion: String = "v2.4", traceId: String, xMockScenario: String = "") {
        val api = createService(context, true)
        api.removeAllAncillaries(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Requests an ATC refund confirmation through an encrypted service. This method has no
     * mock-scenario parameter.
     */
    @JvmStatic
    @JvmOverloads
    fun submitContactUpdate(context: Context, traceId: String, requestBody: TspAtcRefundCancelConfirmationRequest,
                            listener: ApiCallback.ResultListener<RefundCancelConfirmationResponse>, apiVersion: String = "v2.3") {
        val api = createService(context, true)
        api.getAtcRefundConfirmation(traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Retrieves a seat map through an encrypted service. The request is named requestParam but is
     * passed to getSeatMap as the last argument, after the locale.
     */
    @JvmStatic
    @JvmOverloads
    fun submitDocuments(context: Context, requestParam: SeatMapRetrievalRequest,
                        traceId: String, listener: ApiCallback.ResultListener<TspAncillarySeatMapRetrievalResponse>, apiVersion: String = "v2", xMockScenario: String = "") {
        val api = createService(context, true)
        val call = api.getSeatMap(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestParam)
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Updates the cart Boh with a BrilaNexRequest, without encryption. The response type is
     * TspManageBrilaNexResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun submitFlightUpdate(context: Context, requestBody: BrilaNexRequest,
                           traceId: String, listener: ApiCallback.ResultListener<TspManageBrilaNexResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context)
        api.updateCartBoh(xMockScenario, traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Reads the current bookmarked flights. It is the read-only call among the bookmark methods,
     * which share BookmarkFlightListResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchNotices(context: Context, listener: ApiCallback.ResultListener<BookmarkFlightListResponse>, apiVersion: String = "v2") {
        val api = createService(context)
        val call = api.getBookmarkFlight(apiVersion, AppLocaleUtils.getLocale(context))
        call.enqueue(
            ApiCallback(
                context,
                listener
            )
        )
    }

    /**
     * Checks refund split eligibility through an encrypted service. It uses the same trace,
     * version and locale layout as submitContactUpdate and submitNotification.
     */
    @JvmStatic
    @JvmOverloads
    fun submitFeedback(context: Context, traceId: String, requestBody: TspRefundCancelSplitEligibilityRequest,
                       listener: ApiCallback.ResultListener<RefundCancelSplitEligibilityResponse>, apiVersion: String = "v2.3") {
        val api = createService(context, true)
        api.getAtcRefundSplitEligibility(traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Creates a booking order for polling through an encrypted service. No locale is sent, unlike
     * submitSeatSelection, which takes the same request type.
     */
    @JvmStatic
    @JvmOverloads
    fun submitCustomerDocuments(context: Context, requestBody: OrderCreateRequestV2,
                                listener: ApiCallback.ResultListener<CreateOrderPollingResponse>, apiVersion: String = "v2.3", xMockScenario: String = "") {
        val api = createService(context, true)
        api.createBookingOrderPolling(xMockScenario, apiVersion, requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Fetches the ATC refund breakdown through an encrypted service. The listener receives a
     * TspRefundCancelResponse.
     */
    @JvmStatic
    @JvmOverloads
    fun submitNotification(context: Context, traceId: String, requestBody: TspRefundCancelRequest,
                           listener: ApiCallback.ResultListener<TspRefundCancelResponse>, apiVersion: String = "v2.3") {
        val api = createService(context, true)
        api.getAtcRefundBreakdown(traceId, apiVersion, AppLocaleUtils.getLocale(context), requestBody)
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Extends the session through an encrypted service. Only the mock scenario, version and trace
     * id are sent.
     */
    fun fetchTraceEvents(context: Context, xTraceId: String, listener: ApiCallback.ResultListener<SessionExtendResponse>, apiVersion: String = "v2.2", xMockScenario: String = "") {
        val api = createService(context, true)
        api.extendSession(xMockScenario, apiVersion, xTraceId).enqueue(ApiCallback(context, listener))
    }

    /**
     * Spreads the request's fields into separate arguments to createDeeperLinkSession. Their order
     * must match that method's parameters one for one, because a mismatch between fields of the
     * same type would compile without error.
     */
    fun fetchFlightSearch(context: Context, requestBody: TspDeepLinkSessionCreationRequest, listener: ApiCallback.ResultListener<DeepLinkSessionCreationResponse>, apiVersion: String = "v2.4", xMockScenario: String = "") {
        val api = createService(context)
        api.createDeeperLinkSession(
            xMockScenario,
            apiVersion,
            AppLocaleUtils.getLocale(context),
            requestBody.origin,
            requestBody.destination,
            requestBody.departureDate,
            requestBody.returnDate,
            requestBody.cabinClass,
            requestBody.selectedBoundId,
            requestBody.discountCode,
            requestBody.adult,
            requestBody.youngAdult,
            requestBody.child,
            requestBody.infant,
            requestBody.student,
            requestBody.upsellCabinLevel,
            requestBody.promotionCode
        )
            .enqueue(ApiCallback(context, listener))
    }

    /**
     * Builds a new FlightApi for each call, on the TSP prefix from ApiConfig. It adds
     * TokenRefreshInterceptor and CiamTokenInterceptor to every service it builds.
     */
    fun createService(context: Context, useEncryptRequest: Boolean = false): FlightApi {
        val serviceBuilder = ServiceFactory.createService(context, ApiConfig.getTspPrefix(), FlightApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(CiamTokenInterceptor())

        // Add encryption interceptor for encrypted endpoints
        if (useEncryptRequest) {
            // When encryption is requested, JweEncryptionInterceptor is added after the two token
            // interceptors, and only then is the service built.
            return serviceBuilder.addInterceptor(JweEncryptionInterceptor()).build()
        }

        // Without encryption, the service is built with just the two token interceptors.
        return serviceBuilder.build()
    }
}
