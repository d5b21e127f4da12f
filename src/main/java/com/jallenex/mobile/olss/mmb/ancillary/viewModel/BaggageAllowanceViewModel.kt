/*
 * Backs the baggage allowance screen. On creation it reads the current cart from
 * AncillaryDataManager to set the review-and-pay button's currency, amount and labels. It builds
 * one FlightSegmentViewModel tab for each unflown journey, or for each unflown segment, and
 * refreshCartTotal later puts the baggage subtotal on that button. Clicks on the button go through
 * onCtaClick to a listener the owner sets, and onNetworkAvailable leads to the same call.
 * mCurrentMmbBooking is filled only by loadBooking, so that call must come before the booking is
 * read.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import app.booking3.AppUtils
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings

class BaggageAllowanceViewModel(application: Application) : AncillaryBaseViewModel(application), y_2 {
    /**
     * Stays null until loadBooking runs, and only this class can write it.
     */
    var mCurrentMmbBooking: MmbBookingModel? = null
        private set

    var mOnCtaClickListener: OnCtaClickListener? = null

    val showCta: MutableLiveData<Boolean> = MutableLiveData(false)

    private val showTab: MutableLiveData<Boolean> = MutableLiveData(true)

    val isTabBarVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    private val baggageStatusMap: HashMap<String, Boolean> = HashMap()

    var singleTabViewModel: FlightSegmentViewModel = FlightSegmentViewModel(application)

    /**
     * Stays empty when there was no cart at construction; refreshCartTotal reuses whatever value
     * was captured here.
     */
    private var currency = ""
    private var cartResponse: ANCCartResponseModel? = AncillaryDataManager.getAncCartResponse()

    init {
        // Runs only when a cart exists; a null totalPrice shows an empty amount instead of a
        // number.
        AncillaryDataManager.currentCart?.let { cart ->
            currency = AncillaryDataManager.resolveCurrency(cart)
            ctaViewModel.setCurrencyAndAmountText(currency, cart.totalPrice?.toString() ?: "")
        }
        ctaViewModel.totalFareLabel.value = LocalizedStrings.getLocalizedString("mmb.frmShopCart.priceBagTotal")
        ctaViewModel.ctaLabel.value = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.reviewAndPayCta")
    }

    /**
     * With no listener set, the click does nothing.
     */
    override fun onCtaClick() {
        mOnCtaClickListener?.onCtaClick()
    }

    /** The bound review-and-pay button checks the network first; connected, it goes on. */
    override fun onNetworkAvailable() = onCtaClick()

    interface OnCtaClickListener {
        fun onCtaClick()
    }

    /**
     * In journey mode a journey with no flight info counts as unflown and gets a tab. For example,
     * three journeys with the first one flown give two tabs. A null journeyList or null booking
     * gives an empty list.
     */
    fun buildTabViewModels(isJourneyLevelTab: Boolean, journeyList: List<MmbAncJourney>?, bookingModel: MmbBookingModel?): List<FlightSegmentViewModel> {
        val result = mutableListOf<FlightSegmentViewModel>()
        if (isJourneyLevelTab) {
            journeyList?.forEach { journey ->
                val isFlown = journey.ancJourneyJourneyFlightInfo?.isFlown ?: false
                if (!isFlown) {
                    val newItemViewModel = FlightSegmentViewModel(getApplication())
                    addJourneyTab(journey, newItemViewModel, isJourneyLevelTab, result)
                }
            }
        } else {
            addSegmentTabs(bookingModel, isJourneyLevelTab, result)
        }
        return result
    }

    /**
     * Appends to result in place, and a null booking adds nothing. The flight number joins market
     * company and segment number, so "XX" and "123" give "XX123".
     */
    fun addSegmentTabs(bookingModel: MmbBookingModel?, isJourneyLevelTab: Boolean, result: MutableList<FlightSegmentViewModel>) {
        if (bookingModel != null) {
            bookingModel.segments.forEach { segment ->
                if (!segment.isFlown) {
                    val newItemViewModel = FlightSegmentViewModel(getApplication())
                    newItemViewModel.displayTravelCityName.value = AppUtils.formatRoute(segment.odPair.originCity, segment.odPair.destinationCity)
                    newItemViewModel.displayFlightNo.value = segment.marketCompany + segment.marketSegmentNo
                    // buildTabViewModels passes false here, so segment tabs show the flight number
                    // and hide the segment chain.
                    newItemViewModel.isSegmentsVisible.value = isJourneyLevelTab
                    newItemViewModel.isFlightNoVisible.value = !isJourneyLevelTab
                    newItemViewModel.displayOriginCode.value = segment.odPair.origin.code
                    newItemViewModel.displayDestCode.value = segment.odPair.destination.code
                    result.add(newItemViewModel)
                }
            }
        }
    }

    /**
     * A null segment list adds no tab. An empty list still adds one, with a blank route and no
     * codes, because getOrNull(0) and getOrNull(-1) both return null.
     */
    fun addJourneyTab(journey: MmbAncJourney, newItemViewModel: FlightSegmentViewModel, isJourneyLevelTab: Boolean, result: MutableList<FlightSegmentViewModel>) {
        val flightSegmentList = journey.segmentFlightInfoList
        flightSegmentList?.let { flightList ->
            newItemViewModel.displayTravelCityName.value =AppUtils.formatRoute(flightList.getOrNull(0)?.odPair?.originCity ?: "", flightList.getOrNull(flightList.size - 1)?.odPair?.destinationCity ?: "")
            newItemViewModel.displayOriginCode.value = flightList.getOrNull(0)?.odPair?.origin?.code
            newItemViewModel.displayDestCode.value = flightList.getOrNull(flightList.size - 1)?.odPair?.destination?.code

            val s = StringBuilder()
            var stopoverCount = 0
            // Flight numbers are joined with ">", and each separator counts as one stopover, so
            // three segments give "A1>B2>C3" and a stopoverCount of 2.
            flightList.forEachIndexed() { index, segment ->
                s.append(segment.marketCompany + segment.marketSegmentNo)
                if (index != flightList.size - 1) {
                    s.append(">")
                    stopoverCount++
                }
            }
            newItemViewModel.displaySegments.value = s.toString()
            newItemViewModel.displayDepartureDate.value = flightList.getOrNull(0)?.transportInfo?.displayFlightDate ?: ""
            // Only connecting journeys get stopover text. The template's variables are filled from
            // the map, and any missing variable renders as empty.
            if (stopoverCount > 0) {
                newItemViewModel.displayStopOver.value =
                    Mustache.compiler().defaultValue("").compile(LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.journeyBarStopPlaceholder"))
                        ?.execute(mapOf("stopoverCount" to stopoverCount))
            }
            newItemViewModel.isSegmentsVisible.value = isJourneyLevelTab
            newItemViewModel.isFlightNoVisible.value = !isJourneyLevelTab
            result.add(newItemViewModel)
        }
    }

    /**
     * Replaces the booking on every call with the cached entry for the compound key.
     */
    fun loadBooking(bookingCompoundKey: String) {
        val mmbHubHelper = MmbHubHelper(getApplication())
        mCurrentMmbBooking = mmbHubHelper.getCachedBooking(bookingCompoundKey)
    }

    /**
     * The button shows the baggage subtotal, not the cart total. A missing cart gives 0.0 and
     * hides the button. A baggageTotalPrice of 120.0 shows "120.0" with showCta true.
     */
    fun refreshCartTotal() {
        val baggageTotal = AncillaryDataManager.currentCart?.baggageTotalPrice ?: 0.0
        AncillaryDataManager.currentCart?.updateCartTotalPrice()
        ctaViewModel.setCurrencyAndAmountText(currency, baggageTotal.toString())
        showCta.value = baggageTotal > 0
        (shoppingCartStatus.value as MmbCartIconAnimate?)?.updateCartStatus()
    }
}
