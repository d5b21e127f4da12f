package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ancillary.AncillaryMembership
import app.ancillary.BaggagePolicy
import app.ancillary.Baggage2
import app.ancillary.Insurance
import app.ancillary.Seats
import app.boh.CombinedBohOrderConfirmationRequest
import app.booking.state.SearchCriteria
import app.booking.state.SelectionState
import app.bus2.TspLTMSBusScheduleBound
import app.fare.model.PaxType
import app.fare.model.TravelDirection
import app.flight.model.CabinData
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.flight.offer.OfferPriceResponse2
import app.flight.search.SearchFlightCIRequestModel
import app.flight.search.SearchFlightRequestModelV2
import app.flight.segment.toBookingCalendarRequest
import app.flight.segment.toBookingRequest
import app.flight.segment.toCalneDorRequest
import app.flight.segment.toSearchRequest
import app.flight.segment.toSearchState
import app.flightrequest.TspCalneDorComplexItineraryRequest
import app.flightrequest.TspCalneDorRequest
import app.preview.Evlarex
import app.preview.PreviewBookingOnHold
import app.pricing.BookingOnHold
import app.refund.cancel.TspRefundCancelResponse
import app.retrieve.RetrieveOrderRequest
import app.tsp.ancillary.TspAncillaryBohRequest
import app.tsp.baggage.AncillaryBaggageRequest
import app.tsp.benefits.FlightBenefitsOfferDetails
import app.tsp.cart.CartContext
import app.tsp.request.ShortFareRulesRequest
import app.tsp.verify.VerifyOrderRequest
import booking.BookingConfirmationContext
import booking.BookingInsuranceContext
import booking.BookingOnHoldContext
import booking.BookingSelectionState
import booking.BookingSummary2
import booking.CancellationDraft
import booking.ExtendSessionState
import booking.CalendarMerger
import booking.FlightSearchContext
import booking.PaymentDetailsContext
import booking.RefundCancelContext
import booking.SearchPanelMultiCityModifyContext
import booking.TripBooking
import booking.TripSummaryContext
import booking.BoundInfo
import booking.SegmentInfo
import app.fare.model.TripType
import app.passenger.InputPassengerInfo
import phone.TspOrderCreateRequestPaxV2
import calnedor.TspCalneDorResponse
import cart.BrilaNexRequest
import cart2.CartResponse
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRouterData
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data.ATCRefundRouterData
import model.refundsplit.RefundCancelSplitEligibilityResponse
import phone.OrderCreateRequestV2
import survey.model.TspQuestionsItem
import tripsummary.CartAction
import tsp.ancillary.AncillaryRemoveAllRequest
import tsp.ancillary.request.TspAncillaryPreviewRequestModel
import tsp.ancillary2.ManageCartInsuranceRequest
import tsp.ancillary2.ManageOrderInsuranceRequest
import tsp.cart.TspRetrieveCartRequest
import tsp.fare.LongFareRulesResponse
import tsp.model.TspPrices
import tsp.model.TspRetrieveOrderResponseModel
import tsp.offer.request.TspOfferPriceForMultiCityRequestModel
import tsp.offer.request.TspOfferPriceRequestModelV2
import tsp.offer.request.TspSelectedBoundSegmentType
import tsp.offer.request.TspSelectedFlight
import tsp.offer.request.TspSelectedFlightClass
import tsp.ordercreate.TspOrderCreateResponseModel
import tsp.seat.request.SeatMapRetrievalRequest
import tsp.seat.request.SeatSelectionRequest

/**
 * The state of one booking flow, shared by its screens through [ApiCaller.bookingContext]: what was
 * searched, what was selected, the order the back end holds for it, and the request bodies built
 * from all of that. [ApiCaller.resetBookingContext] starts a fresh one.
 *
 * Several readers name the same state differently (orderContext, orderStore, overviewContext and
 * bookingState() are all the booking selection holding the order detail); those names are views
 * of one field, so a write through any of them is seen by all.
 */
class BookingContext {

    // ------------------------------------------------------------------ identity and session

    var traceId: String? = null
    var locale: String = ""
    var localBookingId: String = ""
    var sessionToken: String? = null
    var sessionId: String = ""
    var errorCode: String = ""
    var currency: String = ""
    var cartId: String = ""
    var refundOfficeId: String = ""
    var isDummyMode: Boolean = false
    var isPromotion: Boolean = false
    val isPromotionFlow: Boolean get() = isPromotion || !searchCriteria?.promotionCode.isNullOrBlank()

    @JvmName("applyTraceId")
    fun setTraceId(id: String?) { traceId = id }
    fun getTraceID(): String = traceId.orEmpty()
    fun updateTspTraceId(id: String?) { traceId = id }
    @JvmName("applySessionToken")
    fun setSessionToken(token: String?) { sessionToken = token; refundCancelContext = refundCancelContext.copy(surveySessionToken = token) }
    @JvmName("sessionTokenOf")
    fun getSessionToken(): String? = sessionToken
    @JvmName("applyLocalBookingId")
    fun setLocalBookingId(id: String) { localBookingId = id }
    fun setFullPageErrorCode(code: String) { errorCode = code }
    @JvmName("applyCurrency")
    fun setCurrency(code: String?) { currency = code.orEmpty() }
    @JvmName("applyCartId")
    fun setCartId(id: String?) { cartId = id.orEmpty() }
    @JvmName("applyRefundOfficeId")
    fun setRefundOfficeId(id: String) { refundOfficeId = id }

