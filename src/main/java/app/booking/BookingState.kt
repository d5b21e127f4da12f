/*
 * Keeps booking and checkout data in one process-wide Kotlin object: the search request and
 * response, chosen journeys and their indexes, the offer price, the order create request and
 * response, payment results, and flags for where the booking started. Values persist across
 * screens until overwritten, because the object is never recreated. Callers store values through
 * the setters and read them through the getters. The three journeys and searchFlightResponse have
 * private setters, so only this object can assign them. resetBookingSources is the one method that
 * clears state, and it clears only the four booking-source flags.
 */
package app.booking

import app.flight.offer.OfferPriceResponse
import app.flight.model.Journey
import app.flight.model.ResponseModel
import app.flight.search.SearchFlightRequestModel
import app.tsp.benefits.FlightBenefitsOfferDetails
import app.tsp.benefits.FlightBenefitsResponse
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import payment.state.TransactionTaggingModel
import phone.OrderCreateRequest
import tsp.ordercreate.TspOrderCreateResponseModel
import app.itinerary2.BookingTicketData
import app.itinerary2.ItineraryTrackingData2

/**
 * BookingState holds booking/checkout-related bus fields (source tracking, carrier, journeys, payment,
 * orders, etc.).
 */
object BookingState {
    /**
     * Carriers
     */

    private const val AIRLINE_CODE = "160"
    private const val AIRLINE_DISIGNATOR_CODE = "CX"

    /**
     * Uses exact, case-sensitive equality with AIRLINE_DISIGNATOR_CODE, so "cx" or a code with
     * spaces returns false. Callers must pass the trimmed upper-case code.
     */
    fun isCxCarrier(carrierCode: String): Boolean {
        return carrierCode == AIRLINE_DISIGNATOR_CODE
    }

    /**
     * Follows the same exact-match rule as isCxCarrier, but compares against an inline literal.
     */
    fun isUoCarrier(carrierCode: String): Boolean {
        return carrierCode == "UO"
    }

    /**
     * Partner Dialog/Popup
     */
    private var hasShownWithin24HoursPopup: Boolean = false

    /**
     * resetBookingSources leaves this flag alone, so once true it stays true for the process
     * unless false is passed here.
     */
    fun setHasShownWithin24HoursPopup(hasShownWithin24HoursPopup: Boolean) {
        this.hasShownWithin24HoursPopup = hasShownWithin24HoursPopup
    }

    // ---------------- Search request ----------------
    private var searchFlightRequest: SearchFlightRequestModel? = null

    /**
     * Touches only these four flags. isYoungAdultEnabled, the payment flag and every stored
     * response keep their values.
     */
    fun resetBookingSources() {
        isBookingFromTrendingDestinationTop3 = false
        isBookingFromTrendingDestinationGeneric = false
        isBookingFromTrendingDestinationRecommended = false
        isBookingFromRecentSearch = false
    }

    // ---------------- Search response ----------------
    private var longFareRulesResponse: List<Any>? = null

    private var departureDate: String = ""

    private var returnDate: String = ""

    /**
     * Nullable so that having no chosen index stays distinct from index 0.
     */
    private var outBoundJourneyIndex: Int? = null

    private var inBoundJourneyIndex: Int? = null

    private var previewJourneyIndex: Int? = null

    private var itineraryTrackingData: ItineraryTrackingData2? = null

    /**
     * Returns whatever was stored last, or null if nothing has been stored.
     */
    fun getItineraryTrackingData(): ItineraryTrackingData2? = itineraryTrackingData

    private var bookingPanelMsg: String = ""

    // ---------------- Fares PNR Preview response ----------------
    private var flightBenefitsResponse: FlightBenefitsResponse? = null

    // ---------------- Pnr Preview journey ----------------
    var outBoundJourney: Journey? = null
        /**
         * Anyone can read it, but only code inside BookingState can assign it, and it stays null
         * until then.
         */
        private set

    var previewJourney: Journey? = null
        private set

    var inBoundJourney: Journey? = null
        private set

    // ---------------- Offer Price response ----------------
    private var offerPriceResponse: OfferPriceResponse? = null

    /**
     * Returns null until an offer price response has been stored.
     */
    fun getOfferPriceResponse(): OfferPriceResponse? = offerPriceResponse

    // ---------------- Create Order Request ----------------
    private var orderCreateRequest: OrderCreateRequest? = null

    // ---------------- Create Order Response ----------------
    private var orderCreateResponse: TspOrderCreateResponseModel? = null

    /**
     * Returns null until an order create response has been stored.
     */
    fun getOrderCreateResponse(): TspOrderCreateResponseModel? = orderCreateResponse


    // ---------------- Selected Offer Response ----------------
    private var selectedOffer: FlightBenefitsOfferDetails? = null


    // ---------------- Payment Authorisation Response ----------------
    private var paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel? = null

    // ---------------- Payment Validation Response ----------------

    private var paymentValidationResponse: PaymentValidation? = null

    fun getPaymentValidationResponse(): PaymentValidation? = paymentValidationResponse

    /**
     * Accepts null, so passing null clears an earlier validation result.
     */
    fun setPaymentValidationResponse(paymentValidation: PaymentValidation?) {
        paymentValidationResponse = paymentValidation
    }

    // ---------------- Booking FOC Field ----------------
    private var isYoungAdultEnabled = false
    private var isYoungAdultEnabledByReturnTrip = false
    private var isBookingFromRecentSearch = false
    private var isBookingFromTrendingDestinationRecommended = false
    private var isBookingFromTrendingDestinationGeneric = false
    private var isBookingFromTrendingDestinationTop3 = false

    /**
     * Sets one flag only. A source flag set earlier stays true, so several sources can be true
     * together until resetBookingSources runs.
     */
    fun setBookingFromTrendingDestinationGeneric(value: Boolean) {
        this.isBookingFromTrendingDestinationGeneric = value
    }

    fun setBookingFromTrendingDestinationRecommended(value: Boolean) {
        this.isBookingFromTrendingDestinationRecommended = value
    }

    fun setBookingFromTrendingDestinationTop3(value: Boolean) {
        this.isBookingFromTrendingDestinationTop3 = value
    }

    // ---------------- Booking Payment Field ----------------
    private var isSavedNewCardForPayment = false

    /**
     * Plain overwrite, and resetBookingSources does not clear it.
     */
    fun setSavedNewCardForPayment(isSavedCard: Boolean) {
        this.isSavedNewCardForPayment = isSavedCard
    }

    // ---------------- Booking Confirm/Summary Field ----------------
    private var transactionTagging: TransactionTaggingModel? = null
    /**
     * Takes a non-null model, so this setter cannot put transactionTagging back to null.
     */
    fun setTransactionTagging(transaction: TransactionTaggingModel) {
        this.transactionTagging = transaction
    }
    private const val POLICY_MY_E_INVOICE = "MY-E-Invoice"
    private const val POLICY_TSA = "TSA"
    private const val POLICY_USDOT = "USDOT"
    private const val NO_STOPOVER_CODE = "X"
    private const val HAS_STOPOVER_CODE = "O"

    /**
     * Retrieve PNR tracking data
     */
    private var departureFlightTravelBubble: Boolean = false

    private var returnFlightTravelBubble: Boolean = false

    private var showDepartureFlightTravelBubble: Boolean = false

    private var showReturnFlightTravelBubble: Boolean = false

    private var productDataForTracking: BookingTicketData? = null

    // ---------------- Booking Section Start ----------------
    var searchFlightResponse: ResponseModel? = null
        /**
         * Follows the same rule as the journeys: anyone can read it, but only this object can
         * write it.
         */
        private set
}
