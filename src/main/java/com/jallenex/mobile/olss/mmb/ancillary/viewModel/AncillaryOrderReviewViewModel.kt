/*
 * Builds the shopping-cart review page for ancillary baggage and seat purchases, then runs
 * checkout and payment setup. buildPageItems turns a cart model into an ordered row list: for each
 * section a header, then a flight-info row per journey and its passenger rows, then one contact
 * row last. That list goes to the adapter. Deleting a passenger row removes it, and removes its
 * flight-info row too when it was the last row of that group; positions are then renumbered and
 * the total recomputed. submitCheckout validates the page, calls checkout, and then either starts
 * the payment requests or passes a returned cart to the listener. Outcomes reach the screen
 * through ServiceStatusListener, ErrorListener and the isShoppingCartEmpty LiveData.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import app.api3.NetworkCallback
import app.booking3.AppUtils
import app.error3.ErrorMapper
import app.login.SessionStore
import app.network3.AppContext
import app.payment.api.PaymentApi
import app.travel.model.SelectorModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.mmb.ancillary.adapter.PageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncCartModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncSegmentFlightInfo
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import localization.LocalizationHelper
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCheckoutResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncJourney
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncillaryOrderCreateResponse
import com.jallenex.mobile.olss.utils.LocationInfoCache
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.PaymentContentLocalizationModel
import com.jallenex.mobile.payment.service.dataModel.PaymentInfoRequest
import com.jallenex.mobile.payment.service.helper.ContentLocalizationMapper
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.resume

/**
 * pageDataList is the state every method shares. The builders append to it, deleteItem removes
 * from it, and updateTotalPrice and validateContactAndTerms read it. The indexes sent to the
 * adapter and to ErrorListener are indexes into this list.
 */