    /** The booking reference and name the order is retrieved with. */
    class BookingInfo(var bookingRef: String = "", var lastName: String = "", var tspId: String = "")

    val bookingInfo = BookingInfo()
    val orderId: String get() = bookingInfo.bookingRef
    val pnrInfo: PnrInfo get() = PnrInfo(bookingInfo.bookingRef, orderCreate.paymentID, orderCreate.bookingID)

    class PnrInfo(val pnr: String, val transactionId: String, val bookingId: String)

    /** The session extension in progress (see [ExtendSessionState]). */
    private val extendSessionState = ExtendSessionState()
    fun extendSession(): ExtendSessionState = extendSessionState

    class SessionInfo(private val context: BookingContext) {
        fun isValid(): Boolean = !context.traceId.isNullOrEmpty()
        fun isSessionActive(): Boolean = isValid()
    }

    fun session(): SessionInfo = SessionInfo(this)
    fun sessionInfo(): SessionInfo = SessionInfo(this)

    // ------------------------------------------------------------------ search

    /** The search the flow runs on; the draft is what the search panel last held. */
    var searchCriteria: SearchCriteria? = null
    var bookingDraft: SearchFlightData? = null
    /** Prices the picked bounds of a multi-city search (as [buildOfferPriceRequest]); a request set by the caller takes precedence. */
    var multiCityRequest: TspOfferPriceForMultiCityRequestModel? = null
        get() = field ?: searchCriteria?.let { search ->
            val flights = buildSelectedFlights()
            TspOfferPriceForMultiCityRequestModel(flights.zip(search.toSearchRequest(selectionState, traceId.orEmpty()).selectedBound) { flight, bound ->
                TspSelectedFlightClass(flight.fareClassCode, flight.origin, flight.destination,
                    bound.map { TspSelectedBoundSegmentType(it.origin, it.destination, it.departureDate, it.flightNumber, it.fareClass) })
            }, traceId.orEmpty(), flights.lastOrNull()?.airBoundId.orEmpty(), null, search.passengerCounts.adults, search.passengerCounts.children,
                search.passengerCounts.infants, search.passengerCounts.youngAdults)
        }
    var searchPanelMultiCityModifyContext: SearchPanelMultiCityModifyContext = SearchPanelMultiCityModifyContext()
    private var searchPanelRestoreReady = false

    /** A new draft also becomes the search the flow runs on. */
    @JvmName("applyBookingDraft")
    fun setBookingDraft(draft: SearchFlightData?) {
        bookingDraft = draft
        searchCriteria = draft?.toSearchState()
    }

    @JvmName("applySearchPanelMultiCityModifyContext")
    fun setSearchPanelMultiCityModifyContext(context: SearchPanelMultiCityModifyContext) {
        searchPanelMultiCityModifyContext = context
    }
    fun updateModifyContext(context: SearchPanelMultiCityModifyContext) = setSearchPanelMultiCityModifyContext(context)

    /** The search panel's model of the saved draft, or null when nothing was searched yet. */
    fun buildSearchPanelBookState(): BookTripModel? = bookingDraft?.let { draft ->
        BookTripModel(
            tripType = draft.tripType,
            cabin = draft.cabinClass,
            originAirportCode = draft.originAirportCode,
            destinationAirportCode = draft.destinationAirportCode,
            departingDate = draft.departureDate,
            returningDate = draft.returningDate,
            selectedPassengers = listOf(
                SelectPassengerState(PaxType.ADULT, draft.selectedAdults),
                SelectPassengerState(PaxType.YOUNG_ADULT, draft.selectedYoungAdults),
                SelectPassengerState(PaxType.CHILDREN, draft.selectedChildren),
                SelectPassengerState(PaxType.INFANT, draft.selectedInfants),
            ),
            promotionCode = draft.promotionCode,
        )
    }

    fun markSearchPanelRestoreReady() { searchPanelRestoreReady = true }
    fun isSearchPanelRestoreReady(): Boolean = searchPanelRestoreReady

    /** The travel dates of the first two segments (outbound and return). */
    var departureDate: String? = null
    var returnDate: String? = null
    private val segmentDates = mutableMapOf<Int, String>()

    val selectedDates: Map<Int, String> get() = segmentDates

    fun updateTravelDates(departureDate: String?, returnDate: String?) {
        this.departureDate = departureDate
        this.returnDate = returnDate
        departureDate?.let { segmentDates[0] = it }
        returnDate?.let { segmentDates[1] = it }
    }

    fun setSearchDates(firstDepartureDate: String?, secondDepartureDate: String?) =
        updateTravelDates(firstDepartureDate, secondDepartureDate)

    fun setSegmentDate(segmentIndex: Int, date: String) {
        segmentDates[segmentIndex] = date
        when (segmentIndex) {
            0 -> departureDate = date
            1 -> returnDate = date
        }
    }

