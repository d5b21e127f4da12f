package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import api2.ApiClient
import api2.SurveyRequests
import app.ancillary.AncillaryPreviewResponse
import app.ancillary2.AncillaryBaggageResponse
import app.ancillary3.TspAncillaryEvlarexResponse
import app.bookmark.TspBookmarkFlightRequest
import app.bookmark.model.BookmarkFlightListResponse
import app.boh.BohOrderConfirmationResponse
import app.boh.CombinedBohOrderConfirmationRequest
import app.brilanex.TspManageBrilaNexResponse
import app.bus2.BusScheduleResponse
import app.bus2.BusStationResponse
import app.cart.AncillaryManageInsuranceCartResponse
import app.cart.AncillaryManageInsuranceOrderResponse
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
import app.survey.SurveySubmitRequestBody
import app.tsp.ancillary.TspAncillaryBohRequest
import app.tsp.baggage.AncillaryBaggageRequest
import app.tsp.bohresponse.AncillaryBohResponse
import app.tsp.bus.BusScheduleRequest
import app.tsp.bus.BusStationRequest
import app.tsp.cart.CartContext
import app.tsp.price.TspPriviVioResponse
import app.tsp.session.SessionExtendResponse
import calnedor.TspCalneDorResponse
import cart.BrilaNexRequest
import cart2.CartResponse
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import core.error.APIServiceFailedModel
import core.error.ApiCallback
import evlarex.EvlarexRequest
import fare.model.ShortFareRulesResponse
import flight.booking.FlightBookingAirport
import flight.booking.FlightBookingAirportListResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import model.refund.RefundCancelConfirmationResponse
import model.refundsplit.RefundCancelSplitEligibilityResponse
import promotion.otp.OtpRequestCodeResponse
import promotion.otp.OtpVerifyCodeResponse
import retrofit2.Response
import survey.model.TspSurveyResponse
import travel.promotion.PromotionSuggestionResponse
import tsp.ancillary.AncillaryRemoveAllRequest
import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel
import tsp.ancillary2.ManageCartInsuranceRequest
import tsp.ancillary2.ManageOrderInsuranceRequest
import tsp.atc.refund.TspAtcRefundCancelConfirmationRequest
import tsp.deeplink.TspDeepLinkSessionCreationRequest
import tsp.fare.LongFareRulesResponse
import tsp.model.TspRetrieveOrderResponseModel
import tsp.offer.request.TspOfferPriceForMultiCityRequestModel
import tsp.order.polling.CreateOrderPollingResponse
import tsp.order.polling.QueryOrderPollingResponse
import tsp.payment.VerifyOrderResponse
import tsp.promotion.OtpCodeRequest
import tsp.promotion.TspPromotionOtpVerifyCodeRequest
import tsp.refund.eligibility.TspRefundCancelSplitEligibilityRequest
import tsp.seat.request.SeatMapRetrievalRequest
import tsp.seat.request.SeatSelectionRequest
import kotlin.coroutines.resume

/**
 * The booking flow's gateway to the TSP back end and its shared booking state.
 *
 * Every fetch suspends until ApiClient's callback arrives and returns a [ResultWrapper] (a
 * [DataResult]) holding the response body or the failure model. The caller's listener hears the
 * outcome first (onSuccess / onError), so it can write the response into the booking context
 * before the suspended caller resumes; it is also handed the continuation, so it can cancel a
 * call that is no longer wanted.
 * - [SuspendingListener] calls run inside a session timer ([SessionTimeoutManager]): the timer's
 *   phase callbacks are held while the call runs and released afterwards.
 * - [ContinuationListener] calls run outside any session.
 * - [ActionListener] calls are fire-and-forget: the outcome reaches the listener only.
 */
object ApiCaller {

    /**
     * onSuccess(response), onError(error) and attachContinuation(continuation:
     * CancellableContinuation<in SessionTimerBase.CallResult<T>>), from [SuspendingListenerBase].
     */
    interface SuspendingListener<T> : SuspendingListenerBase<T>

    /**
     * onSuccess(response), onError(error) and attachResultContinuation(continuation:
     * CancellableContinuation<in DataResult<T>>), from [ContinuationListenerBase].
     */
    interface ContinuationListener<T> : ContinuationListenerBase<T>

    interface ActionListener<T> {
        fun onSuccess(response: T)
        fun onError(error: APIServiceFailedModel)
        fun hideLoading() {}
    }