class AncillaryOrderReviewViewModel(
    val mApplication: Application
) : AncillaryBaseViewModel(mApplication), y_2 {

    /**
     * The passengers that have a product item are kept, and the result is true when none remain;
     * an empty passenger list also gives true. For example, passengers with products [null, null]
     * filter down to an empty list, so the result is true.
     */
    private fun hasNoProducts(journey: MmbAncJourney): Boolean {
        return journey.passengers.filterNot { pax ->
            pax.productItem == null
        }.isNullOrEmpty()
    }

    /**
     * Replaces each journey's passenger list in place, keeping only passengers whose product is
     * marked available.
     */
    fun removeUnavailablePassengers(journeys: List<AncJourney>) {
        journeys.forEach { journey ->
            journey.passengers = journey.passengers.filter { it.productItem.available }
        }
    }

    /**
     * For each passenger whose product reports a changed price, the changed currency and amount
     * are copied into the product and changedPrice is cleared, so later reads see only the new
     * price. A missing changed value becomes an empty string.
     */
    fun applyChangedPrices(journeys: List<AncJourney>) {
        journeys.forEach { journey ->
            journey.passengers.forEach { pax ->
                if (pax.productItem.hasPriceChanged()) {
                    pax.productItem.currency = pax.productItem.changedPrice?.currency ?: ""
                    pax.productItem.amount = pax.productItem.changedPrice?.amount ?: ""
                    pax.productItem.changedPrice = null
                }
            }
        }
    }

    companion object {
        /**
         * True only for a seat-type row with the same layout type and journey index as the row
         * being deleted. removeAncillaryItem counts these rows to tell whether the deleted row is
         * the last of its group.
         */
        private fun isSameAncillaryItem(
            layoutType: AncillarySeatViewModel.LayoutType,
            seatVM: AncillarySeatViewModel,
            model: BasePageItemViewModel
        ): Boolean {
            if (model is AncillarySeatViewModel) {
                if (model.layoutType == layoutType &&
                    model.journeyIndex == seatVM.journeyIndex
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Any AncillarySeatViewModel counts as a purchasable row; headers, flight-info rows and
         * the contact row do not.
         */
        private fun isAncillaryItem(
            model: BasePageItemViewModel
        ): Boolean {
            return model is AncillarySeatViewModel
        }

    }

    /**
     * Reset to zero and summed again on every updateTotalPrice call, so it never carries totals
     * from earlier builds.
     */
    private var priceCountDouble : Double = 0.0

    private val pageDataList = mutableListOf<BasePageItemViewModel>()
    /**
     * Must be assigned before buildPageItems or deleteItem runs; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var ancillaryOrderReviewAdapter: PageItemAdapter

    /**
     * One contact row is reused across rebuilds. buildPageItems appends it as the last row and
     * observes its email.
     */
    private val contactVM = OrderReviewViewModel(
        mApplication,
        OrderReviewViewModel.LayoutType.CONTACT_INFO
    )

    /**
     * Set only by showUpdatedCart, so that passenger rows with unavailable products are still
     * built and shown.
     */
    private var need2ShowSoldOutSeat = false
    /**
     * Read by updatePaymentState to choose between the blocked and the allowed callback. Set by
     * showUpdatedCart and by handleUnavailableProducts.
     */
    private var isProceedPaymentUnavailable = false

    /**
     * Resolved from the cart while the sections are built. It is then given to each passenger row,
     * to the total shown on the call-to-action, and to the payment request.
     */
    private var currency: String = ""

    /**
     * Kept equal to the contact row's email by the observer registered in buildPageItems, and sent
     * as the shopper email at checkout.
     */
    private var paxInputContactMail: String = ""

    var serviceStatusListener: ServiceStatusListener? = null

    var errorListener: ErrorListener? = null

    /**
     * Starts as true; buildPageItems and deleteItem update it.
     */
    var isShoppingCartEmpty = MutableLiveData(true)

    /**
     * Default labels; showUpdatedCart and handleUnavailableProducts can later swap the
     * call-to-action label for the back-to-MMB text.
     */
    init {
        ctaViewModel.ctaLabel.value =
            LocalizationHelper.getLocalizedString("mmb.frmShopCart.checkOutCta")
        ctaViewModel.totalFareLabel.value =
            LocalizationHelper.getLocalizedString("mmb.frmShopCart.priceGrandTotal")
    }

    fun <T> Iterable<T>.filterList(predicate: (T) -> Boolean): List<T> {
        return filter { predicate(it) }
    }

    /**
     * Checkout failures arrive with request code 100 and payment-info failures with 101, so a
     * listener can tell the two failure sources apart.
     */
    interface ServiceStatusListener {
        fun onCheckoutStart()
        fun onApiError(
            apiServiceFailedModel: ApiServiceFailure?,
            retrofitErrorModel: RetrofitErrorModel?,
            requestCode: Int
        )

        /**
         * Receives the index of the first row whose product is unavailable or whose price changed
         * before, or -1 when no row qualifies.
         */
        fun onFirstIssue(firstIssueIndex: Int)
        fun onPaymentBlocked()
        fun onPaymentInfoSuccess()
        fun onCartUpdated(cartInfo: ANCCartResponseModel)
        fun onPaymentAllowed()
    }

    interface ErrorListener {
        /**
         * Given the index of the last row, which buildPageItems makes the contact row, when
         * validation fails.
         */
        fun onErrorAt(position: Int)
    }

    /**
     * Every passenger row gets this listener from buildPageItems, so a delete tap or a price
     * refresh on a row comes back here to change the shared list and the total.
     */
    private var mDeleteItemActionListener =
        object : AncillarySeatViewModel.DeleteItemListener {
            override fun onDeleteAt(index: Int) {
                deleteItem(index)
            }

            override fun onRefreshTotal() {
                updateTotalPrice()
            }
        }

    /**
     * Pairs each tier with its code; only Guest's code is read here, as the fallback tier code in
     * submitOrderPayment.
     */
    enum class MemberTier(val type: String) {
        Guest("GUEST"),
        Green("GR"),
        Silver("SL"),
        Gold("GO"),
        Diamond("DM"),
        DiamondPlus("DM+")
    }

    /**
     * Rebuilds the page from a cart returned by the server, showing sold-out
     * items and blocking payment until the user goes back.
     */
    fun showUpdatedCart(
        application: Application,
        lifeCycleOwner: LifecycleOwner,
        cartInfo: ANCCartResponseModel
    ) {
        // Must be set before buildPageItems so that passengers with sold-out products become rows.
        need2ShowSoldOutSeat = true
        // Order matters here: the rows are built from the converted cart first, then cartInfo's
        // journeys are updated in place, and only then is the cart stored.
        buildPageItems(
            application,
            lifeCycleOwner,
            AncillaryDataManager.convertToCartModel(application, cartInfo)
        )
        // For each product type that is present, changed prices are applied and unavailable
        // passengers are dropped before the cart is stored.
        cartInfo.baggage?.let { prepareJourneys(it.journeys) }
        cartInfo.seat?.let { prepareJourneys(it.journeys) }
        cartInfo.lounge?.let { prepareJourneys(it.journeys) }
        AncillaryDataManager.storeCart(application, cartInfo)
        isProceedPaymentUnavailable = true
        ctaViewModel.ctaLabel.value =
            LocalizationHelper.getLocalizedString("mmb.frmShopCart.backToMmbCta")
    }

    /**
     * Does nothing for a null or empty list. Prices are applied before the availability filter.
     */
    fun prepareJourneys(journeys: List<AncJourney>?) {
        if (!journeys.isNullOrEmpty()) {
            applyChangedPrices(journeys)
            removeUnavailablePassengers(journeys)
        }
    }

    /**
     * Returns without a callback when validation fails, because errorListener has already been
     * pointed at the failing row. Otherwise it signals the start, then checks out using the
     * observed email and the session's member id and tier.
     */
    fun submitCheckout(context: Context) {
        if (!validateContactAndTerms()) {
            return
        }

        serviceStatusListener?.onCheckoutStart()

        val request = AncillaryDataManager.buildCheckoutRequest(
            shopperEmail = paxInputContactMail,
            shopperReference = SessionStore.getMemberId(context),
            shopperMemberTierLevel = SessionStore.getMemberTier(mApplication)
        )

        AncillaryDataManager.checkout(
            context = mApplication,
            ancCheckoutReq = request,
            bookingToken = AncillaryDataManager.getBookingToken(),
            xMockScenario = "",
            mOnActionListener = object : AncillaryDataManager.ActionListener<ANCCheckoutResponseModel> {
                override fun onSuccess(response: ANCCheckoutResponseModel?) {
                    // An order-create result takes priority over a cart result. When the response
                    // has neither, no further callback fires after onCheckoutStart.
                    when {
                        response?.orderCreateInfo != null -> {
                            submitOrderPayment(response.orderCreateInfo)
                        }

                        response?.cartInfo != null -> {
                            response.cartInfo?.let { serviceStatusListener?.onCartUpdated(it) }
                        }
                    }
                }

                // Reported with request code 100 and logged under the CHECKOUT tag.
                override fun onError(error: ApiServiceFailure) {
                    serviceStatusListener?.onApiError(
                        apiServiceFailedModel = error,
                        retrofitErrorModel = null,
                        requestCode = 100
                    )
                    ErrorMapper.logError("CHECKOUT", error)
                }
            }
        )
    }

    /**
     * Sections are checked only when the list has more than two rows; a missing terms or contact
     * row counts as valid. The result is false only if errorListener is set, so with no listener
     * the method returns true even when a section is invalid.
     */
    fun validateContactAndTerms(): Boolean {
        var termsValid = true
        var contactValid = true

        when {
            pageDataList.size > 2 -> {
                termsValid = pageDataList.find {
                    it is OrderReviewViewModel && it.layoutType == OrderReviewViewModel.LayoutType.TERMS_AND_CONDITION
                }?.let { (it as OrderReviewViewModel).isCurrentSectionValid() } ?: true
                contactValid = pageDataList.find {
                    it is OrderReviewViewModel && it.layoutType == OrderReviewViewModel.LayoutType.CONTACT_INFO
                }?.let { (it as OrderReviewViewModel).isCurrentSectionValid() } ?: true
            }
        }

        if (errorListener != null && (!termsValid || !contactValid)) {
            errorListener?.onErrorAt(pageDataList.size - 1)
            return false
        }
        return true
    }

    /**
     * Removes the row at i. If it is the last seat-type row for its layout and journey, everything
     * from that journey's flight-info row down to i is removed as well. For example, with rows
     * [header 0, flight-info 1, passenger 2], deleting row 2 finds one matching row, so hdI
     * becomes 1, rows 2 and 1 are removed, and the adapter is told about 2 removed rows starting
     * at 1; the section header stays.
     */
    private fun removeAncillaryItem(
        i: Int,
        layoutType: AncillarySeatViewModel.LayoutType,
        ancillaryType: OrderReviewViewModel.AncillaryType,
        paxAncillaryItem2Delete: AncillarySeatViewModel
    ) {
        // The count includes the row being deleted, so a size of 1 means it is the only one left.
        val typeListSize = pageDataList.filterList { model ->
            isSameAncillaryItem(
                layoutType,
                paxAncillaryItem2Delete,
                model
            )
        }.size
        if (typeListSize == 1) {
            var hdI = -1
            // Finds the first OrderReviewViewModel with the same ancillary type and journey index.
            for ((ii, model) in pageDataList.withIndex()) {
                if (model is OrderReviewViewModel) {
                    if (model.ancillaryType == ancillaryType
                        && model.matchJourneyIndex == paxAncillaryItem2Delete.journeyIndex
                    ) {
                        hdI = ii
                        break
                    }
                }
            }
            // With no matching flight-info row, only the passenger row is removed.
            if (hdI == -1) hdI = i
            // starts at delete end and ends at the head.
            for (index in i downTo hdI) {
                pageDataList.removeAt(index)
            }
            // The count is i - hdI + 1. For example, i = 5 and hdI = 3 report three removed rows.
            ancillaryOrderReviewAdapter.notifyItemRangeRemoved(
                hdI,
                i - hdI + 1
            )
        } else {
            pageDataList.removeAt(i)
            ancillaryOrderReviewAdapter.notifyItemRemoved(i)
        }
    }

    /**
     * The route runs from the first segment's origin to the last segment's destination; the date
     * and time come from the first segment. With no segments, the row has only matchJourneyIndex
     * set and keeps its default ancillary type.
     */
    private fun createFlightInfoItem(
        application: Application,
        index: Int,
        journey: MmbAncJourney,
        isBaggageCase: Boolean
    ): OrderReviewViewModel {
        val flightSegmentVM = OrderReviewViewModel(
            application,
            OrderReviewViewModel.LayoutType.FLIGHT_INFO
        )
        flightSegmentVM.matchJourneyIndex = index
        val segmentsInfo = journey.segmentFlightInfoList
        if (segmentsInfo.isNullOrEmpty()) {
            return flightSegmentVM
        }
        val firstSeg = segmentsInfo.firstOrNull()
        val lastSeg = segmentsInfo.lastOrNull()
        val originCode = firstSeg?.odPair?.origin?.code.orEmpty()
        val destinationCode = lastSeg?.odPair?.destination?.code.orEmpty()
        val route = AppUtils.formatRoute(
            LocationInfoCache.resolveAirportName(
                originCode
            ),
            LocationInfoCache.resolveAirportName(
                destinationCode
            )
        )
        flightSegmentVM.labelFlightRoute.value = route

        flightSegmentVM.flightDate.value = firstSeg?.transportInfo?.displayFlightDate.orEmpty()
        flightSegmentVM.flightTime.value = firstSeg?.transportInfo?.flightDateTime.orEmpty()

        // section - FlightNumber
        val segmentFullFlightNumberList = ArrayList<String>()
        // Each entry is the marketing company followed by the segment number.
        segmentsInfo.forEach { segment ->
            segmentFullFlightNumberList.add("${segment.marketCompany}${segment.marketSegmentNo}")
        }
        // More than two flight numbers switch the row to its long-list display.
        flightSegmentVM.isShowLongFlightNumberList.value =
            segmentFullFlightNumberList.size > 2

        // Baggage rows show every flight number joined by ">", for example "X1>X2>X3"; seat rows
        // show only the first.
        if (isBaggageCase) {
            flightSegmentVM.labelFlightNumber.value =
                segmentFullFlightNumberList.joinToString(separator = ">")
            flightSegmentVM.ancillaryType = OrderReviewViewModel.AncillaryType.BAGGAGE
            return flightSegmentVM
        } else {
            flightSegmentVM.ancillaryType = OrderReviewViewModel.AncillaryType.SEAT

            if (segmentFullFlightNumberList.isNotEmpty()) {
                flightSegmentVM.labelFlightNumber.value = segmentFullFlightNumberList.getOrNull(0)
            }
        }

        return flightSegmentVM
    }

    /**
     * Any layout other than BAGGAGE or SEAT creates a NONE row, but bindPassenger still receives
     * the layoutType that was passed in.
     */
    private fun createPassengerItem(
        application: Application,
        index: Int,
        pax: MmbAncPassenger,
        layoutType: AncillarySeatViewModel.LayoutType,
        isOpenToCheckIn: Boolean,
        isWithIn24Hrs: Boolean
    ): AncillarySeatViewModel {
        val paxAncillaryItem = when (layoutType) {
            AncillarySeatViewModel.LayoutType.BAGGAGE -> {
                AncillarySeatViewModel(application, AncillarySeatViewModel.LayoutType.BAGGAGE)
            }

            AncillarySeatViewModel.LayoutType.SEAT -> {
                AncillarySeatViewModel(
                    application,
                    AncillarySeatViewModel.LayoutType.SEAT
                )
            }

            else -> {
                AncillarySeatViewModel(
                    application,
                    AncillarySeatViewModel.LayoutType.NONE
                )
            }
        }

        // currency must already be resolved, which buildBaggageItems and buildSeatItems do before
        // they build the rows.
        paxAncillaryItem.currency.value = currency
        paxAncillaryItem.journeyIndex = index
        paxAncillaryItem.passengerId = pax.passengerId
        paxAncillaryItem.bindPassenger(
            pax,
            layoutType,
            pageViewTrackingModel,
            isOpenToCheckIn,
            isWithIn24Hrs
        )
        return paxAncillaryItem
    }

    /**
     * For each journey with at least one product, adds its flight-info row. Then it either flags
     * that row and adds no passenger rows, or adds passenger rows. The index passed down is the
     * journey's position in the original list. A null list gives an empty result.
     */
    private fun buildJourneyItems(
        application: Application,
        journeys: List<MmbAncJourney>?,
        layoutType: AncillarySeatViewModel.LayoutType
    ): List<BasePageItemViewModel> {
        val resultList = mutableListOf<BasePageItemViewModel>()
        val isBaggageCase = layoutType == AncillarySeatViewModel.LayoutType.BAGGAGE
        // Journeys without products are skipped but still count for the journey index.
        when {
            journeys == null -> return ArrayList()
            else ->
                journeys.forEachIndexed { index, journey ->
                if (hasNoProducts(journey)) {
                    return@forEachIndexed
                }

                val flightSegmentVM = createFlightInfoItem(application, index, journey, isBaggageCase)
                resultList.add(flightSegmentVM)

                // Determine CX check-in status for this journey
                val cxStatus = findCxCheckInStatus(journey.segmentFlightInfoList)
                val isOpenToCheckIn = cxStatus.first
                val isWithin24Hrs = cxStatus.second

                // Passengers without a product count as neither available nor unavailable. For
                // example, products [available, unavailable, null] give an unavailable count of 1
                // and one available product.
                val unavailablePaxCount =
                    journey.passengers.count { it.productItem != null && it.productItem?.available == false }
                val isHasUnavailableProducts = unavailablePaxCount != 0
                val availableProducts: List<MmbAncPassenger> =
                    journey.passengers.filter { it.productItem != null && it.productItem?.available == true }

                // Check-in open with unavailable products: flag the segment instead of listing passengers
                if (isOpenToCheckIn && isHasUnavailableProducts) {
                    handleUnavailableProducts(
                        flightSegmentVM,
                        availableProducts,
                        layoutType,
                        isWithin24Hrs
                    )
                } else {
                    addPassengerItems(
                        journey,
                        resultList,
                        application,
                        index,
                        layoutType,
                        isOpenToCheckIn,
                        isWithin24Hrs
                    )
                }
            }
        }
        return resultList
    }

    /**
     * Returns (openToCheckIn, withinTwentyFourHrs) taken from the first segment whose upper-cased
     * operating company equals the fixed code. Returns (false, false) when the list is null or no
     * segment matches.
     */
    private fun findCxCheckInStatus(segmentsInfo: List<MmbAncSegmentFlightInfo>?): Pair<Boolean, Boolean> {
        return if (segmentsInfo != null) {
            val cxSegment = segmentsInfo.firstOrNull { seg ->
                seg.operateCompany.uppercase(Locale.getDefault()) == "CX"
            }
            cxSegment?.let { Pair(it.openToCheckIn, it.withinTwentyFourHrs) } ?: Pair(
                false,
                false
            )
        } else {
            Pair(false, false)
        }
    }

    /**
     * Flags the flight-info row and sets the payment flag: payment is allowed when some products
     * are still available, and blocked with the back-to-MMB label when none are. This runs once
     * per affected journey, so the flag holds the outcome of the last such journey.
     */
    private fun handleUnavailableProducts(
        flightSegmentVM: OrderReviewViewModel,
        availableProducts: List<MmbAncPassenger>,
        layoutType: AncillarySeatViewModel.LayoutType,
        isWithIn24Hrs: Boolean
    ) {
        flightSegmentVM.isOpenToCheckInAndProductUnavailable.value = true
        if (availableProducts.isNotEmpty()) {
            isProceedPaymentUnavailable = false
        } else {
            ctaViewModel.ctaLabel.value =
                LocalizationHelper.getLocalizedString("mmb.frmShopCart.backToMmbCta")
            isProceedPaymentUnavailable = true
        }

        // Seat rows always get the online check-in message. Baggage rows get one of two messages
        // depending on whether the flight is within 24 hours. Other layouts get no message.
        when (layoutType) {
            AncillarySeatViewModel.LayoutType.SEAT -> {
                flightSegmentVM.issueMsg.value =
                    LocalizationHelper.getLocalizedString("mmb.frmShopCart.seatWithinOlci")
            }

            AncillarySeatViewModel.LayoutType.BAGGAGE -> {
                if (!isWithIn24Hrs) {
                    flightSegmentVM.issueMsg.value =
                        LocalizationHelper.getLocalizedString("mmb.frmShopCart.productUnavailableBaggage")
                    return
                }

                if (isWithIn24Hrs) {
                    flightSegmentVM.issueMsg.value =
                        LocalizationHelper.getLocalizedString("mmb.frmShopCart.productUnavailableBaggageWithinD24")
                }
            }
            else -> {}
        }
    }

    /**
     * Passengers without a product are skipped. Available products always become rows; unavailable
     * ones become rows only while need2ShowSoldOutSeat is set.
     */
    private fun addPassengerItems(
        journey: MmbAncJourney,
        resultList: MutableList<BasePageItemViewModel>,
        application: Application,
        index: Int,
        layoutType: AncillarySeatViewModel.LayoutType,
        isOpenToCheckIn: Boolean,
        isWithIn24Hrs: Boolean
    ) {
        journey.passengers.forEach { pax ->
            when {
                pax.productItem == null -> Unit
                pax.productItem?.available == true || need2ShowSoldOutSeat -> {
                    resultList.add(
                        createPassengerItem(
                            application = application,
                            index = index,
                            pax = pax,
                            layoutType = layoutType,
                            isOpenToCheckIn = isOpenToCheckIn,
                            isWithIn24Hrs = isWithIn24Hrs
                        )
                    )
                }
            }
        }
    }

    /**
     * Resolving currency here, before the rows are built, is what lets createPassengerItem set it
     * on each row.
     */
    private fun buildBaggageItems(
        application: Application,
        mmbAncCart: MmbAncCartModel?
    ): MutableList<BasePageItemViewModel> {
        mmbAncCart?.let { currency = AncillaryDataManager.resolveCurrency(mmbAncCart) }
        return mmbAncCart?.baggage?.let { ancBaggage ->
            buildJourneyItems(
                application, ancBaggage.journeys, AncillarySeatViewModel.LayoutType.BAGGAGE
            )
        }?.toMutableList() ?: ArrayList()
    }

    private fun buildSeatItems(
        application: Application,
        mmbAncCart: MmbAncCartModel?
    ): MutableList<BasePageItemViewModel> {
        mmbAncCart?.let { currency = AncillaryDataManager.resolveCurrency(mmbAncCart) }
        return mmbAncCart?.seat?.let { ancSeat ->
            buildJourneyItems(
                application, ancSeat.journeys, AncillarySeatViewModel.LayoutType.SEAT
            )
        }?.toMutableList() ?: ArrayList()
    }

    /**
     * True when no passenger rows remain, even if headers, flight-info rows or the contact row are
     * still listed.
     */
    fun isCartEmpty(): Boolean {
        return pageDataList.filterList { model -> isAncillaryItem(model) }.isEmpty()
    }

    /**
     * Clears the list and rebuilds it in the order baggage, seat, contact. Lounge items only count
     * in the emptiness check and never become rows. When every section is empty, it returns early:
     * the adapter gets no new data and onFirstIssue is not called.
     */
    fun buildPageItems(
        application: Application,
        lifeCycleOwner: LifecycleOwner,
        mmbAncCart: MmbAncCartModel?
    ) {
        pageDataList.clear()

        // determine if cart is empty to enable/disable checkout button
        val (baggageItemEmpty, seatItemEmpty, loungeEmpty) = checkEmptySections(mmbAncCart)
        if (baggageItemEmpty.not()) {
            pageDataList.add(
                OrderReviewViewModel(
                    application,
                    OrderReviewViewModel.LayoutType.SECTION_HEADER_BAGGAGE,
                    OrderReviewViewModel.AncillaryType.BAGGAGE,
                    R.drawable.icon_mmb_baggage_24
                )
            )
            pageDataList.addAll(buildBaggageItems(application, mmbAncCart))
        }
        if (seatItemEmpty.not()) {
            pageDataList.add(
                OrderReviewViewModel(
                    application,
                    OrderReviewViewModel.LayoutType.SECTION_HEADER_SEAT,
                    OrderReviewViewModel.AncillaryType.SEAT,
                    R.drawable.icon_ancillary_seat
                )
            )
            pageDataList.addAll(buildSeatItems(application, mmbAncCart))
        }

        // A lounge-only cart passes this check, so the page ends up with just the contact row and
        // isShoppingCartEmpty set to false.
        if (baggageItemEmpty && seatItemEmpty && loungeEmpty) {
            isShoppingCartEmpty.value = true
            return
        }

        contactVM.mContactInfoEmail.observe(
            lifeCycleOwner
        ) { paxInputContactMail = it }
        pageDataList.add(contactVM)

        // bind lifecycle
        pageDataList.forEachIndexed { index, iPageItemDelegate ->
            iPageItemDelegate.itemPosition = index
            // Each row gets its list index as itemPosition and the lifecycle owner; deleteItem
            // renumbers the positions again after it removes rows.
            iPageItemDelegate.bindLifeCycleOwner(lifeCycleOwner)
            if (iPageItemDelegate is AncillarySeatViewModel) {
                iPageItemDelegate.setDeleteItemActionListener(mDeleteItemActionListener)
            }
        }

        // Runs after the rows exist, because the total is summed from them.
        updateTotalPrice()

        isShoppingCartEmpty.value = false
        ancillaryOrderReviewAdapter.setData(
            pageDataList
        )

        // Set caller to Expand First section
        val firstIssueIndex = pageDataList.indexOfFirst {
            (it as? AncillarySeatViewModel)?.passenger?.productItem?.available == false ||
                (it as? AncillarySeatViewModel)?.passenger?.priceChangedBefore == true
        }
        serviceStatusListener?.onFirstIssue(firstIssueIndex)
    }

    /** The bound checkout button checks the network first; connected, it goes on. */
    override fun onNetworkAvailable() = updatePaymentState()

    /**
     * Depends only on isProceedPaymentUnavailable; when a listener is set, exactly one of the two
     * callbacks fires.
     */
    fun updatePaymentState() {
        if (isProceedPaymentUnavailable) {
            serviceStatusListener?.onPaymentBlocked()
        } else {
            serviceStatusListener?.onPaymentAllowed()
        }
    }

    /**
     * A flag is true when the section has no journey with products. A null cart makes all three
     * flags true.
     */
    private fun checkEmptySections(mmbAncCart: MmbAncCartModel?): Triple<Boolean, Boolean, Boolean> {
        val baggageItemsEmpty = mmbAncCart?.baggage?.journeys?.filterNot { hasNoProducts(it) }
            .isNullOrEmpty()
        val seatItemsEmpty = mmbAncCart?.seat?.journeys?.filterNot { hasNoProducts(it) }
            .isNullOrEmpty()
        val loungeEmpty = mmbAncCart?.lounge?.journeys?.filterNot { hasNoProducts(it) }
            .isNullOrEmpty()

        return Triple<Boolean, Boolean, Boolean>(
            first = baggageItemsEmpty,
            second = seatItemsEmpty,
            third = loungeEmpty
        )
    }

    /**
     * Adds up the passenger rows that are neither sold out nor outside the online check-in window.
     * Baggage rows add price, and seat rows parse priceText, counting unparsable text as 0. For
     * example, 20.0 baggage plus "15.5" seat gives 35.5. The currency and amount are stored in
     * AncillaryDataManager before the label is formatted.
     */
    private fun updateTotalPrice() {
        priceCountDouble = 0.0
        for (item in pageDataList) {
            if (item is AncillarySeatViewModel) {
                if (item.seatStatus.value != AncillarySeatViewModel.SeatStatus.SOLD_OUT &&
                    item.seatStatus.value != AncillarySeatViewModel.SeatStatus.OLCI_WINDOWS_UNAVAILABLE
                ) {
                    when (item.layoutType) {
                        AncillarySeatViewModel.LayoutType.BAGGAGE -> {
                            priceCountDouble += item.price.toDouble()
                        }

                        AncillarySeatViewModel.LayoutType.SEAT -> {
                            priceCountDouble += item.priceText.value?.toDoubleOrNull() ?: 0.0
                        }

                        else -> {}
                    }
                }
            }
        }
        AncillaryDataManager.apply {
            setFinalCurrencyInOrderReView(currency)
            setFinalAmountInOrderReView(priceCountDouble)
        }
        // The amount is formatted with fractional digits when the total has a fraction or when
        // hasAnyAncillaryProduct reports true.
        val isFractional =
            AncillaryDisplayUtils.isFractionalAmount(priceCountDouble.toString()) || AncillaryDisplayUtils.hasAnyAncillaryProduct()
        val formatPrice =
            AncillaryDisplayUtils.formatPriceForLocale(priceCountDouble.toString(), isFractional)
        ctaViewModel.setCurrencyAndAmountText(currency, formatPrice)
    }

    /**
     * Only baggage and seat rows are removed; any other row just gets renumbered and the total
     * recomputed. After the removal, every itemPosition is reset to its new index and the empty
     * flag is refreshed.
     */
    fun deleteItem(position: Int) {
        val vm = pageDataList.getOrNull(position) as AncillarySeatViewModel
        when (vm.layoutType) {
            AncillarySeatViewModel.LayoutType.BAGGAGE -> {
                removeAncillaryItem(
                    position,
                    AncillarySeatViewModel.LayoutType.BAGGAGE,
                    OrderReviewViewModel.AncillaryType.BAGGAGE,
                    vm
                )
            }

            AncillarySeatViewModel.LayoutType.SEAT -> {
                removeAncillaryItem(
                    position,
                    AncillarySeatViewModel.LayoutType.SEAT,
                    OrderReviewViewModel.AncillaryType.SEAT,
                    vm
                )
            }

            else -> {}
        }

        pageDataList.forEachIndexed { index, iPageItemDelegate ->
            iPageItemDelegate.itemPosition = index
        }
        isShoppingCartEmpty.value = this.isCartEmpty()

        updateTotalPrice()
    }

    /**
     * Merges the localized labels and selectors into the app's localization model, but only where
     * those maps are mutable. Any exception is swallowed, and the continuation is still resumed
     * with null, so a content-handling failure does not stop payment.
     */
    private fun handlePaymentContent(
        response: Response<PaymentContentLocalizationModel>,
        cont: CancellableContinuation<ApiServiceFailure?>
    ) {
        try {
            response.body()?.let { contentModel ->
                val localizedContent =
                    ContentLocalizationMapper.process(contentModel)
                AppContext.instance?.getLocalizationModel()?.let {
                    (it.labels as? MutableMap<String, String>)?.putAll(
                        localizedContent.labels
                    )
                    (it.selectors as? MutableMap<String, List<SelectorModel>>)?.putAll(
                        localizedContent.selectors
                    )
                }
            }
        } catch (e: Exception) {
            // Ignore and proceed to payment info
        } finally {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again.
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Suspends until the network callback fires. It yields null on success, including when
     * handling the content failed, and the failure on an error; hideLoading is ignored.
     */
    suspend fun requestPaymentContent(
        context: Context,
        tierCode: String
    ): ApiServiceFailure? {
        return suspendCancellableCoroutine { cont ->
            PaymentApi.getPaymentContentLocalization(
                context,
                "v2",
                tierCode,
                object :
                    NetworkCallback.ResultListener<PaymentContentLocalizationModel> {
                    override fun onSuccess(response: Response<PaymentContentLocalizationModel>) {
                        handlePaymentContent(response, cont)
                    }

                    override fun hideLoading() {}

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        if (cont.isActive) cont.resume(serviceFailedModel)
                    }
                })
        }
    }

    /**
     * Uses the same suspend pattern, yielding null on success or the failure model.
     */
    suspend fun requestPaymentInfo(
        context: Context,
        paymentInfoRequest: PaymentInfoRequest
    ): ApiServiceFailure? {
        return suspendCancellableCoroutine { cont ->
            PaymentManager.getPaymentInfo(
                context,
                paymentInfoRequest,
                object : PaymentManager.PaymentResultListener {
                    override fun onSuccess() {
                        if (cont.isActive) cont.resume(null)
                    }

                    override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                        if (cont.isActive) cont.resume(serviceFailedModel)
                    }
                }
            )
        }
    }

    /**
     * Does nothing for a null response. The request uses this class's currency, and it carries a
     * member id only when the session is a member.
     */
    fun submitOrderPayment(orderCreateResponse: AncillaryOrderCreateResponse?) {
        orderCreateResponse?.let {
            val request = PaymentInfoRequest().apply {
                brand = orderCreateResponse.brand
                paymentFlow = "Ancillary"

                currency = this@AncillaryOrderReviewViewModel.currency

                market = orderCreateResponse.market

                if (SessionStore.isMember(mApplication.applicationContext)) {
                    memberId = SessionStore.getMemberId(mApplication.applicationContext)
                }
            }

            // Falls back to the Guest code when no stored profile has a tier code.
            val tierCode = OlciPreferenceUtils
                .getMemberAccountDetail(mApplication.applicationContext)
                ?.profile
                ?.customerRecord
                ?.tierCode ?: MemberTier.Guest.type

            // Both requests start before either is awaited, so they run at the same time in a new
            // Main-dispatcher scope.
            CoroutineScope(Dispatchers.Main).launch {
                val delayContentLocalization = async {
                    requestPaymentContent(mApplication, tierCode)
                }
                val delayPaymentInfo = async {
                    requestPaymentInfo(mApplication, request)
                }

                val localizationResult = delayContentLocalization.await()
                val paymentInfoResult = delayPaymentInfo.await()

                if (localizationResult == null && paymentInfoResult == null) {
                    serviceStatusListener?.onPaymentInfoSuccess()
                } else {
                    // When both requests fail, the payment-info failure is the one reported, with
                    // code 101 and the PAYMENTINFO log tag.
                    val error = paymentInfoResult ?: localizationResult
                    serviceStatusListener?.onApiError(
                        apiServiceFailedModel = error,
                        retrofitErrorModel = null,
                        requestCode = 101
                    )
                    ErrorMapper.logError("PAYMENTINFO", error)
                }
            }
        }
    }

}