    fun setSegmentDepartureDate(segmentIndex: Int, departureDate: String) = setSegmentDate(segmentIndex, departureDate)

    private fun searchOrThrow(): SearchCriteria =
        searchCriteria ?: bookingDraft?.toSearchState() ?: throw IllegalArgumentException("No search criteria in the booking context")

    /**
     * A one-way or return search; a multi-segment search must use [buildFlightSearchRequest]. With
     * [forceNullTraceId] the request starts a new trace instead of continuing the booking's.
     */
    fun buildCalendarRequest(
        departureDate: String?,
        returnDate: String?,
        selectedBoundId: String?,
        boundType: TravelDirection?,
        isModifyJourney: Boolean = false,
        forceNullTraceId: Boolean = false,
    ): TspCalneDorRequest =
        searchOrThrow().toCalneDorRequest(
            if (forceNullTraceId) null else traceId, departureDate, returnDate, selectedBoundId, boundType
        ) ?: throw IllegalArgumentException("The search has no segment for $boundType")

    /** The calendar of a multi-segment (multi-city or stopover) search. */
    fun buildFlightSearchRequest(
        isModifyJourney: Boolean = false,
        forceNullTraceId: Boolean = false,
    ): TspCalneDorComplexItineraryRequest =
        searchOrThrow().toSearchRequest(selectionState, if (forceNullTraceId) "" else traceId.orEmpty())

    fun buildFlightListRequest(): SearchFlightCIRequestModel =
        searchOrThrow().toBookingRequest(selectionState, traceId)

    fun buildAvailabilityRequest(
        departureDate: String?,
        returnDate: String?,
        flightIds: String?,
        boundType: TravelDirection?,
    ): SearchFlightRequestModelV2 =
        searchOrThrow().toBookingCalendarRequest(traceId.orEmpty(), departureDate, returnDate, flightIds, boundType)

    /** The chosen fare of each segment, in segment order, with the segment's route. */
    internal fun buildSelectedFlights(): List<TspSelectedFlight> =
        selectionState.selectedFareBySegmentIndex.toSortedMap().map { (segmentIndex, fare) ->
            val segment = searchCriteria?.segments?.getOrNull(segmentIndex)
            TspSelectedFlight(
                airBoundId = fare.airBoundId,
                fareClassCode = fare.fareClass?.code.orEmpty(),
                origin = segment?.originAirportCode.orEmpty(),
                destination = segment?.destinationAirportCode.orEmpty(),
            )
        }

    /** Prices the selected fares; a request set by the caller takes precedence. */
    fun buildOfferPriceRequest(): TspOfferPriceRequestModelV2 =
        offerPriceRequest ?: TspOfferPriceRequestModelV2(buildSelectedFlights(), traceId.orEmpty())

    var offerPriceRequest: TspOfferPriceRequestModelV2? = null

    // ------------------------------------------------------------------ search results

    /** Calendar and flight results per segment index. */
    class SearchCache {
        /** The calendar contexts by segment index. */
        val contexts: MutableMap<Int, FlightSearchContext> = mutableMapOf()
        val results: MutableMap<Int, ResponseModelV2> = mutableMapOf()
        fun clear() {
            contexts.clear()
            results.clear()
        }
    }

    val searchCache = SearchCache()

    fun cacheSearchResponse(segmentIndex: Int, response: ResponseModelV2) {
        searchCache.results[segmentIndex] = response
    }

    /**
     * Keeps the calendar of a segment. A response without calendar data but with a date-shift
     * suggestion is merged into suggested calendars for the requested dates; the dates, when
     * given, become the travel dates.
     */
    fun cacheCalneDorResponse(
        segmentIndex: Int,
        response: TspCalneDorResponse?,
        isModifyJourney: Boolean = false,
        departureDate: String? = null,
        returnDate: String? = null,
    ) {
        response ?: return
        val data = response.data
        if (data != null) {
            searchCache.contexts[segmentIndex] = FlightSearchContext(
                traceId = response.traceId,
                noAvailableFlightForAllDates = data.noAvailableFlightForAllDates,
                hasAvailableFlightExceptSelectedDay = data.hasAvailableFlightExceptSelectedDay,
                calendars = data.calendars,
                initialIndex = data.initialIndex,
                evlarex = data.evlarex,
            )
        } else if (departureDate != null) {
            CalendarMerger.buildDetailsMap(response, segmentIndex, departureDate, returnDate)
                ?.let { searchCache.contexts.putAll(it) }
        }
        if (response.traceId.isNotEmpty()) traceId = response.traceId
        if (departureDate != null || returnDate != null) updateTravelDates(departureDate, returnDate)
    }

    fun cacheCalneDorResponse(
        segmentIndex: Int,
        response: TspCalneDorResponse?,
        departureDate: String?,
        returnDate: String?,
    ) = cacheCalneDorResponse(segmentIndex, response, false, departureDate, returnDate)