    /** The shared state of the current booking flow; replaced as a whole by [resetBookingContext]. */
    @get:JvmName("bookingContextValue")
    var bookingContext: BookingContext = BookingContext()
        private set

    fun getBookingContext(): BookingContext = bookingContext

    fun resetBookingContext() {
        bookingContext = BookingContext()
    }

    private val traceId: String get() = bookingContext.traceId ?: ""

    // ---------------------------------------------------------------- plumbing

    /** Hears ApiClient's callback: the listener first, then the waiting coroutine. */
    private fun <T> resultListener(
        success: (T?) -> Unit,
        failure: (APIServiceFailedModel) -> Unit,
    ): ApiCallback.ResultListener<T> = object : ApiCallback.ResultListener<T> {
        override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) = failure(serviceFailedModel)
        override fun hideLoading() {}
        override fun onSuccess(response: Response<T>) = success(response.body())
    }

    /** ApiClient's listener for a response type the caller reads as nullable or as a supertype. */
    @Suppress("UNCHECKED_CAST")
    private fun <X> ApiCallback.ResultListener<*>.cast(): ApiCallback.ResultListener<X> =
        this as ApiCallback.ResultListener<X>

    /** A call inside the given session timer; its phase callbacks resume on error, or on success when [resumeOnSuccess]. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> inSession(
        type: SessionTimeoutManager.SessionType,
        listener: SuspendingListener<T>,
        resumeOnSuccess: Boolean = true,
        send: (ApiCallback.ResultListener<T>) -> Unit,
    ): ResultWrapper<T> = SessionTimeoutManager.runWithTimeout(type) {
        suspendCancellableCoroutine<SessionTimerBase.CallResult<T>> { cont ->
            listener.attachContinuation(cont)
            send(resultListener(
                success = { body ->
                    listener.onSuccess(body)
                    if (cont.isActive) cont.resume(SessionTimerBase.CallResult.Success(body as T, resumeOnSuccess))
                },
                failure = { error ->
                    listener.onError(error)
                    if (cont.isActive) cont.resume(SessionTimerBase.CallResult.Error<T>(error, true))
                }
            ))
        }
    }

    /** A call outside any session. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> outOfSession(
        listener: ContinuationListener<T>?,
        send: (ApiCallback.ResultListener<T>) -> Unit,
    ): ResultWrapper<T> {
        val result = suspendCancellableCoroutine<DataResult<T>> { cont ->
            listener?.attachResultContinuation(cont)
            send(resultListener(
                success = { body ->
                    listener?.onSuccess(body)
                    if (cont.isActive) cont.resume(ResultWrapper.success(body as T))
                },
                failure = { error ->
                    listener?.onError(error)
                    if (cont.isActive) cont.resume(ResultWrapper.error<T>(error))
                }
            ))
        }
        // A listener may resume the continuation itself with a plain DataResult.
        return result as? ResultWrapper<T> ?: ResultWrapper(result.valueOrNull, result.error)
    }

    private fun <T> noContext(): ResultWrapper<T> =
        ResultWrapper.error(APIServiceFailedModel.fromThrowable(IllegalStateException("No context for the request")))

    // ---------------------------------------------------------------- flight search

    suspend fun fetchPromotionSuggestions(context: Context): ResultWrapper<PromotionSuggestionResponse> =
        outOfSession(null) { l -> ApiClient.fetchStatuses(context, l) }

    suspend fun fetchSimpleCalneDor(
        context: Context,
        requestModel: TspCalneDorRequest,
        listener: ContinuationListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> =
        outOfSession(listener) { l -> ApiClient.fetchReservation(context, requestModel, l) }

    suspend fun fetchFlightResult(
        context: Context?,
        request: TspCalneDorRequest,
        listener: ContinuationListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> {
        context ?: return noContext()
        return fetchSimpleCalneDor(context, request, listener)
    }

    suspend fun fetchModelWithListener(
        context: Context?,
        requestModel: TspCalneDorRequest,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        listener: SuspendingListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> {
        context ?: return noContext()
        return inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener, isResumeTimeoutCallbackWhenSuccess) { l ->
            ApiClient.fetchReservation(context, requestModel, l)
        }
    }

    suspend fun fetchComplexCalneDor(
        context: Context?,
        requestModel: TspCalneDorComplexItineraryRequest,
        listener: ContinuationListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> {
        context ?: return noContext()
        return outOfSession(listener) { l -> ApiClient.fetchCancellation(context, requestModel, l) }
    }

    suspend fun fetchComplexItinerary(
        context: Context?,
        request: TspCalneDorComplexItineraryRequest,
        listener: ContinuationListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> = fetchComplexCalneDor(context, request, listener)

    suspend fun fetchComplexCalneDorInSession(
        context: Context?,
        requestModel: TspCalneDorComplexItineraryRequest,
        isResumeTimeoutCallbackWhenSuccess: Boolean,
        listener: SuspendingListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> {
        context ?: return noContext()
        return inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener, isResumeTimeoutCallbackWhenSuccess) { l ->
            ApiClient.fetchCancellation(context, requestModel, l)
        }
    }

    suspend fun fetchComplexItinerarySession(
        context: Context?,
        request: TspCalneDorComplexItineraryRequest,
        showRetryDialogWhenFail: Boolean,
        onRespWrapper: SuspendingListener<TspCalneDorResponse>,
    ): ResultWrapper<TspCalneDorResponse> =
        fetchComplexCalneDorInSession(context, request, showRetryDialogWhenFail, onRespWrapper)

    /** Flights of a multi-segment search, inside the booking session. */
    suspend fun fetchProfileDetail(
        context: Context,
        requestModel: SearchFlightCIRequestModel,
        listener: SuspendingListener<ResponseModelV2>,
    ): ResultWrapper<ResponseModelV2> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.submitPaymentDetails(context, requestModel, l)
        }

    suspend fun fetchProfileResult(
        context: Context,
        requestModel: SearchFlightCIRequestModel,
        listener: ContinuationListener<ResponseModelV2>,
    ): ResultWrapper<ResponseModelV2> =
        outOfSession(listener) { l -> ApiClient.submitPaymentDetails(context, requestModel, l) }

    /** Flights of a one-way or return search on the chosen dates, inside the booking session. */
    suspend fun fetchContactDetail(
        context: Context,
        requestModel: SearchFlightRequestModelV2,
        listener: SuspendingListener<ResponseModelV2>,
    ): ResultWrapper<ResponseModelV2> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.submitPassengerDetails(context, requestModel, l)
        }

    suspend fun fetchContactResult(
        context: Context,
        requestModel: SearchFlightRequestModelV2,
        listener: ContinuationListener<ResponseModelV2>,
    ): ResultWrapper<ResponseModelV2> =
        outOfSession(listener) { l -> ApiClient.submitPassengerDetails(context, requestModel, l) }

    suspend fun fetchCommitResult(
        context: Context,
        request: TspDeepLinkSessionCreationRequest,
        listener: ContinuationListener<DeepLinkSessionCreationResponse>,
    ): ResultWrapper<DeepLinkSessionCreationResponse> =
        outOfSession(listener) { l -> ApiClient.fetchFlightSearch(context, request, l) }

    // ---------------------------------------------------------------- search panel data

    internal suspend fun fetchSeatList(
        context: Context,
        model: PriviVioRequest,
        continuationListener: ContinuationListener<List<TspPriviVioResponse>>,
    ): ResultWrapper<List<TspPriviVioResponse>> =
        outOfSession(continuationListener) { l -> ApiClient.fetchOffers(context, model, l) }

    /** The origin airport list. */
    suspend fun <T> fetchDefaultResult(
        context: Context,
        listener: ContinuationListener<T>,
    ): ResultWrapper<T> =
        outOfSession(listener) { l -> ApiClient.fetchDestinations(context, l.cast()) }

    /** The destinations reachable from the origin airport [keyJsonObject]. */
    suspend fun fetchKeyedMap(
        context: Context,
        keyJsonObject: String,
        listener: ContinuationListener<Map<String, FlightBookingAirport>>,
    ): ResultWrapper<Map<String, FlightBookingAirport>> =
        outOfSession(listener) { l -> ApiClient.fetchOriginRoutes(context, keyJsonObject, l) }

    /** The feature toggles of the current locale; T is nullable for a listener that accepts none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : TspFeatureToggleResponse?> fetchSurveyResult(
        context: Context,
        listener: ContinuationListener<T>,
    ): ResultWrapper<TspFeatureToggleResponse> =
        outOfSession(listener) { l -> ApiClient.fetchAirports(context, l.cast()) } as ResultWrapper<TspFeatureToggleResponse>

    // ---------------------------------------------------------------- bookmarks (favourite flights)

    suspend fun fetchItinerary(
        context: Context,
        listener: ContinuationListener<BookmarkFlightListResponse>,
    ): ResultWrapper<BookmarkFlightListResponse> =
        outOfSession(listener) { l -> ApiClient.fetchNotices(context, l) }

    /** Clears the expired bookmarks and returns the remaining list. */
    suspend fun fetchReservation(
        context: Context,
        listener: ContinuationListener<BookmarkFlightListResponse>,
    ): ResultWrapper<BookmarkFlightListResponse> =
        outOfSession(listener) { l -> ApiClient.fetchAppConfig(context, l) }

    /** Deletes the bookmark [itineraryId] and returns the remaining list. */
    suspend fun fetchItineraryDetail(
        context: Context,
        itineraryId: String,
        listener: ContinuationListener<BookmarkFlightListResponse>,
    ): ResultWrapper<BookmarkFlightListResponse> =
        outOfSession(listener) { l -> ApiClient.fetchItinerary(context, itineraryId, l) }

    suspend fun addFavorFlight(
        context: Context,
        request: TspBookmarkFlightRequest,
        listener: ContinuationListener<BookmarkFlightListResponse>,
    ): ResultWrapper<BookmarkFlightListResponse> =
        outOfSession(listener) { l -> ApiClient.fetchBookingByModel(context, request, l) }

    suspend fun replaceFavorFlight(
        context: Context,
        request: TspBookmarkFlightRequest,
        listener: ContinuationListener<BookmarkFlightListResponse>,
    ): ResultWrapper<BookmarkFlightListResponse> =
        outOfSession(listener) { l -> ApiClient.fetchFlightDetails(context, request, l) }

    // ---------------------------------------------------------------- offers, fare rules, summary

    suspend fun fetchOffers(
        context: Context,
        listener: SuspendingListener<OfferPriceResponse2>,
    ): ResultWrapper<OfferPriceResponse2> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.fetchBookings(context, bookingContext.buildOfferPriceRequest(), l)
        }

    suspend fun fetchBookingSummary(
        context: Context,
        requestModel: TspOfferPriceForMultiCityRequestModel?,
        listener: SuspendingListener<OfferPriceResponse2>,
    ): ResultWrapper<OfferPriceResponse2> {
        requestModel ?: return ResultWrapper.error(
            APIServiceFailedModel.fromThrowable(IllegalStateException("No multi-city request"))
        )
        return inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.submitBookingChange(context, requestModel, l, xTraceId = traceId)
        }
    }

    suspend fun fetchFareRulesInBooking(
        context: Context,
        isHoldingListener: SuspendingListener<List<LongFareRulesResponse>>,
    ): ResultWrapper<List<LongFareRulesResponse>> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, isHoldingListener) { l ->
            ApiClient.fetchTransactions(context, bookingContext.buildCartContext(), l)
        }

    suspend fun fetchFareRules(
        context: Context,
        isHoldingListener: ContinuationListener<List<LongFareRulesResponse>>,
    ): ResultWrapper<List<LongFareRulesResponse>> =
        outOfSession(isHoldingListener) { l -> ApiClient.fetchTransactions(context, bookingContext.buildCartContext(), l) }

    suspend fun fetchItemList(
        activity: Context,
        requestData: CartContext?,
        callback: ContinuationListener<List<LongFareRulesResponse>>,
    ): ResultWrapper<List<LongFareRulesResponse>> =
        outOfSession(callback) { l ->
            ApiClient.fetchTransactions(activity, requestData ?: bookingContext.buildCartContext(), l)
        }

    suspend fun fetchShortFareRules(
        context: Context,
        listener: ContinuationListener<ShortFareRulesResponse>,
    ): ResultWrapper<ShortFareRulesResponse> =
        outOfSession(listener) { l -> ApiClient.submitPayment(context, bookingContext.buildShortFareRulesRequest(), l) }

    // ---------------------------------------------------------------- order and ancillaries

    /** Retrieves the order; T is nullable for a listener that accepts a missing order. */
    suspend fun <T : TspRetrieveOrderResponseModel?> fetchRouteResult(
        context: Context,
        request: RetrieveOrderRequest,
        isHoldingListener: SuspendingListener<T>,
    ): ResultWrapper<T> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitCheckIn(context, request, l.cast(), traceId = traceId)
        }

    suspend fun verifyOrder(context: Context): ResultWrapper<VerifyOrderResponse> =
        outOfSession(null) { l -> ApiClient.submitRefund(context, bookingContext.buildVerifyOrderRequest(), traceId, l) }

    suspend fun fetchAncillaryPreviewResult(context: Context): ResultWrapper<AncillaryPreviewResponse> =
        outOfSession(null) { l -> ApiClient.submitLoyaltyRequest(context, bookingContext.buildAncillaryPreviewRequest(), traceId, l) }

    suspend fun fetchQueryOrderResult(context: Context): ResultWrapper<QueryOrderPollingResponse> =
        outOfSession(null) { l -> ApiClient.submitSeatSelection(context, bookingContext.buildOrderCreateRequest(), l) }

    suspend fun fetchCreateOrderResult(context: Context): ResultWrapper<CreateOrderPollingResponse> =
        outOfSession(null) { l -> ApiClient.submitCustomerDocuments(context, bookingContext.buildOrderCreateRequest(), l) }

    suspend fun fetchSessionResult(context: Context): ResultWrapper<SessionExtendResponse> =
        outOfSession(null) { l -> ApiClient.fetchTraceEvents(context, traceId, l) }

    suspend fun fetchPayloadResult(
        context: Context,
        request: CombinedBohOrderConfirmationRequest,
        listener: ContinuationListener<BohOrderConfirmationResponse>,
    ): ResultWrapper<BohOrderConfirmationResponse> =
        outOfSession(listener) { l -> ApiClient.fetchQuote(context, request, l) }

    suspend fun fetchForcedResult(
        context: Context,
        request: ManageCartInsuranceRequest,
        isHoldingListener: SuspendingListener<AncillaryManageInsuranceCartResponse>,
    ): ResultWrapper<AncillaryManageInsuranceCartResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitUpgrade(context, request, traceId, l)
        }

    suspend fun fetchForcedSubResult(
        context: Context,
        request: ManageOrderInsuranceRequest,
        isHoldingListener: SuspendingListener<AncillaryManageInsuranceOrderResponse>,
    ): ResultWrapper<AncillaryManageInsuranceOrderResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitMealOrder(context, request, traceId, l)
        }

    suspend fun fetchUpdateResult(
        context: Context,
        request: BrilaNexRequest,
        isHoldingListener: SuspendingListener<TspManageBrilaNexResponse>,
    ): ResultWrapper<TspManageBrilaNexResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitFlightUpdate(context, request, traceId, l)
        }

    /** Removes the ancillaries named in [updateRequest]. */
    suspend fun fetchUpdateResult(
        context: Context,
        updateRequest: AncillaryRemoveAllRequest,
    ): ResultWrapper<TspAncillaryRemoveAllResponseModel> =
        outOfSession(null) { l -> ApiClient.submitTicketRefund(context, updateRequest, l, traceId = traceId) }

    internal suspend fun fetchStatusResult(
        context: Context,
        request: TspAncillaryBohRequest,
        isHoldingListener: SuspendingListener<AncillaryBohResponse>,
    ): ResultWrapper<AncillaryBohResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitBaggage(context, request, traceId, l)
        }

    internal suspend fun fetchPolicyResult(
        context: Context,
        request: tsp.cart.TspRetrieveCartRequest,
        isHoldingListener: SuspendingListener<CartResponse>,
    ): ResultWrapper<CartResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, isHoldingListener) { l ->
            ApiClient.submitMealChoice(context, request, l, traceId = traceId)
        }

    suspend fun fetchSearchResult(
        callback: SuspendingListener<AncillaryBaggageResponse>,
        context: Context,
        inputModel: AncillaryBaggageRequest,
    ): ResultWrapper<AncillaryBaggageResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, callback) { l ->
            ApiClient.submitSeatMap(context, inputModel, l, traceId = traceId)
        }

    suspend fun fetchLinkBatchResult(
        context: Context,
        call: SeatSelectionRequest,
        callback: SuspendingListener<TspAncillarySeatSelectionResponse>,
    ): ResultWrapper<TspAncillarySeatSelectionResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, callback) { l ->
            ApiClient.submitWaitlist(context, call, traceId, l)
        }

    suspend fun fetchLinkResult(
        context: Context,
        call: SeatMapRetrievalRequest,
        callback: SuspendingListener<TspAncillarySeatMapRetrievalResponse>,
    ): ResultWrapper<TspAncillarySeatMapRetrievalResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, callback) { l ->
            ApiClient.submitDocuments(context, call, traceId, l)
        }

    suspend fun submitEvlarexRequest(
        context: Context,
        orderId: String?,
        request: EvlarexRequest,
    ): ResultWrapper<TspAncillaryEvlarexResponse> =
        outOfSession(null) { l -> ApiClient.submitCustomerProfile(context, request, orderId ?: traceId, l) }

    // ---------------------------------------------------------------- bus

    suspend fun fetchTraceItem(
        context: Context,
        traceId: String?,
        request: BusStationRequest,
        listener: SuspendingListener<BusStationResponse>,
    ): ResultWrapper<BusStationResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, listener) { l ->
            ApiClient.fetchTraceDetails(context, traceId ?: this.traceId, request, l)
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : BusScheduleResponse?> fetchTraceBatch(
        context: Context,
        bookingRef: String?,
        request: BusScheduleRequest,
        listener: SuspendingListener<T>,
    ): ResultWrapper<BusScheduleResponse> =
        inSession(SessionTimeoutManager.SessionType.ANCILLARY_SESSION, listener) { l ->
            ApiClient.fetchTraceStatus(context, bookingRef ?: traceId, request, l.cast())
        } as ResultWrapper<BusScheduleResponse>

    // ---------------------------------------------------------------- promotion OTP

    suspend fun fetchAddressResult(
        context: Context,
        request: OtpCodeRequest,
        listener: SuspendingListener<OtpRequestCodeResponse>,
    ): ResultWrapper<OtpRequestCodeResponse> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.submitTraceBooking(context, traceId, request, l)
        }

    suspend fun fetchAddressDetail(
        context: Context,
        request: TspPromotionOtpVerifyCodeRequest,
        listener: SuspendingListener<OtpVerifyCodeResponse>,
    ): ResultWrapper<OtpVerifyCodeResponse> =
        inSession(SessionTimeoutManager.SessionType.BOOKING_SESSION, listener) { l ->
            ApiClient.submitTraceRequest(context, traceId, request, l)
        }

    // ---------------------------------------------------------------- refund

    suspend fun fetchTextResult(
        context: Context,
        traceId: String,
        request: TspRefundCancelRequest,
        listener: ContinuationListener<TspRefundCancelResponse>,
    ): ResultWrapper<TspRefundCancelResponse> =
        outOfSession(listener) { l -> ApiClient.submitNotification(context, traceId, request, l) }

    suspend fun fetchSplitEligibilityResult(
        context: Context,
        traceId: String,
        request: TspRefundCancelSplitEligibilityRequest,
    ): ResultWrapper<RefundCancelSplitEligibilityResponse> =
        outOfSession(null) { l -> ApiClient.submitFeedback(context, traceId, request, l) }

    suspend fun fetchIdentifiedResult(
        context: Context,
        requestId: String,
        request: TspAtcRefundCancelConfirmationRequest,
        listener: ContinuationListener<RefundCancelConfirmationResponse>,
    ): ResultWrapper<RefundCancelConfirmationResponse> =
        outOfSession(listener) { l -> ApiClient.submitContactUpdate(context, requestId, request, l) }

    // ---------------------------------------------------------------- survey (listener only)

    fun surveyRequest(context: Context, surveyName: String, listener: ActionListener<TspSurveyResponse>) {
        SurveyRequests.fetchSurvey(context, surveyName, actionResultListener(listener))
    }

    fun requestWithCallback(
        applicationContext: Context,
        params: SurveySubmitRequestBody,
        callBack: ActionListener<SurveySubmitRequestBody>,
    ) {
        SurveyRequests.submitSurvey(applicationContext, params, actionResultListener(callBack))
    }

    private fun <T> actionResultListener(listener: ActionListener<T>): ApiCallback.ResultListener<T> =
        object : ApiCallback.ResultListener<T> {
            override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) = listener.onError(serviceFailedModel)
            override fun hideLoading() = listener.hideLoading()
            override fun onSuccess(response: Response<T>) {
                // ApiCallback hands on only responses with a body.
                response.body()?.let { listener.onSuccess(it) }
            }
        }
}
