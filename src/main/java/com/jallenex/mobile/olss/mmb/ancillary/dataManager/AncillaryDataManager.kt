/*
 * Holds the ancillary cart for one managed booking as process-wide state and carries it through
 * build, restore, checkout and payment. A cart response from the service is turned into a cart
 * model by a Gson round trip. It is then filled with passengers and flight data from the current
 * booking and wrapped in a storage model stamped with the booking reference, locale and a seconds
 * timestamp. syncCart must run first, because it sets the booking, reference and token that later
 * building reads. checkout snapshots the cart and sends the request, its callback stores tokens
 * and any returned cart, and onPaymentValidated refreshes the cart, marks it paid and calls
 * removeStoredCart. isCartChangeStored tracks unsaved changes so persistCart writes to
 * shared-preference storage only when something changed.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataManager

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.ancillary.api.AncillaryRequests
import app.context.AppContextHolder
import logging.logDebug
import app.login.SessionStore
import app.seatmap3.SeatSelectionManager
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import app.api3.NetworkCallback.ResultListener
import ancillary.AncFlightInfoDatas
import ancillary.AncillaryTransferBuilder
import ancillary.AncillaryType
import ancillary.BaggageTransactionModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentExtraBaggage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ProductValue
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.AncJourneyFlightInfo
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncBaggage
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartStorageModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncLounge
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncSeat
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncSegmentFlightInfo
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncJourney
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncillaryOrderCreateResponse
import com.jallenex.mobile.payment.service.dataModel.AirlineData
import com.jallenex.mobile.payment.service.dataModel.AncillaryOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.CppAdditionalData
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Objects
import kotlin.jvm.JvmStatic
import retrofit2.Response

@Suppress("TooManyFunctions", "LargeClass")
object AncillaryDataManager {
    /**
     * Cart wrapper that every reader reaches through getCurrentCart. Null means no cart.
     * storeCart, restorePrePaymentSnapshot and syncCart swap in a whole new object rather than
     * editing this one.
     */
    private var mmbAncCartStorageModel: MmbAncCartStorageModel? = null
    /**
     * Booking the cart is built from. setCurrentBookingModel also copies its token and reference,
     * and convertToCartModel reloads it by reference when the two no longer match.
     */
    private var currentBookingModel: MmbBookingModel? = null
    private var ancillaryBaggageTransactionTaggingModel: BaggageTransactionModel ?= null
    /**
     * Item count taken whenever a cart is stored or restored. hasNewCartItems compares a later
     * count against it, so 2 stored and 3 now gives true.
     */
    private var previousCartItemCount: Int = 0
    /**
     * Last cart response from the service. checkout clears it and its callback may set it again.
     * refreshCart uses it when present and otherwise falls back to prePaymentCartSnapshot.
     */
    private var ancCartResponse: ANCCartResponseModel?= null
    private var ancCartResponseInRequestModel: ANCCartRequestModel?= null
    /**
     * Reference that storage models are stamped with and that a loaded cart must match in isValid.
     */
    private var currentBookingRloc: String = ""
    private var bookingToken: String = ""
    /**
     * Set from the checkout response. The callback also copies it into bookingToken, and
     * buildOrderDetail sends it as the order change booking token.
     */
    private var paymentToken: String = ""
    private var paymentValidationResponse: PaymentValidation? = null
    /**
     * Shopper email and reference captured at checkout and later written into the order change
     * body by buildOrderDetail.
     */
    private var orderCreateRequestEmail: String? = null
    private var orderCreateShopperReference: String? = null
    private var orderCreateResponse: AncillaryOrderCreateResponse? = null
    private var finalAmountInOrderReView: Double = 0.0
    private var finalCurrencyInOrderReView: String = ""
    private var paymentAuthoriseResponse: PaymentAuthoriseResponseDataModel? = null
    /**
     * Deep copy of the cart taken just before checkout, so refreshCart can rebuild the cart when
     * no new response arrived.
     */
    private var prePaymentCartSnapshot: MmbAncCartModel? = null
    /**
     * True when storage already holds the latest cart. Methods that change the cart set it false.
     * persistCart writes only while it is false, then sets it back to true.
     */
    private var isCartChangeStored = true
    /**
     * When true, baggage journeys are given passengers even when the service returned no baggage
     * journeys.
     */
    private var isEntryFromBaggage: Boolean = false

    // Storage keys
    const val MMB_ANC_SHARE_PRE_KEY = "MMB_ANC_STORAGE"
    const val MMB_ANC_STORAGE_EXPIRY_SECOND = 60L

    fun getPaymentToken(): String {
        return paymentToken
    }
    
    fun setAncCartResponse(ancCartResponse: ANCCartResponseModel?) {
        this.ancCartResponse = ancCartResponse
    }
    
    fun setOrderCreateResponse(orderCreateResponse: AncillaryOrderCreateResponse?) {
        this.orderCreateResponse = orderCreateResponse
    }
    
    fun setPaymentToken(paymentToken: String) {
        this.paymentToken = paymentToken
    }

    /**
     * Parses with '.' as the decimal separator and ',' as the grouping separator, whatever the
     * device locale, so "1,234.50" gives 1234.5. Any exception, such as a ParseException on "abc",
     * yields 0.0. DecimalFormat stops at the first character it cannot use, so "12abc" gives 12.0.
     */
    @JvmStatic
    fun parseAmount(amountString: String): Double {
        return try {
            DecimalFormat().apply {
                decimalFormatSymbols = DecimalFormatSymbols().also { symbols ->
                    symbols.decimalSeparator = DEFAULT_DECIMAL_SEPARATOR_CHAR
                    symbols.groupingSeparator = DEFAULT_GROUPING_SEPARATOR_CHAR
                }
            }.parse(amountString)?.toDouble() ?: DEFAULT_AMOUNT
        } catch (_: Exception) {
            DEFAULT_AMOUNT
        }
    }

    /**
     * True only when every segment's marketing company is neither "CX" nor "KA". An empty segment
     * list gives true from all, while a null journey or null list gives false.
     */
    fun hasNoCathayFlights(mmbAncJourney: MmbAncJourney?): Boolean {
        return mmbAncJourney?.segmentFlightInfoList?.all {
            it.marketCompany != "CX" &&
                    it.marketCompany != "KA"
        } ?: false
    }

    /**
     * True when at least one segment's marketing company is neither code. An empty list gives
     * false, as does a null journey or null list.
     */
    fun hasNonCathayFlights(mmbAncJourney: MmbAncJourney?): Boolean {
        return mmbAncJourney?.segmentFlightInfoList?.any {
            it.marketCompany != "CX" &&
                    it.marketCompany != "KA"
        } ?: false
    }

    /**
     * Rebuilds the in-memory cart from a service response and resets the item-count baseline, so
     * hasNewCartItems measures from here. It does not mark the cart changed; updateCartResponse
     * does that before calling this.
     */
    fun storeCart(context: Context, ancCartResponse: ANCCartResponseModel) {
        val mmbAncCart = convertToCartModel(context, ancCartResponse)
        mmbAncCartStorageModel = buildCartStorageModel(context, mmbAncCart)
        previousCartItemCount = countCartItems()
    }

    /**
     * Converts by serialising the response to JSON and reading it back as MmbAncCartModel, so
     * fields with matching JSON names carry over and the result shares no objects with the
     * response. Baggage, seat and lounge are each given a non-null section and journey list so
     * later code can add to them. The final !! throws if Gson yields null.
     */
    fun convertToCartModel(context: Context, ancCartResponse: ANCCartResponseModel): MmbAncCartModel {
        val gson = Gson()
        return gson.fromJson(gson.toJson(ancCartResponse), MmbAncCartModel::class.java)?.apply {
            if (baggage == null) {
                baggage = MmbAncBaggage(ArrayList())
            }
            baggage?.let { if (it.journeys == null) it.journeys = ArrayList() }
            if (seat == null) {
                seat = MmbAncSeat(ArrayList())
            }
            seat?.let { if (it.journeys == null) it.journeys = ArrayList() }
            if (lounge == null) {
                lounge = MmbAncLounge(ArrayList())
            }
            lounge?.let { if (it.journeys == null) it.journeys = ArrayList() }
            // Reloads the booking when none is set or when the held one has another reference.
            // findBookingByPnr must find it, or the !! throws.
            if (currentBookingModel == null || currentBookingModel?.bookingReference != currentBookingRloc) {
                setCurrentBookingModel(MmbHubHelper(context).findBookingByPnr(currentBookingRloc)!!)
            }
            // Merges every passenger of every booking segment into the journeys. Baggage journeys
            // are touched only when the service returned some, or when the cart was entered from
            // baggage. Seat and lounge are always touched, and only baggage groups segments by
            // journey.
            baggage?.journeys?.let { ancJourneyList ->
                currentBookingModel?.segments?.forEach { bookingSegment ->
                    bookingSegment.segmentPassengers?.forEach { bookingPax ->
                        if ((ancJourneyList.isEmpty() && isEntryFromBaggage)
                            || ancJourneyList.isNotEmpty()
                        ) {
                            addPassengerToJourney(
                                ancJourneyList,
                                bookingSegment,
                                bookingPax,
                                true
                            )
                        }
                        addPassengerToJourney(
                            seat?.journeys ?: ArrayList(),
                            bookingSegment,
                            bookingPax,
                            false
                        )
                        addPassengerToJourney(
                            lounge?.journeys ?: ArrayList(),
                            bookingSegment,
                            bookingPax,
                            false
                        )
                    }
                }
            }
            // Eligibility is computed after all passengers are merged, so it reflects the complete
            // passenger list of each baggage journey.
            baggage?.journeys?.forEach { ancJourney ->
                updateJourneyEligibility(ancJourney)
            }
        }!!
    }

    /**
     * Stamps the cart with the current reference, the booking's last update timestamp, the device
     * locale and the time in whole seconds. For example, 123456789 ms becomes 123456.
     */
    fun buildCartStorageModel(context: Context, mmbAncCart: MmbAncCartModel?): MmbAncCartStorageModel {
        return MmbAncCartStorageModel(
            currentBookingRloc,
            currentBookingModel?.lastUpdateTimestamp,
            AppLocaleUtils.getLocale(context),
            (System.currentTimeMillis() / MILLIS_PER_SECOND),
            mmbAncCart
        )
    }

    fun buildFlightInfoList(
        segmentIds: List<String>,
        fallbackSegment: BookingSegment
    ): List<MmbAncSegmentFlightInfo> {
        // Maps the journey's segment IDs to flight info from the current booking and skips IDs the
        // booking lacks. When no IDs are given, or none match, the result holds only the fallback
        // segment, so a journey always has at least one flight entry.
        if (segmentIds.isEmpty()) {
            return mutableListOf(buildFlightInfo(fallbackSegment))
        }
        return segmentIds.mapNotNull { segmentId ->
            currentBookingModel?.segments?.find { it.segmentId == segmentId }?.let {
                buildFlightInfo(it)
            }
        }.ifEmpty { mutableListOf(buildFlightInfo(fallbackSegment)) }
    }

    /**
     * Every field except the two flags must be non-null, or requireNonNull throws
     * NullPointerException. updateJourneysForSegment compares the returned object with contains,
     * so its duplicate check depends on this type's equality.
     */
    fun buildFlightInfo(bookingSegment: BookingSegment): MmbAncSegmentFlightInfo {
        return MmbAncSegmentFlightInfo(
            Objects.requireNonNull(bookingSegment.segmentId),
            Objects.requireNonNull(bookingSegment.marketCompany),
            Objects.requireNonNull(bookingSegment.marketSegmentNo),
            Objects.requireNonNull(bookingSegment.operateSegmentNo),
            Objects.requireNonNull(bookingSegment.operateCompany),
            Objects.requireNonNull(bookingSegment.odPair),
            Objects.requireNonNull(bookingSegment.transportInfo),
            Objects.requireNonNull(bookingSegment.identifier),
            bookingSegment.isOpenToCheckIn,
            bookingSegment.isWithinTwentyFourHrs
        )
    }

    /**
     * Replaces the journey's flight status with one taken from this segment, so with several
     * segments the last one processed wins. Disruption counts as unaccepted only when the segment
     * is protected and rebookInfo says not accepted. A missing rebookInfo or flag counts as
     * accepted, which gives false.
     */
    fun setJourneyFlightInfo(ancJourney: MmbAncJourney, bookingSegment: BookingSegment) {
        ancJourney.ancJourneyJourneyFlightInfo = AncJourneyFlightInfo().also {
            it.isFlown = bookingSegment.isFlown
            it.isProtectedFromDisruption = bookingSegment.isProtectedFromDisruption
            it.isDisruptionProtectedUnAccepted = bookingSegment.isProtectedFromDisruption &&
                !(bookingSegment.rebookInfo?.isProtectAccepted ?: true)
        }
    }

    /**
     * Starts eligible with an empty reason and message, then takes each passenger's journey-level
     * flag and message in turn and stops at the first ineligible one. With A eligible and B
     * ineligible, the journey ends ineligible with B's message. With all passengers eligible it
     * keeps the last one's message, and missing baggage data counts as eligible.
     */
    fun updateJourneyEligibility(ancJourney: MmbAncJourney) {
        ancJourney.isEligible = true
        ancJourney.ineligibleReason = EMPTY_STRING
        ancJourney.ineligibleMessage = EMPTY_STRING
        for (ancPassenger in ancJourney.passengers) {
            ancJourney.isEligible =
                ancPassenger.extraBaggage?.extraBaggageEligibility?.isJourneyLevelEligible
                    ?: true
            ancJourney.ineligibleMessage =
                ancPassenger.extraBaggage?.extraBaggageEligibility?.ineligibleMessage
                    ?: EMPTY_STRING
            if (!ancJourney.isEligible) {
                break
            }
        }
    }

    fun addPassengerToJourney(
        ancJourneyList: MutableList<MmbAncJourney>,
        bookingSegment: BookingSegment,
        bookingPax: BookingSegmentPassenger,
        isSortByJourney: Boolean = false
    ) {
        // Tries to merge the passenger into every journey that already covers the segment. A new
        // journey is created only when none does and the segment status is not "U" in any case.
        if (!updateJourneysForSegment(ancJourneyList, bookingSegment, false, bookingPax) &&
            !bookingSegment.status.equals("U", ignoreCase = true)) {
            val newPassenger = copyPassengerFields(
                MmbAncPassenger(true, bookingPax.passengerId!!),
                bookingSegment,
                bookingPax
            )
            // For baggage, the journey is grouped by the passenger's extra-baggage segment IDs, so
            // [S1, S2] makes one journey for both segments. Otherwise, or when none are listed,
            // the journey covers only this segment.
            val segmentIds = if (isSortByJourney) bookingPax.extraBaggage?.segmentIds?.toMutableList() ?: mutableListOf() else mutableListOf()
            val journeySegmentIds = segmentIds.ifEmpty { mutableListOf(bookingSegment.segmentId) }
            val newJourney = MmbAncJourney(
                true,
                journeySegmentIds,
                mutableListOf(newPassenger),
                buildFlightInfoList(journeySegmentIds, bookingSegment).toMutableList()
            ).also { setJourneyFlightInfo(it, bookingSegment) }
            ancJourneyList.add(newJourney)
        }
    }

    /**
     * Returns true when any journey contains the segment, or when journeyExistedInAnc was already
     * true. For each match it adds this segment's flight info unless an equal entry exists, merges
     * the passenger and refreshes the flight status. Every matching journey is updated, not only
     * the first.
     */
    fun updateJourneysForSegment(
        ancJourneyList: List<MmbAncJourney>,
        bookingSegment: BookingSegment,
        journeyExistedInAnc: Boolean,
        bookingPax: BookingSegmentPassenger
    ): Boolean {
        var existed = journeyExistedInAnc
        ancJourneyList.forEach {
            if (it.segmentIds.contains(bookingSegment.segmentId)) {
                it.segmentFlightInfoList = it.segmentFlightInfoList ?: ArrayList()
                val flightInfo = buildFlightInfo(bookingSegment)
                if (!(it.segmentFlightInfoList!!.contains(flightInfo))) {
                    it.segmentFlightInfoList?.add(flightInfo)
                }
                addOrUpdatePassenger(it, bookingPax, bookingSegment)
                setJourneyFlightInfo(it, bookingSegment)
                existed = true
            }
        }
        return existed
    }

    /**
     * Refreshes every cart passenger with this passenger ID from the booking data. When none
     * matched, a new passenger is appended, and passengerId must then be non-null.
     */
    fun addOrUpdatePassenger(
        ancJourney: MmbAncJourney,
        bookingPax: BookingSegmentPassenger,
        bookingSegment: BookingSegment
    ) {
        var isPassengerExisted = false
        ancJourney.passengers.forEach { ancPax ->
            if (bookingPax.passengerId == ancPax.passengerId) {
                copyPassengerFields(ancPax, bookingSegment, bookingPax)
                isPassengerExisted = true
            }
        }
        if (!isPassengerExisted) {
            ancJourney.passengers.add(
                copyPassengerFields(
                    MmbAncPassenger(true, bookingPax.passengerId!!),
                    bookingSegment,
                    bookingPax
                )
            )
        }
    }

    /**
     * Overwrites the cart passenger's booking-derived fields in place and returns the same object.
     * Extra baggage is replaced only when the booking has some, so earlier data survives a booking
     * without it. The segment's segmentId must be non-null.
     */
    fun copyPassengerFields(
        ancPax: MmbAncPassenger,
        bookingSegment: BookingSegment,
        bookingPax: BookingSegmentPassenger
    ): MmbAncPassenger {
        ancPax.segmentId = bookingSegment.segmentId!!
        ancPax.displayName = bookingPax.displayName
        ancPax.infants =
            bookingPax.infants
        ancPax.hasInfants = bookingPax.hasInfants()
        ancPax.tierCode = bookingPax.tierCode
        ancPax.baggageAllowance =
            bookingPax.baggageAllowance
        val localPaxProductItem = ancPax.productItem
        if (bookingPax.extraBaggage != null) {
            ancPax.extraBaggage = bookingPax.extraBaggage
        }
        if (localPaxProductItem != null) {
            ancPax.productItem =
                localPaxProductItem // keeps the product the passenger already selected
        }
        ancPax.ffpInfo = bookingPax.ffpInfo
        ancPax.displayTier = bookingPax.displayTier
        ancPax.paxType = bookingPax.passengerType
        ancPax.paxBrand = bookingPax.brandedFareType
        return ancPax
    }

    fun getAncillaryBaggageTransactionTaggingModel(): BaggageTransactionModel? {
        return ancillaryBaggageTransactionTaggingModel
    }

    fun setAncillaryBaggageTransactionTaggingModel(ancillaryBaggageTransactionTaggingModel: BaggageTransactionModel?) {
        this.ancillaryBaggageTransactionTaggingModel = ancillaryBaggageTransactionTaggingModel
    }

    /**
     * True only when the manager holds neither a booking nor a cart.
     */
    fun isEmptySession(): Boolean {
        return (currentBookingModel == null && mmbAncCartStorageModel == null)
    }

    /**
     * Sums the amount of each baggage passenger's selected product and writes the total back as a
     * string, so "30.0" and "45.5" give "75.5". Seat and lounge products are not part of this sum.
     * parseDouble throws on a non-numeric amount.
     */
    fun recalculateTotalPrice() {
        var totalPrice = 0.0
        getCurrentCart()?.baggage?.journeys?.forEach { journey ->
            journey.passengers.forEach { passenger ->
                passenger.productItem?.also {
                    totalPrice += java.lang.Double.parseDouble(it.amount)
                }
            }
        }
        getCurrentCart()?.totalPrice = totalPrice.toString()
    }

    /**
     * Drops the in-memory cart, the item-count baseline, the request model and the baggage entry
     * flag. It keeps the booking, reference and tokens. clearCart also calls removeStoredCart.
     */
    fun clearCartState() {
        mmbAncCartStorageModel = null
        previousCartItemCount = 0
        ancCartResponseInRequestModel = null
        isEntryFromBaggage = false
    }

    /**
     * Counts passengers with a selected product across baggage, seat and lounge, one per passenger
     * whatever its quantity.
     */
    fun countCartItems(): Int {
        var cartItemCount = 0

        fun countProducts(journeys: List<MmbAncJourney>?) {
            journeys?.forEach { journey ->
                journey.passengers.forEach { passenger ->
                    if (passenger.productItem != null) {
                        cartItemCount++
                    }
                }
            }
        }

        countProducts(getCurrentCart()?.baggage?.journeys)
        countProducts(getCurrentCart()?.seat?.journeys)
        countProducts(getCurrentCart()?.lounge?.journeys)

        return cartItemCount
    }

    /**
     * Decides where this booking's cart comes from, in this order. First, the cart is cleared when
     * the first passenger of the first segment has extra baggage data that is not available. Next
     * come the in-memory cart if still valid and a valid stored cart. Last, only when a listener
     * is given, an empty response is built into a new cart. Each path makes at most one onSuccess
     * call, with null unless a new cart was built.
     */
    fun syncCart(
        context: Context,
        dbMmbBookingModel: MmbBookingModel,
        xMockScenario: String,
        mOnActionListener: ActionListener<ANCCartResponseModel>?,
        needCheckBooking: Boolean = true,
        needFetchCart: Boolean = true,
        isEntryFromBaggage: Boolean = false
    ) {
        // Set first so the reference and token used by the checks below belong to this booking.
        setCurrentBookingModel(dbMmbBookingModel)

        val (hasExtraBaggage, extraBaggageAvailable, _) = checkBookingExtraBaggage(
            dbMmbBookingModel
        )

        if (hasExtraBaggage && !extraBaggageAvailable) {
            clearCart(context)
            mOnActionListener?.onSuccess(null)
            return
        }

        setEntryFromBaggage(isEntryFromBaggage)

        val restored = restoreCartFromStorage(
            mmbAncCartStorageModel,
            context,
            dbMmbBookingModel,
            mOnActionListener,
            needCheckBooking
        )

        if (restored) {
            return
        }

        // Reached when the in-memory cart is missing, already paid, or fails isValid for this
        // booking and locale, so it is dropped before loading from storage.
        clearCartState()

        // loadCartFromStorage checks the stored cart against currentBookingRloc, which
        // setCurrentBookingModel has just set.
        val localCartStorage = loadCartFromStorage(context)
        if (localCartStorage != null) {
            mmbAncCartStorageModel = localCartStorage
            previousCartItemCount = countCartItems()
            mOnActionListener?.onSuccess(null)
            return
        }

        // An empty response goes through updateCartResponse. That marks the cart changed and
        // builds the seat and lounge journeys and passengers from the booking alone, and the
        // baggage ones too when entered from baggage.
        if (mOnActionListener != null) {
            setCurrentBookingRloc(dbMmbBookingModel.bookingReference!!)
            ANCCartResponseModel()
                .also {
                    this.isEntryFromBaggage = isEntryFromBaggage

                    updateCartResponse(context, it)
                }
                .also { mOnActionListener.onSuccess(it) }
        }
    }

    /**
     * Returns the stored cart only when isValid passes for the current reference and locale; that
     * cart then counts as already stored. A stored cart that fails the check is passed to
     * removeStoredCart. Any exception is logged and treated as no cart.
     */
    fun loadCartFromStorage(context: Context): MmbAncCartStorageModel? {
        return try {
            val storedCart = PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
                .load(MMB_ANC_SHARE_PRE_KEY, MmbAncCartStorageModel::class.java) as? MmbAncCartStorageModel
            if (storedCart != null) {
                if (storedCart.isValid(currentBookingRloc, AppLocaleUtils.getLocale(context))) {
                    isCartChangeStored = true
                    return storedCart
                }
                removeStoredCart(context)
            }
            null
        } catch (error: Exception) {
            Logger.e("AncillaryDataManager", "Failed to load cart from local storage: ${error.message}")
            null
        }
    }

    /**
     * Builds or restores the cart without a listener and without forcing a rebuild of a valid
     * in-memory cart. When nothing is found, no new cart is built, because that step needs a
     * listener.
     */
    fun initCart(context: Context, dbMmbBookingModel: MmbBookingModel) {
        syncCart(context, dbMmbBookingModel, "", null, false, false)
    }

    /**
     * Entry point that forces a valid in-memory cart to be rebuilt against this booking and
     * records whether entry came from baggage.
     */
    fun enterCart(
        context: Context,
        dbMmbBookingModel: MmbBookingModel,
        xMockScenario: String,
        mOnActionListener: ActionListener<ANCCartResponseModel>?,
        entryFromBaggage: Boolean
    ) {
        syncCart(context, dbMmbBookingModel, xMockScenario, mOnActionListener, true, true, entryFromBaggage)
    }

    fun restoreCartFromStorage(
        cartStorageModel: MmbAncCartStorageModel?,
        context: Context,
        dbMmbBookingModel: MmbBookingModel,
        mOnActionListener: ActionListener<ANCCartResponseModel>?,
        needCheckBooking: Boolean
    ): Boolean {
        // Returns false when there is no usable in-memory cart, so the caller falls back to
        // storage. Otherwise the cart is rebuilt when forced or when the booking changed, and the
        // listener gets onSuccess(null) either way.
        if (cartStorageModel == null
            || cartStorageModel.isPaymentFinished
            || !cartStorageModel.isValid(
                dbMmbBookingModel.bookingReference,
                AppLocaleUtils.getLocale(context)
            )
        ) {
            return false
        }

        if (needCheckBooking || cartStorageModel.isBookingUpdated(dbMmbBookingModel)) {
            // Extra baggage is saved before the rebuild, which goes through ANCCartResponseModel
            // and takes extra baggage from the booking. restoreExtraBaggage then puts back saved
            // entries wherever the booking has none.
            val savedExtraBaggage = extractExtraBaggageMap(cartStorageModel)

            val restoredCartResponse = Gson().fromJson(
                Gson().toJson(cartStorageModel.mmbAncCart),
                ANCCartResponseModel::class.java
            )

            // Set again before rebuilding so convertToCartModel uses this booking instead of
            // reloading one by reference.
            setCurrentBookingModel(dbMmbBookingModel)

            updateCartResponse(context, restoredCartResponse)
            restoreExtraBaggage(savedExtraBaggage, dbMmbBookingModel)

            cartStorageModel.bookingUpdateTimestamp = dbMmbBookingModel.lastUpdateTimestamp
        }

        mOnActionListener?.onSuccess(null)
        return true
    }

    fun setEntryFromBaggage(value: Boolean) {
        isEntryFromBaggage = value
    }

    fun extractExtraBaggageMap(
        cartStorageModel: MmbAncCartStorageModel
    ): Map<Pair<String?, String>, BookingSegmentExtraBaggage?> {
        // Collects each baggage passenger's extra baggage keyed by passenger ID and segment ID.
        // Passengers without any are left out, and a later duplicate key overwrites an earlier
        // one.
        val savedExtraBaggage = mutableMapOf<Pair<String?, String>, BookingSegmentExtraBaggage?>()
        cartStorageModel.mmbAncCart?.baggage?.journeys?.forEach { journey ->
            journey.passengers.forEach { pax ->
                val key = Pair(pax.passengerId, pax.segmentId)
                pax.extraBaggage?.let { savedExtraBaggage[key] = it }
            }
        }
        logDebug(this, "AncillaryDataManager: Preserved ${savedExtraBaggage.size} extraBaggage entries from local cart")
        return savedExtraBaggage
    }

    /**
     * Puts saved extra baggage back on cart passengers whose booking data has none.
     */
    fun restoreExtraBaggage(
        extraBaggageMap: Map<Pair<String?, String>, BookingSegmentExtraBaggage?>,
        dbMmbBookingModel: MmbBookingModel
    ) {
        // For each baggage passenger in the rebuilt cart, a saved entry is applied only when the
        // booking has no extra baggage for that passenger and segment, so booking data always
        // takes precedence.
        var restoredCount = 0
        getCurrentCart()?.baggage?.journeys?.forEach { journey ->
            journey.passengers.forEach { pax ->
                val key = Pair(pax.passengerId, pax.segmentId)
                val hasExtraBaggageFromBooking = findExtraBaggage(
                    dbMmbBookingModel,
                    pax.passengerId,
                    pax.segmentId
                )

                if (hasExtraBaggageFromBooking == null && extraBaggageMap.containsKey(
                        key
                    )
                ) {
                    pax.extraBaggage = extraBaggageMap[key]
                    restoredCount++
                    logDebug(
                        this,
                        "AncillaryDataManager: Restored extraBaggage from local storage for pax: " +
                            "${pax.passengerId}, segment: ${pax.segmentId}"
                    )
                }
            }
        }
        if (restoredCount > 0) {
            logDebug(
                this,
                "AncillaryDataManager: Successfully restored $restoredCount extraBaggage entries from local storage"
            )
        }
    }

    /**
     * Prefers a cart response received during checkout and otherwise restores the pre-payment
     * snapshot. The snapshot is cleared after either path succeeds, so it is used at most once.
     */
    fun refreshCart(context: Context) {
        ancCartResponse?.let {
            storeCart(context, it)
            prePaymentCartSnapshot = null
            return
        }
        if (restorePrePaymentSnapshot(context)) {
            prePaymentCartSnapshot = null
        }
    }

    fun checkout(
        context: Context,
        ancCheckoutReq: ANCCheckoutRequestModel,
        bookingToken: String,
        xMockScenario: String,
        mOnActionListener: ActionListener<ANCCheckoutResponseModel>) {
        // Captures shopper details for the later order change body and clears the previous order
        // and cart response, so only this checkout's results are used. The cart is deep-copied
        // before sending so refreshCart can restore it.
        orderCreateRequestEmail = ancCheckoutReq.shopperEmail
        orderCreateShopperReference = ancCheckoutReq.shopperReference
        orderCreateResponse = null
        ancCartResponse = null
        prePaymentCartSnapshot = cloneCart(getCurrentCart())
        AncillaryRequests.submitAncCheckout(context, ancCheckoutReq, "v1", bookingToken, xMockScenario, CheckoutCallback(mOnActionListener, context, ancCheckoutReq))
    }

    fun onPaymentValidated(
        context: Context,
        paymentValidationResponse: PaymentValidation?
    ) {
        // Order matters here. refreshCart swaps mmbAncCartStorageModel for a new object, so
        // isPaymentFinished must be set afterwards on that object. That flag makes
        // restoreCartFromStorage and hasSelectedProducts treat the cart as done. A booking token
        // from validation replaces the current one only when non-empty.
        setPaymentValidationResponse(paymentValidationResponse)
        val bookingTokenFromPaymentValidation = paymentValidationResponse?.ancillaryOrderChangeRsp?.bookingToken ?: EMPTY_STRING
        if (!TextUtils.isEmpty(bookingTokenFromPaymentValidation)) {
            setBookingToken(bookingTokenFromPaymentValidation)
        }
        refreshCart(context)
        mmbAncCartStorageModel?.isPaymentFinished = true
        MmbHubHelper(context).expireBooking(getCurrentBookingModel())
        removeStoredCart(context)
        SeatSelectionManager.clearSelectedBooking()
    }

    /**
     * Deep copy through a Gson round trip, so edits to the copy never reach the source; null gives
     * null.
     */
    fun cloneCart(source: MmbAncCartModel?): MmbAncCartModel? {
        if (source == null) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(gson.toJson(source), MmbAncCartModel::class.java)
    }

    /**
     * Rebuilds the cart from a fresh copy of the snapshot, so the snapshot stays unchanged. The
     * cart is marked unpaid and changed, and the item baseline is reset. Returns false when there
     * is no snapshot.
     */
    fun restorePrePaymentSnapshot(context: Context): Boolean {
        val snapshot = prePaymentCartSnapshot ?: return false
        val restoredCart = cloneCart(snapshot) ?: return false
        mmbAncCartStorageModel = buildCartStorageModel(context, restoredCart)
        mmbAncCartStorageModel?.isPaymentFinished = false
        previousCartItemCount = countCartItems()
        isCartChangeStored = false
        return true
    }

    /**
     * Copies baggage journeys, then seat journeys, keeps only passengers with a selected product
     * and converts each journey through Gson into the request type. A journey with no selected
     * product stays in with an empty passenger list. Working on copies leaves the cart untouched.
     */
    fun buildCheckoutRequest(shopperEmail: String, shopperReference: String, shopperMemberTierLevel: String): ANCCheckoutRequestModel {
        val gson = Gson()
        val ancCheckoutRequestJourneys = mmbAncCartStorageModel?.mmbAncCart?.baggage?.journeys?.map { ancJourney ->
            gson.fromJson(gson.toJson(ancJourney), MmbAncJourney::class.java)
        }?.map {
            it.passengers = it.passengers.filter { passenger -> passenger.productItem != null }.toMutableList()
            gson.fromJson(gson.toJson(it), AncJourney::class.java)
        } ?: listOf()

        val seatJourneys = mmbAncCartStorageModel?.mmbAncCart?.seat?.journeys
            ?.map { ancJourney ->
                gson.fromJson(gson.toJson(ancJourney), MmbAncJourney::class.java)
            }
            ?.map {
                it.passengers = it.passengers.filter { passenger ->
                    passenger.productItem != null
                }.toMutableList()
                gson.fromJson(gson.toJson(it), AncJourney::class.java)
            }
            ?: listOf()

        return ANCCheckoutRequestModel(currentBookingRloc, shopperEmail, shopperReference, shopperMemberTierLevel,
            (ancCheckoutRequestJourneys + seatJourneys).map { ancCheckoutRequestJourney ->
                ancCheckoutRequestJourney
            }
        )
    }

    /**
     * Stores the payment token, reuses it as the booking token, saves it with the booking
     * reference and keeps the order create info. A cart in the response is always kept as the
     * latest response, but it is rebuilt into the cart only when no order was created. A missing
     * body returns without notifying the listener.
     */
    private class CheckoutCallback (private val mOnActionListener: ActionListener<ANCCheckoutResponseModel>,
                                    private val context: Context,
                                    private val ancCheckoutReq: ANCCheckoutRequestModel) : ResultListener<ANCCheckoutResponseModel>{
        override fun hideLoading() {
        }

        override fun onSuccess(result: Response<ANCCheckoutResponseModel>) {
            val ancCheckoutResponseModel = result.body() ?: return
            logDebug(this, "MMBAncillaryCheckout $ancCheckoutResponseModel")
            // A missing token becomes an empty string, which then also replaces the booking token.
            setPaymentToken(ancCheckoutResponseModel.paymentToken ?: EMPTY_STRING)
            setBookingToken(getPaymentToken())
            MmbHubHelper(context).saveBookingIdentifiers(ancCheckoutReq.rloc, getPaymentToken())
            setOrderCreateResponse(ancCheckoutResponseModel.orderCreateInfo)

            val cartResponse = ancCheckoutResponseModel.cartInfo
            cartResponse?.let {
                setAncCartResponse(it)
                if (ancCheckoutResponseModel.orderCreateInfo == null) {
                    storeCart(context, it)
                }
            }

            mOnActionListener.onSuccess(ancCheckoutResponseModel)
        }

        @SuppressLint("LongLogTag")
        override fun onError(error: ApiServiceFailure) {
            logDebug(this, "MMBAncillaryCheckoutFail: $error")
            mOnActionListener.onError(error)
        }
    }

    /**
     * Parses the order's airline data JSON string into AirlineData with Gson.
     */
    fun buildAirlineData(orderCreateResponse: AncillaryOrderCreateResponse): CppAdditionalData {
        return CppAdditionalData().also { cppAdditionalData ->
            cppAdditionalData.airlineData = Gson().fromJson(orderCreateResponse.airlineData, AirlineData::class.java)
        }
    }

    /**
     * Returns null until checkout has produced an order. Amount and currency come from the last
     * cart response, so totalPrice "1,250.00" gives 1250.0 and a missing price gives 0.0. Names,
     * title and tier come from the first-segment passenger matching primaryPaxId. The context,
     * segments, passengers and those fields must be non-null, or !! throws.
     */
    fun buildOrderDetail(): OrderDetail? {
        val context = AppContextHolder.getContext()!!
        return orderCreateResponse?.let { orderCreateResponse ->
            OrderDetail().also { orderDetail ->
                orderDetail.currency = ancCartResponse?.currency ?: EMPTY_STRING
                orderDetail.amount = ancCartResponse?.totalPrice?.let { parseAmount(it) } ?: DEFAULT_AMOUNT
                orderDetail.finalAmount = orderDetail.amount
                orderDetail.brand = orderCreateResponse.brand
                orderDetail.market = orderCreateResponse.market
                orderDetail.salesPort = orderCreateResponse.salesPort
                orderDetail.salesReference = currentBookingRloc
                orderDetail.orderID = orderCreateResponse.omsOrderId ?: EMPTY_STRING
                orderDetail.tpAppRef = orderCreateResponse.tppAppRef
                orderDetail.shopperReference = SessionStore.getMemberId(context)
                orderDetail.shopperMemberTierLevel = SessionStore.getMemberTier(AppContextHolder.getContext()!!) ?: EMPTY_STRING
                orderDetail.cppAdditionalData = buildAirlineData(orderCreateResponse)

                orderDetail.orderChanel = OrderDetail.OrderChanel.Ancillary(
                    AncillaryOrderChangeRequestBody().also { body ->
                        body.rloc = currentBookingRloc
                        body.email = orderCreateRequestEmail ?: EMPTY_STRING
                        body.memberId = orderCreateShopperReference ?: EMPTY_STRING
                        body.bookingToken = paymentToken
                        body.attemptCount = orderCreateResponse.attemptCount
                        currentBookingModel?.let { bookingModel ->
                            bookingModel.segments!!.find { segment ->
                                segment.identifier == bookingModel.firstSegmentCompoundKey
                            }?.let { firstSegment ->
                                firstSegment.segmentPassengers!!
                                    .filter { segmentPassenger ->
                                        segmentPassenger.passengerId == bookingModel.primaryPaxId
                                    }
                                    .takeIf { it.isNotEmpty() }
                                    ?.firstOrNull()
                                    ?.let { segmentPassenger ->
                                        body.familyName = segmentPassenger.familyName!!
                                        body.givenName = segmentPassenger.givenName!!
                                        body.title = segmentPassenger.title!!
                                        body.memberTier = segmentPassenger.tierCode!!
                                    }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns null when there is no cart, nothing is selected, or the baggage or seat section is
     * missing. Otherwise it lists each baggage passenger whose product value is above 0, with its
     * journey and product at matching positions, and adds a seat block when any seat is selected.
     */
    fun buildCartSummary(): AncillaryTransferBuilder? {
        val cartStorage = mmbAncCartStorageModel ?: return null
        if (!cartStorage.checkHasSelectedItem()) return null

        val paxInfoList = arrayListOf<MmbAncPassenger>()
        val journeyInfoList = arrayListOf<MmbAncJourney>()
        val purchaseValueList = arrayListOf<MmbAncProduct>()

        val cart = cartStorage.mmbAncCart ?: return null
        val baggage = cart.baggage ?: return null
        val seat = cart.seat ?: return null

        baggage.journeys?.forEach { journey ->
            journey.passengers.forEach { pax ->
                val productItem = pax.productItem

                if (productItem != null) {
                    val productValue = productItem.value.toFloatOrNull() ?: 0f
                    // return@forEach skips only this passenger. A value that is not a number
                    // counts as 0 and is skipped too.
                    if (productValue <= 0f) return@forEach
                    // A zero quantity is filled in place on the cart's own product with the
                    // option's 1-based position, so a value matching the second option gives 2.
                    // When no option matches, it stays 0.
                    if (productItem.quantity == 0) {
                        pax.extraBaggage?.productValues?.let { values ->
                            val purchaseIndex = findProductValueIndex(values, productItem.value)
                            purchaseIndex?.let {
                                productItem.quantity = it
                            }
                        }
                    }
                    paxInfoList.add(pax)
                    journeyInfoList.add(journey)
                    purchaseValueList.add(productItem)
                }
            }
        }

        // The route key is built from all booking segments; it is an empty string when no booking
        // is set.
        val itineraryRouteString = currentBookingModel?.segments?.let {
            MmbBookingHelper2.buildRouteKey(it)
        } ?: ""

        val ancillaryTransferBuilder = AncillaryTransferBuilder(
            journeyInfoList,
            paxInfoList,
            purchaseValueList,
            itineraryRouteString
        )

        val additionInfoData =
            AncFlightInfoDatas(AncillaryType.SEAT, ArrayList(), ArrayList(), ArrayList())

        if (collectSeatSelections(seat, additionInfoData)) {
            ancillaryTransferBuilder.infoAdditions?.add(additionInfoData)
        }

        return ancillaryTransferBuilder
    }

    /**
     * Gives the 1-based position of the first option with this value, so options "10", "20", "30"
     * and value "20" give 2. No match gives null.
     */
    fun findProductValueIndex(productValueSet: MutableList<ProductValue>, value: String): Int? {
        val index = productValueSet.indexOfFirst { it.value == value }
        return if (index >= 0) index + 1 else null
    }

    /**
     * Adds every seat passenger whose product has a non-empty value to the three lists, with its
     * journey and product at matching positions. Returns true when at least one was added.
     */
    fun collectSeatSelections(seat: MmbAncSeat, seatInfoData: AncFlightInfoDatas): Boolean {
        var hasExtraBaggage = false
        seat.journeys?.forEach { journey ->
            journey.passengers.forEach { pax ->
                val productItem = pax.productItem
                if (productItem != null && productItem.value.isNotEmpty()) {
                    seatInfoData.paxInfo?.add(pax)
                    seatInfoData.journeyInfo?.add(journey)
                    seatInfoData.purchaseValueList?.add(productItem)
                    hasExtraBaggage = true
                }
            }
        }
        return hasExtraBaggage
    }

    /**
     * Applies the option at selectedBaggageIndex to the passenger. An existing product takes the
     * option's value, amount and currency where present, with quantity index + 1, so index 0 gives
     * 1. An index with no option clears the product. Without an existing product, one is made only
     * when type, value, amount, currency and unit all exist. The total is then recalculated and
     * the cart marked changed.
     */
    fun syncCartBaggageOption(paxData: MmbAncPassenger, selectedBaggageIndex: Int): MmbAncProduct? {
        val extraBaggage = paxData.extraBaggage
        val baggageOption = extraBaggage?.productValues?.getOrNull(selectedBaggageIndex)

        paxData.productItem?.let {
            if (baggageOption != null) {
                baggageOption.value?.let { value -> it.value = value }
                baggageOption.amount?.let { amount -> it.amount = amount }
                baggageOption.currency?.let { currency -> it.currency = currency }
                it.quantity = selectedBaggageIndex + 1
            } else {
                paxData.productItem = null
            }
        } ?: run {
            baggageOption?.let {
                val productType = paxData.extraBaggage?.productType
                val value = it.value
                val amount = it.amount
                val currency = it.currency
                val unit = paxData.extraBaggage?.unit

                if (productType != null
                    && value != null
                    && amount != null
                    && currency != null
                    && unit != null
                ) {
                    paxData.productItem =
                        MmbAncProduct(
                            productType,
                            value,
                            amount,
                            currency,
                            unit,
                            quantity = selectedBaggageIndex + 1
                        )
                }
            }
        }

        recalculateTotalPrice()
        isCartChangeStored = false
        return paxData.productItem
    }

    /**
     * Returns the extra baggage of the first passenger with this ID found in a segment with this
     * segment ID, and that value may itself be null. Returns null when nothing matches.
     */
    fun findExtraBaggage(bookingModel: MmbBookingModel, passengerId: String?, segmentId: String): BookingSegmentExtraBaggage? {
        bookingModel.segments?.forEach { segment ->
            if (segment.segmentId == segmentId) {
                segment.segmentPassengers?.forEach { passenger ->
                    if (passenger.passengerId == passengerId) {
                        return passenger.extraBaggage
                    }
                }
            }
        }
        return null
    }

    /**
     * False once payment has finished. Otherwise true when any baggage, seat or lounge passenger
     * has a product value that is not blank.
     */
    fun hasSelectedProducts(): Boolean {
        if (mmbAncCartStorageModel?.isPaymentFinished == true) {
            return false
        }

        val cart = mmbAncCartStorageModel?.mmbAncCart
        val journeys = listOf(
            cart?.baggage?.journeys,
            cart?.seat?.journeys,
            cart?.lounge?.journeys
        )

        return journeys.any { productJourneys ->
            productJourneys?.any { journey ->
                journey.passengers.any { passenger ->
                    !passenger.productItem?.value.isNullOrBlank()
                }
            } ?: false
        }
    }

    /**
     * Reads the cached booking for the compound key and reports whether the first passenger of the
     * first segment has extra baggage available. Gives false when the booking, segments or
     * passengers are missing, and returns the booking as found, possibly null.
     */
    fun checkBookingHasExtraBaggage(context: Context, bookingCompoundKey: String): Pair<Boolean, MmbBookingModel?> {
        val cachedBooking = MmbHubHelper(context).getBookingByCompoundKey(bookingCompoundKey)
        val segments = cachedBooking?.segments
        val segmentPassengers = segments?.getOrNull(0)?.segmentPassengers
        if (segments != null && segments.size > 0 && !segmentPassengers.isNullOrEmpty()) {
            val extraBaggageAvailable =
                segmentPassengers.getOrNull(0)?.extraBaggage?.isExtraBaggageAvailable == true
            return Pair(extraBaggageAvailable, cachedBooking)
        }
        return Pair(false, cachedBooking)
    }

    /**
     * Looks only at the first passenger of the first segment. The first flag says extra baggage
     * data exists, the second that it is also available, and the booking is passed back unchanged.
     * No segments or passengers gives both false.
     */
    fun checkBookingExtraBaggage(dbMmbBookingModel: MmbBookingModel): Triple<Boolean, Boolean, MmbBookingModel> {
        val segments = dbMmbBookingModel.segments
        val segmentPassengers = segments?.getOrNull(0)?.segmentPassengers
        if (segments != null && segments.isNotEmpty() && !segmentPassengers.isNullOrEmpty()) {
            val extraBaggage = segmentPassengers.getOrNull(0)?.extraBaggage
            return Triple(
                extraBaggage != null,
                extraBaggage != null && extraBaggage.isExtraBaggageAvailable,
                dbMmbBookingModel
            )
        }
        return Triple(false, false, dbMmbBookingModel)
    }

    fun isCartUnpaid(cartStorageModel: MmbAncCartStorageModel): Boolean {
        return false
    }

    /**
     * Prefers the cart's own currency. Otherwise it searches baggage, then seat, then lounge, and
     * within each tries selected product currencies before offered baggage option currencies. So
     * with no cart currency and no baggage selection, an offered baggage option in HKD returns HKD
     * before any seat is checked.
     */
    fun resolveCurrency(mmbAncCart: MmbAncCartModel): String {
        val cartCurrency = mmbAncCart.currency ?: EMPTY_STRING
        if (cartCurrency.isNotEmpty()) {
            return cartCurrency
        }

        val baggageJourneys = mmbAncCart.baggage?.journeys
        val seatJourneys = mmbAncCart.seat?.journeys
        val loungeJourneys = mmbAncCart.lounge?.journeys

        val sources = listOf(
            baggageJourneys,
            seatJourneys,
            loungeJourneys,
        )

        return sources
            .firstNotNullOfOrNull { journeys ->
                findFirstPassengerCurrency(journeys).takeIf { it.isNotEmpty() }
                    ?: findFirstProductCurrency(journeys).takeIf { it.isNotEmpty() }
            }
            ?: EMPTY_STRING
    }

    /**
     * Returns the first non-empty currency among selected products, in journey then passenger
     * order, or an empty string when there is none.
     */
    fun findFirstPassengerCurrency(ancJourneys: MutableList<MmbAncJourney>?): String {
        return ancJourneys
            ?.flatMap { it.passengers }
            ?.mapNotNull { it.productItem?.currency }
            ?.firstOrNull { it.isNotEmpty() }
            ?: EMPTY_STRING
    }

    /**
     * Returns the first non-empty currency among offered extra baggage options, in journey,
     * passenger and option order, or an empty string when there is none.
     */
    fun findFirstProductCurrency(ancJourneys: MutableList<MmbAncJourney>?): String {
        return ancJourneys
            ?.flatMap { it.passengers }
            ?.flatMap { it.extraBaggage?.productValues ?: mutableListOf() }
            ?.mapNotNull { it.currency }
            ?.firstOrNull { it.isNotEmpty() }
            ?: EMPTY_STRING
    }

    fun getCurrentCart(): MmbAncCartModel? {
        return mmbAncCartStorageModel?.mmbAncCart
    }

    /** The current cart, as the screens read it. */
    val currentCart: MmbAncCartModel?
        @JvmName("currentCart") get() = getCurrentCart()

    fun getAncCartResponse(): ANCCartResponseModel? { return ancCartResponse }

    fun getOrderCreateResponse(): AncillaryOrderCreateResponse? { return orderCreateResponse }

    fun getCurrentBookingModel(): MmbBookingModel? {
        return currentBookingModel
    }

    fun getFinalAmountInOrderReView(): Double {
        return finalAmountInOrderReView
    }

    fun setFinalAmountInOrderReView(finalAmountInOrderReView: Double) {
        this.finalAmountInOrderReView = finalAmountInOrderReView
    }

    fun getFinalCurrencyInOrderReView(): String {
        return finalCurrencyInOrderReView
    }

    fun setFinalCurrencyInOrderReView(finalCurrencyInOrderReView: String) {
        this.finalCurrencyInOrderReView = finalCurrencyInOrderReView
    }

    fun getPaymentValidationResponse(): PaymentValidation? {
        return paymentValidationResponse
    }

    fun setPaymentValidationResponse(response: PaymentValidation?) {
        this.paymentValidationResponse = response
    }

    fun hasNewCartItems(cartItemSum: Int): Boolean {
        return cartItemSum > previousCartItemCount
    }

    fun getCurrentBookingRloc(): String {
        return currentBookingRloc
    }

    /**
     * bookingToken and bookingReference must both be non-null, or !! throws. Setting a booking
     * also replaces any token set earlier, such as one from checkout.
     */
    fun setCurrentBookingModel(dbMmbBookingModel: MmbBookingModel) {
        this.currentBookingModel = dbMmbBookingModel
        this.bookingToken = dbMmbBookingModel.bookingToken!!
        this.currentBookingRloc = dbMmbBookingModel.bookingReference!!
    }

    fun setCurrentBookingRloc(rloc: String) {
        this.currentBookingRloc = rloc
    }

    fun getBookingToken(): String {
        return bookingToken
    }

    fun setBookingToken(bookingToken: String) {
        this.bookingToken = bookingToken
    }

    /**
     * Drops the in-memory cart state and calls removeStoredCart, while the booking, reference and
     * tokens stay set.
     */
    fun clearCart(context: Context) {
        clearCartState()
        removeStoredCart(context)
    }

    /**
     * Also forgets the booking, reference and both tokens, so a later syncCart starts from
     * nothing.
     */
    fun resetAll(context: Context) {
        clearCart(context)
        currentBookingModel = null
        currentBookingRloc = EMPTY_STRING
        bookingToken = EMPTY_STRING
        paymentToken = EMPTY_STRING
    }

    /**
     * Writes only when something changed since the last store or load, so repeated calls do no
     * work. With no cart, the flag is still reset.
     */
    fun persistCart(context: Context) {
        if (isCartChangeStored) return

        mmbAncCartStorageModel?.let { storageModel ->
            PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true)).save(
                MMB_ANC_SHARE_PRE_KEY, storageModel
            )
            logDebug(this, "Anc Cart: Local storage store success")
        }
        isCartChangeStored = true
    }

    fun removeStoredCart(context: Context) {
        PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true)).validate(
            MMB_ANC_SHARE_PRE_KEY,
            MmbAncCartStorageModel::class.java
        )
    }

    /**
     * Marks the cart changed and keeps the response for refreshCart and buildOrderDetail before
     * rebuilding the cart from it.
     */
    fun updateCartResponse(
        context: Context,
        ancCartResponseModel: ANCCartResponseModel
    ) {
        isCartChangeStored = false
        ancCartResponse = ancCartResponseModel
        storeCart(context, ancCartResponseModel)
        val gson = Gson()
        logDebug(this, "mmbAncCart: ${gson.toJson(mmbAncCartStorageModel?.mmbAncCart)}")
    }

    /**
     * Fills extra baggage from the booking into cart baggage passengers, matched by passenger ID
     * and segment ID. Nothing happens when every journey's passengers all have some. Otherwise the
     * first journey with a gap triggers one pass over all journeys, which can overwrite existing
     * values, even with null, and then the method returns.
     */
    fun syncExtraBaggageFromBooking(mmbBooking: MmbBookingModel) {
        val currentMmbAncCart = getCurrentCart() ?: return
        val ancJourneys = currentMmbAncCart.baggage?.journeys ?: return
        ancJourneys.forEach { ancJourney ->
            if (ancJourney.passengers.all { it.extraBaggage != null }) {
                return@forEach
            }
            val ancPassengerMap = mutableMapOf<Pair<String?, String>, MmbAncPassenger>()
            ancJourneys.forEach { nestedAncJourney ->
                nestedAncJourney.passengers.forEach { ancPassenger ->
                    ancPassengerMap[Pair(ancPassenger.passengerId, ancPassenger.segmentId)] = ancPassenger
                }
            }
            mmbBooking.segments?.forEach { bookingSegment ->
                bookingSegment.segmentPassengers?.forEach { bookingPax ->
                    val ancPassenger = ancPassengerMap[Pair(bookingPax.passengerId, bookingPax.segmentId)]
                    ancPassenger?.extraBaggage = bookingPax.extraBaggage
                }
            }
            return
        }
    }

    /**
     * Callback for cart and checkout results. onSuccess can receive null when a cart was restored
     * or cleared rather than built.
     */
    interface ActionListener<T> {
        fun onError(error: ApiServiceFailure)

        fun onSuccess(response: T?)
    }
  
    /**
     * Fixed separators make parseAmount give the same result whatever the device locale.
     */
    private const val DEFAULT_DECIMAL_SEPARATOR_CHAR = '.'
    private const val DEFAULT_GROUPING_SEPARATOR_CHAR = ','
    private const val DEFAULT_AMOUNT = 0.0
    private const val EMPTY_STRING = ""
    private const val MILLIS_PER_SECOND = 1000L
}