    fun applyCalneDorResponse(
        segmentIndex: Int,
        response: TspCalneDorResponse,
        isModifyJourney: Boolean = false,
        departureDate: String? = null,
        returnDate: String? = null,
    ) = cacheCalneDorResponse(segmentIndex, response, isModifyJourney, departureDate, returnDate)

    // ------------------------------------------------------------------ selection

    var selectionState: SelectionState = SelectionState()
    @JvmName("selectionStateOf")
    fun getSelectionState(): SelectionState = selectionState
    private val selectedOffers = mutableMapOf<Int, Any>()
    var currentSegmentIndex: Int = 0

    /** Every segment of the search has a chosen fare. */
    val isSelectionComplete: Boolean
        get() {
            val segmentCount = searchCriteria?.segments?.size ?: 0
            return segmentCount > 0 && (0 until segmentCount).all { it in selectionState.selectedFareBySegmentIndex }
        }

    fun selectSegment(segmentIndex: Int) { currentSegmentIndex = segmentIndex }

    fun setSelectedJourney(segmentIndex: Int, journey: JourneyV2) {
        selectionState = selectionState.copy(
            selectedJourneyBySegmentIndex = selectionState.selectedJourneyBySegmentIndex + (segmentIndex to journey)
        )
    }
    fun saveJourney(segmentIndex: Int, journey: JourneyV2) = setSelectedJourney(segmentIndex, journey)

    internal fun setSelectedFare(segmentIndex: Int, fare: FlightBenefitsOfferDetails) {
        selectionState = selectionState.copy(
            selectedFareBySegmentIndex = selectionState.selectedFareBySegmentIndex + (segmentIndex to fare)
        )
    }
    internal fun saveSearchResult(segmentIndex: Int, fare: FlightBenefitsOfferDetails) = setSelectedFare(segmentIndex, fare)

    fun saveOfferDetails(segmentIndex: Int, detail: CabinData) {
        selectionState = selectionState.copy(
            selectedFareOriginDataBySegmentIndex = selectionState.selectedFareOriginDataBySegmentIndex + (segmentIndex to detail)
        )
    }

    fun setSelectedOffer(segmentIndex: Int, offer: Any) { selectedOffers[segmentIndex] = offer }

    /** Drops the choices of this segment and of every later one. */
    fun removeSelection(segmentIndex: Int) {
        selectionState = SelectionState(
            selectionState.selectedJourneyBySegmentIndex.filterKeys { it < segmentIndex },
            selectionState.selectedFareBySegmentIndex.filterKeys { it < segmentIndex },
            selectionState.selectedFareOriginDataBySegmentIndex.filterKeys { it < segmentIndex },
        )
        selectedOffers.keys.removeAll { it >= segmentIndex }
    }

    fun clearSelections() {
        selectionState = SelectionState()
        selectedOffers.clear()
        currentSegmentIndex = 0
    }

    private var upsellShown = false
    fun setUpsellShown(shown: Boolean) { upsellShown = shown }
    /** The upsell sheet is offered once per selection. */
    fun isUpsellToEssentialBottomSheet(): Boolean = !upsellShown

    /** Offers priced for the selection; kept for the next screens. */
    var offerPrice: OfferPriceResponse2? = null
    /** The priced itinerary (the cart) becomes the trip that the summary and the passenger pages read. */
    fun storeOffers(context: Context, response: OfferPriceResponse2) {
        offerPrice = response
        setCartId(response.cartId)
        setCurrency(response.paymentConclusion.totalAmount.code)
        tripBooking = TripBooking(
            cardId = response.cartId, segments = response.segments, journeys = response.journeys, policyInfos = response.policyInfos,
            paymentConclusion = response.paymentConclusion, durationBeforeDeparture = response.durationBeforeDeparture,
            bookmarkFlightDetail = response.bookmarkFlightDetail, tripHashValue = response.tripHashValue, promotion = response.promotion,
            paxList = response.paxList.map {
                InputPassengerInfo(passenger = TspOrderCreateRequestPaxV2(givenName = it.givenName, surname = it.surname, titleName = it.titleName,
                    paxRefID = it.paxRefID.orEmpty(), paxType = it.paxType), travelerRequireInfo = it.travelerRequireInfo)
            }.toMutableList(),
        )
        val airports = searchCriteria?.segments.orEmpty().flatMap {
            listOf(booking.AirportInfo(it.originAirportCode, it.rawOriginAirportCode, it.originCityName, it.originCityCode, it.originCountryCode),
                booking.AirportInfo(it.destinationAirportCode, it.rawDestinationAirportCode, it.destinationCityName, it.destinationCityCode, it.destinationCountryCode))
        }.associateBy { it.rawAirportCode }
        tripSummaryContext = TripSummaryContext(searchCriteria?.tripMetadata?.tripType ?: TripType.ONE_WAY, response.journeys.map { journey ->
            val airport = { code: String -> airports[code] ?: booking.AirportInfo(code, code) }
            BoundInfo(response.segments.filter { it.segmentID in journey.segmentIDs }.map { SegmentInfo(airport(it.departure.code.orEmpty()), airport(it.arrival.code.orEmpty())) },
                journey.hashValue.orEmpty(), airport(journey.origin), airport(journey.destination))
        })
        // The cart's preview of its extras: the hold offer and the travel insurance offered with the trip.
        val hold = response.cartAncillaryPreview?.bookingOnHold
        val insuranceOffer = response.cartAncillaryPreview?.insurance?.offers?.firstOrNull()
        paymentDetailsContext = PaymentDetailsContext(response.paymentConclusion, null, response.paymentConclusion.totalAmount, response.airPriceDetails, hold?.prices)
        bookingOnHoldContext = BookingOnHoldContext(isEligible = hold?.isEligible == true, holdingHours = hold?.holdingHours,
            isSelectable = response.bookingOnHold?.isSelectable == true, bohPrice = hold?.prices?.totalPrices)
        insuranceContext = BookingInsuranceContext(isEligible = response.cartAncillaryPreview?.insurance?.isEligible == true,
            displayMessages = insuranceOffer?.displayMessages, totalPrice = insuranceOffer?.prices?.totalPrice,
            perTravelerPrice = insuranceOffer?.prices?.perTravelerPrice, offerDetails = response.cartAncillaryPreview?.insurance?.offers,
            displayPrice = insuranceOffer?.prices?.displayPrice)
    }

    // ------------------------------------------------------------------ trip and passengers

    var tripBooking: TripBooking = TripBooking()
    val passengerInput: PassengerInput get() = PassengerInput(tripBooking)

    class PassengerInput(private val booking: TripBooking) {
        val passengers get() = booking.getPaxList()
    }

    var tripSummaryContext: TripSummaryContext = TripSummaryContext()
    var ffpNameMismatchPassengerIds: List<String> = emptyList()
    @JvmName("applyFfpNameMismatchPassengerIds")
    fun setFfpNameMismatchPassengerIds(ids: List<String>) { ffpNameMismatchPassengerIds = ids }
    fun passengerRefIds(): List<String> = ffpNameMismatchPassengerIds
    private var showFfpInlineError = false
    fun setShowFFPInlineError(show: Boolean) { showFfpInlineError = show }
    /** The FFP name check runs while its inline error has not been dismissed. */
    fun isNameCheckEnabled(): Boolean = showFfpInlineError || ffpNameMismatchPassengerIds.isNotEmpty()

    /** The consent types the traveller accepted. */
    val items: MutableList<String> = mutableListOf()
    fun reset() { items.clear() }
    private var pendingFlag = false
    fun clearPendingFlag() { pendingFlag = false }

    fun setQuestion(item: TspQuestionsItem) { refundCancelContext = refundCancelContext.copy(surveyQuestion = item) }

    // ------------------------------------------------------------------ order

    /** The booking selection, holding the order detail the back end returned last. */
    var bookingSelection: BookingSelectionState = BookingSelectionState()
    val overviewContext: BookingSelectionState get() = bookingSelection
    val orderContext: BookingSelectionState get() = bookingSelection
    val orderStore: BookingSelectionState get() = bookingSelection
    val ancillaryContext: BookingSelectionState get() = bookingSelection

    val orderLiveData = MutableLiveData<TspRetrieveOrderResponseModel?>()

    /** Every write of the order detail goes through here, so all views of it agree. */
    fun updateOrderDetail(order: TspRetrieveOrderResponseModel) {
        bookingSelection.orderDetail = order
        bookingInfo.bookingRef = order.pnr
        bookingInfo.tspId = order.tspId
        orderLiveData.postValue(order)
    }
    fun applyOrderDetail(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)
    fun updateOrder(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)
    fun updateRetrieveOrder(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)
    fun saveOrder(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)
    fun setOrderContext(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)
    fun setOrderResponse(order: TspRetrieveOrderResponseModel) = updateOrderDetail(order)

    /** Order state as read by the confirmation and payment screens. */
    inner class OrderState {
        val order: TspRetrieveOrderResponseModel? get() = bookingSelection.orderDetail
        fun getOrderResponse(): TspRetrieveOrderResponseModel? = order
    }
    val orderState: OrderState get() = OrderState()
    @JvmName("orderStateOf")
    fun getOrderState(): OrderState = OrderState()
    fun getState(): MutableLiveData<TspRetrieveOrderResponseModel?> = orderLiveData

    /** The cart of the cart flow (ancillaries bought before the order exists). */
    class CartState(var cartId: String = "", var revision: String? = null, var orderId: String? = null)
    private val cartState = CartState()
    fun getCartState(): CartState = cartState
    var cartDetail: CartResponse? = null
    fun updateCartDetail(cart: CartResponse) {
        cartDetail = cart
        // The cart's hold and prices are what the summary's banner and total read.
        bookingOnHoldContext.isSelected = cart.bookingOnHold.isSelected
        paymentDetailsContext.totalPrice = cart.prices.totalPrice
        paymentDetailsContext.bohPriceDetails = cart.prices.bohPriceDetails
    }
    fun updateCart(cart: CartResponse) = updateCartDetail(cart)
    fun applyCartDetail(cart: CartResponse) = updateCartDetail(cart)

    /** Order creation: the summary of the created order, held once creation succeeded. */
    var orderCreate: BookingSummary2 = BookingSummary2()
    var orderCreateResponse: TspOrderCreateResponseModel? = null
        private set

    fun setOrderCreateResponse(response: TspOrderCreateResponseModel) {
        orderCreateResponse = response
        bookingInfo.bookingRef = response.bookingID
        bookingInfo.lastName = response.paxList.firstOrNull()?.surname.orEmpty()
        orderCreate = BookingSummary2(
            isInit = true,
            officeID = response.officeID,
            brand = response.brand,
            market = response.market,
            salesPort = response.salesPort,
            paymentID = response.paymentID,
            orderCreationDateTime = response.orderCreationDateTime,
            paymentTimeLimitDateTime = response.paymentTimeLimitDateTime,
            bookingID = response.bookingID,
            passengers = response.paxList,
            journeys = response.journeys,
            segments = response.segments,
            displayJourneyFareFamily = response.displayJourneyFareFamily,
            prices = response.prices,
        )
    }

    var prices: TspPrices? = null
    @JvmName("applyPrices")
    fun setPrices(prices: TspPrices?) { this.prices = prices }
    val analyticsLogger: AnalyticsPrices get() = AnalyticsPrices(prices)
    class AnalyticsPrices(val tspPrices: TspPrices?)

    var bookingOnHold: BookingOnHold? = null
    @JvmName("applyBookingOnHold")
    fun setBookingOnHold(hold: BookingOnHold?) { bookingOnHold = hold }
    var bookingOnHoldContext: BookingOnHoldContext = BookingOnHoldContext()

    inner class BookingStatus {
        fun isOnHold(): Boolean = bookingOnHoldContext.isSelected
    }
    val bookingStatus: BookingStatus get() = BookingStatus()

    /** Order verification before payment: the oms order id, payment rules and removal items. */
    val orderVerify = CancellationDraft()

    var paymentDetailsContext: PaymentDetailsContext = PaymentDetailsContext()
    @JvmName("paymentDetailsContextOf")
    fun getPaymentDetailsContext(): PaymentDetailsContext = paymentDetailsContext

    var confirmationContext: BookingConfirmationContext = BookingConfirmationContext()
    fun applyConfirmationRouterData(data: ConfirmationRouterData) {
        confirmationContext = BookingConfirmationContext(
            pnr = data.pnr,
            email = data.email,
            paymentMethod = data.paymentMethod,
            paymentGateway = data.paymentGateway,
            isBOH = data.isBOH,
            bohData = data.bohData,
            belraVexContentState = data.belraVexContentState,
            paymentDetails = data.paymentDetails,
        )
        bookingInfo.bookingRef = data.pnr
    }

    /** The confirmation of a held (BOH) booking is fetched with the booking reference and name. */
    fun getConfirmationPayload(): CombinedBohOrderConfirmationRequest =
        CombinedBohOrderConfirmationRequest(bookingInfo.bookingRef, bookingInfo.lastName)

    // ------------------------------------------------------------------ ancillaries (preview)

    var insurance: Insurance? = null
    var insuranceContext: BookingInsuranceContext = BookingInsuranceContext()
    var evlarexEligibility: Evlarex? = null
    var previewBookingOnHold: PreviewBookingOnHold? = null

    /** The back end's data for this booking: the order and its bus (evlarex) eligibility. */
    inner class TspData {
        val evlarexEligibility: Evlarex? get() = this@BookingContext.evlarexEligibility
        val retrieveOrderResponse: TspRetrieveOrderResponseModel? get() = bookingSelection.orderDetail
    }
    val tspData: TspData get() = TspData()

    fun updateAncillaryPreview(
        travelerMembership: List<AncillaryMembership>,
        seats: Seats,
        baggage: Baggage2,
        baggagePolicies: List<BaggagePolicy>,
        orderDetail: TspRetrieveOrderResponseModel,
        bookingOnHold: PreviewBookingOnHold,
        insurance: Insurance,
        evlarex: Evlarex?,
    ) {
        bookingSelection.travelerMembership = travelerMembership
        bookingSelection.seatSelection = seats
        bookingSelection.baggageSelection = baggage
        bookingSelection.baggagePolicies = baggagePolicies
        bookingSelection.evlarex = evlarex
        updateOrderDetail(orderDetail)
        previewBookingOnHold = bookingOnHold
        this.insurance = insurance
        evlarexEligibility = evlarex
    }

    /** Loading indicators that the summary screens share with the context. */
    class OverlayState(var visible: Boolean = false)
    class SpinnerState(var isLoading: Boolean = false)
    private val overlayState = OverlayState()
    private val spinnerState = SpinnerState()
    fun getOverlayState(): OverlayState = overlayState
    fun getSpinnerState(): SpinnerState = spinnerState

    /** A flag read as `.isEnabled` / `.isUnavailable` / `.update(...)` by the screens that own it. */
    class Flag(var value: Boolean = false) {
        val isEnabled: Boolean get() = value
        val isUnavailable: Boolean get() = value
        fun update(newValue: Boolean) { value = newValue }
        fun isReadOnly(): Boolean = value
        fun isInitialSelection(): Boolean = value
        fun isStepByStepFlow(): Boolean = value
    }
    val seatFlow = Flag()
    val serviceState = Flag()
    val eInvoiceConfig = Flag()
    private val refreshFlag = Flag()
    private val seatSelectionFlag = Flag()
    private val tripReadOnly = Flag()
    private val flowConfig = Flag(true)
    fun refreshState(): Flag = refreshFlag
    fun getSeatSelectionState(): Flag = seatSelectionFlag
    fun getTripState(): Flag = tripReadOnly
    fun getFlowConfig(): Flag = flowConfig

    inner class SeatSelectionStore {
        fun setUnavailableFlightIds(ids: Set<String>) { bookingSelection.seatUnavailableFlightIds = ids }
        fun isStepByStepFlow(): Boolean = flowConfig.value
    }
    fun getSeatSelectionStore(): SeatSelectionStore = SeatSelectionStore()

    fun isDiscountEnabled(): Boolean = !searchCriteria?.promotionCode.isNullOrBlank()

    // ------------------------------------------------------------------ fare rules

    /** The long fare rules of the priced itinerary. */
    class LongFareRules(var fareRulesList: List<LongFareRulesResponse> = emptyList()) {
        fun reset() { fareRulesList = emptyList() }
    }

    val longFareRules = LongFareRules()
    fun setLongFareRules(rules: List<LongFareRulesResponse>) { longFareRules.fareRulesList = rules }

    // ------------------------------------------------------------------ bus (evlarex)

    class BusRequest(var origin: String = "", var destination: String = "")

    /** The bus legs the traveller is adding, one per direction. */
    var busSearchParam = BusSearchParam()
    /** The bus stations are asked for the order (BusStationRequest's order id and tsp id). */
    val busRequest: BusRequest get() = BusRequest(pnr, tspId)
    var busSchedules: List<TspLTMSBusScheduleBound> = emptyList()

    /** Stores the chosen bus (schedule) of a direction; an empty id clears the choice. */
    fun updateSelectedBusId(direction: BusDirection, id: String) {
        busSearchParam = when (direction) {
            BusDirection.OUTBOUND -> busSearchParam.copy(outbound = (busSearchParam.outbound ?: BusSearchParam.Bound()).copy(scheduleId = id))
            BusDirection.INBOUND -> busSearchParam.copy(inbound = (busSearchParam.inbound ?: BusSearchParam.Bound()).copy(scheduleId = id))
        }
    }
    fun clearBound(direction: BusDirection, id: String) = updateSelectedBusId(direction, id)
    fun storeBounds(bounds: List<TspLTMSBusScheduleBound>?) { busSchedules = bounds.orEmpty() }

    val orderRetrieveId: RetrieveOrderRequest get() = retrieveOrderCall()

    // ------------------------------------------------------------------ refund

    var refundCancelContext: RefundCancelContext = RefundCancelContext()
    var atcRefundRouterData: ATCRefundRouterData = ATCRefundRouterData()
    var refundSplitEligibility: RefundCancelSplitEligibilityResponse? = null
    var refundCancelResponse: TspRefundCancelResponse? = null

    @JvmName("applyAtcRefundRouterData")
    fun setAtcRefundRouterData(data: ATCRefundRouterData) {
        atcRefundRouterData = data
        bookingInfo.bookingRef = data.pnr
        bookingInfo.lastName = data.lastName
    }
    fun applyRefundTrace(traceId: String) { this.traceId = traceId }
    fun applyRefundCancelResponse(response: TspRefundCancelResponse) {
        refundCancelResponse = response
        // Gson may leave the non-null list fields null when absent (see TspRefundCancelResponse).
        refundCancelContext = RefundCancelContext(
            pnr = response.pnr.orEmpty(), tspId = response.tspId.orEmpty(),
            isEligibleSplit = response.isEligibleSplit, isAsr = response.isAsr, isWcmpCoupon = response.isWcmpCoupon,
            isDynamicWaiver = response.isDynamicWaiver, isCreditCardSurcharge = response.isCreditCardSurcharge,
            isWechatpay = response.isWechatpay, travelers = response.travelers.orEmpty(), bounds = response.bounds.orEmpty(),
            numberOfFlownSegment = response.numberOfFlownSegment, pelriFen = response.pelriFen,
            refundGroup = response.refundGroup.orEmpty(), disclaimerMessage = response.disclaimerMessage.orEmpty(),
            disclaimerMessageKey = response.disclaimerMessageKey.orEmpty(), travelExtras = response.travelExtras,
            surveyQuestion = refundCancelContext.surveyQuestion, surveySessionToken = sessionToken, officeId = response.officeId.orEmpty(),
        )
    }
    fun applyRefundCancelResult(result: RefundCancelSplitEligibilityResponse) { refundSplitEligibility = result }

    // ------------------------------------------------------------------ summary screen views

    fun contactHolder(): ContactHolder = ContactHolder(tripBooking)
    class ContactHolder(private val booking: TripBooking) {
        fun inputContactInfo() = booking.contact
    }

    /** The passenger table shown while the details of each passenger are entered. */
    inner class BookingData {
        val passengerBookingTable get() = tripBooking.getPaxList()
    }
    val bookingData: BookingData get() = BookingData()

    /** Flags the summary sets before leaving for checkout and clears when it returns. */
    private var pendingExpressCheckout = false
    private var pendingEvlarexContinue = false
    fun setPendingExpressCheckout(pending: Boolean) { pendingExpressCheckout = pending; pendingFlag = pending }
    fun setPendingEvlarexContinue(pending: Boolean) { pendingEvlarexContinue = pending; pendingFlag = pending }
    fun resetPendingFlags() {
        pendingExpressCheckout = false
        pendingEvlarexContinue = false
        pendingFlag = false
    }
    fun setFlaggedPassengerIds(ids: List<String>) = setFfpNameMismatchPassengerIds(ids)

    /** From the order once it exists; before that, from the priced cart. */
    val isAncillarySelectable: Boolean get() = (bookingSelection.orderDetail?.ancillaries?.isSelectable ?: offerPrice?.ancillaries?.isSelectable) == true

    /** Feature switches of the booking screens; both start off until the app turns them on. */
    class FeatureToggles(var isTsaPrivacyNoticeEnabled: Boolean = false, var isProfileUnlinkToastEnabled: Boolean = false)
    val featureToggles = FeatureToggles()

    inner class FareConfig {
        val tripType get() = searchCriteria?.tripMetadata?.tripType
    }
    val fareConfig: FareConfig get() = FareConfig()

    /** The promotion OTP session, set once the traveller verified the promotion's phone number. */
    class PromotionState(var otpSession: String? = null)
    val promotionState = PromotionState()

    /** The order request the error page retries with. */
    val errorPageModel: RetrieveOrderRequest get() = retrieveOrderCall()

    // ------------------------------------------------------------------ request bodies

    private val pnr: String get() = bookingInfo.bookingRef
    private val lastName: String get() = bookingInfo.lastName
    private val tspId: String get() = bookingSelection.orderDetail?.tspId ?: bookingInfo.tspId

    fun retrieveOrderCall(): RetrieveOrderRequest = RetrieveOrderRequest(pnr, lastName, tspId)
    fun buildPaymentSubmitRequest(): RetrieveOrderRequest = retrieveOrderCall()
    fun seatMapCall(): SeatMapRetrievalRequest = SeatMapRetrievalRequest(pnr, lastName, tspId)
    fun seatSelectionCall(action: String, flightId: String, seatNumber: String, travelerId: String): SeatSelectionRequest =
        SeatSelectionRequest(action, flightId, lastName, pnr, seatNumber, travelerId, tspId, traceId.orEmpty())
    fun buildTravelerUpdateRequest(boundId: String, travelerId: String, amount: Int, action: String = "add"): AncillaryBaggageRequest =
        AncillaryBaggageRequest(pnr, lastName, tspId, amount, action, travelerId, boundId)
    fun buildVerifyOrderRequest(): VerifyOrderRequest = VerifyOrderRequest(pnr, lastName, tspId)
    fun buildAncillaryPreviewRequest(): TspAncillaryPreviewRequestModel =
        TspAncillaryPreviewRequestModel(pnr, lastName, tspId, traceId.orEmpty(), searchCriteria?.segments?.firstOrNull()?.originAirportCode.orEmpty())
    fun buildShortFareRulesRequest(): ShortFareRulesRequest = ShortFareRulesRequest(lastName, pnr)
    fun buildCartContext(): CartContext =
        CartContext(traceId.orEmpty(), cartId, searchCriteria?.cabinClass?.requestType.orEmpty())
    internal fun buildTripIdRequest(): TspRetrieveCartRequest = TspRetrieveCartRequest(cartId)
    /** The hold banner's change: [selected] is the banner as it was when tapped, so a held cart is released and any other held. */
    fun buildInsuranceToggleRequest(selected: Boolean): BrilaNexRequest = BrilaNexRequest(cartId, if (selected) "remove" else "add")
    internal fun buildSeatToggleRequest(isChecked: Boolean): TspAncillaryBohRequest =
        TspAncillaryBohRequest(pnr, lastName, tspId, if (isChecked) "add" else "remove")
    internal fun buildItineraryActionRequest(action: CartAction): ManageCartInsuranceRequest = ManageCartInsuranceRequest(cartId, action.value)
    internal fun buildOrderActionRequest(action: CartAction): ManageOrderInsuranceRequest =
        ManageOrderInsuranceRequest(pnr, lastName, tspId, action.value)
    /** Removes the ancillaries that order verification reported as failed. */
    fun buildOrderVerifyRequest(): AncillaryRemoveAllRequest =
        AncillaryRemoveAllRequest(pnr, lastName, tspId, orderVerify.removalItems.orEmpty())
    var orderCreateRequest: OrderCreateRequestV2? = null
    fun buildOrderCreateRequest(): OrderCreateRequestV2 =
        orderCreateRequest ?: OrderCreateRequestV2(buildSelectedFlights(), cartId, traceId.orEmpty(), "",
            tripBooking.getPaxList().map { it.passenger }, SsrRequestBuilder.contactRequests(tripBooking), null)
}
