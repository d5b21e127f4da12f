/*
 * Builds the ordered list of page items for one journey's baggage allowance screen and hands it to
 * a list adapter. loadJourney reads the journey from the current ancillary cart and rebuilds
 * contentItemList in a fixed order: the non-CX remark, one item per passenger, the shared waiver
 * block inserted above the passengers, the footer links, and finally remarks inserted at the top.
 * The shared fields ancJourney, hasNonCXFlight, baggageUnit and flight are all set during that
 * rebuild and read later when a footer link is clicked. setLifecycleOwner must run before
 * loadJourney creates any passenger item, because lifecycleOwner is lateinit. Passenger items
 * report choices back through onProductSelected, which refreshes the cart total and sends tracking
 * events.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ancillary.AncillaryTransferBuilder
import app.boh.AppConfigAccessor
import app.error2.OlssHtmlLinkHandler
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentBaggageAllowance
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SimplePageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryReason
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler

/**
 * Acts as the ValueChangeListener of every passenger item it creates, so product and price changes
 * from those items come back to this class.
 */
class AncillaryBaggageViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver, BaggageAllowanceViewModel3.ValueChangeListener {
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Also binds both footer items; reading lifecycleOwner before this call throws because the
     * property is lateinit.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        mAncillaryBaggageFooterNotice.bindLifeCycleOwner(lifecycleOwner)
        mAncillaryBaggageFooterCheckBaggageSize.bindLifeCycleOwner(lifecycleOwner)
    }

    /**
     * Both footer items are created once and reused by every loadJourney call; only their messages
     * and click listeners are reset.
     */
    private val mAncillaryBaggageFooterNotice: BaggageNoticeViewModel = BaggageNoticeViewModel(application)
    private val mAncillaryBaggageFooterCheckBaggageSize: BaggageNoticeViewModel = BaggageNoticeViewModel(application)
    /**
     * Read once at construction and used as the prefix of both footer web page URLs.
     */
    val domain: String = AppConfigAccessor.getAemDomain()

    companion object {
        private const val WEB_DIRECTORY = "/cxmob-mmb-baggage/index.html#/"
        private const val WEB_ROUTE_VIEW_NOTICE = "viewnotice"
        private const val WEB_ROUTE_BAGGAGE_SIZE = "baggagesize"
        private const val OPERATE_COMPANY_UO = "UO"
        private const val OPERATE_COMPANY_CX = "CX"
        private const val QUERY_STRING_FOR_WEB_CXUO = "cxuo"
        private const val QUERY_STRING_FOR_WEB_CXOA = "cxoa"
    }

    /**
     * Only forwards to the interface's own implementation and adds no behaviour of its own.
     */
    override fun onPriceChanged(isBrandedFareVaried: Boolean, isBaggageFeeVaried: Boolean) {
        super.onPriceChanged(isBrandedFareVaried, isBaggageFeeVaried)
    }

    var ancJourney: MmbAncJourney? = null
        private set
    var activityViewModel: BaggageAllowanceViewModel? = null
    var baggageAllowanceContentAdapter: SimplePageItemAdapter? = null
    /**
     * Rebuilt from scratch by each loadJourney; item positions matter because later steps insert
     * at fixed indexes.
     */
    private val contentItemList = mutableListOf<BasePageItemViewModel>()
    /**
     * Set by loadJourney and possibly set again to true by addNonCxRemark; passenger binding and
     * addRemarks read it.
     */
    private var hasNonCXFlight = false
    /**
     * Overwritten for each passenger, so it ends up holding the last passenger's standard check-in
     * unit, which may be null; the baggage size URL uses it.
     */
    var baggageUnit: String? = null
        private set
    /**
     * Set only when the baggage size link is clicked on a journey that has a non-CX segment;
     * otherwise it keeps its previous value.
     */
    var flight: String?= null

    /**
     * 1. Get ancillary data: @see AncillaryDataManager.currentCart <br>
     * 2. checking hasNonCXFlight is true of false<br>
     * 3. Check whether to show the non-CX flight remark<br>
     * 4. for loop for passengers<br>
     * 4.1 check brand fare & baggage fee of the booking segment passenger<br>
     * 4.2 Bind data for passenger list item<br>
     * [sharedWaiverItemMap] collects the shared waiver items per group<br>
     */
    fun loadJourney(journeyIndex: Int) {
        // getOrNull gives null for an index out of range, and in that case no passenger items are
        // built.
        ancJourney = AncillaryDataManager.currentCart?.baggage?.journeys?.getOrNull(journeyIndex)
        // Clearing first stops a reload from duplicating items.
        contentItemList.clear()
        hasNonCXFlight = AncillaryDataManager.hasNonCathayFlights(ancJourney)
        addNonCxRemark()
        val sharedWaiverItemMap: HashMap<String, MutableList<MmbPassengerBaggageViewModel>> = HashMap()
        // Captured after the non-CX remark, so the shared waiver block later lands above the
        // passenger items. For example, with one remark the index is 1: passengers take 1..n at
        // first, then the title moves in at 1 and pushes them down.
        val sharedWaiverInsertIndex: Int = contentItemList.size
        var isBaggageFeeVaried = false
        var isSharedWaiverBaggageUnitWrong = false
        var isBrandedFareVaried = false
        // An empty string means no value has been seen yet, for both the fare and the fee.
        var uniqueBrandFare = ""
        var uniqueBaggageFee = ""
        ancJourney?.passengers?.forEach { passenger ->
            // Baggage unit of the passenger's standard check-in baggage
            baggageUnit = passenger.baggageAllowance?.baggageAllowanceDetail?.checkInBaggage?.standardBaggage?.unit
            // Once this becomes true, processPassenger returns early, so later passengers are no
            // longer added to any shared waiver group.
            isSharedWaiverBaggageUnitWrong = processPassenger(isSharedWaiverBaggageUnitWrong, passenger, sharedWaiverItemMap)
            // Get Booking Segment Passenger of the products
            val (bookingSegmentPassenger: BookingSegmentPassenger?, bookingSegmentPassengerSegment: BookingSegment?) =
                ancJourney?.let { findSegmentPassenger(it, passenger.passengerId) } ?: Pair(null, null)
            val brandedFareType = bookingSegmentPassenger?.brandedFareType
            // The first non-empty fare type is stored and each later one is compared with it,
            // ignoring case. "Light" then "LIGHT" is not varied, while "Light" then "Essential"
            // is; once varied, the flag stays true.
            if (!isBrandedFareVaried && bookingSegmentPassenger != null && !brandedFareType.isNullOrEmpty()) {
                if (uniqueBrandFare.isEmpty()) // get first one
                    uniqueBrandFare = brandedFareType
                else
                    isBrandedFareVaried = !uniqueBrandFare.equals(brandedFareType, true)
            }
            // Only the amount of the first product value is compared; passengers with no fee are
            // skipped.
            val baggageFee = bookingSegmentPassenger?.extraBaggage?.productValues?.firstOrNull()?.amount
            if (!isBaggageFeeVaried && !baggageFee.isNullOrEmpty()) {
                if (uniqueBaggageFee.isEmpty())
                    uniqueBaggageFee = baggageFee
                else
                    isBaggageFeeVaried = !uniqueBaggageFee.equals(baggageFee, true)
            }
            // Passenger items are appended in the journey's passenger order.
            contentItemList.add(
                PassengerBaggageViewModel(getApplication()).apply {
                    bindLifeCycleOwner(this@AncillaryBaggageViewModel.lifecycleOwner)
                    matchJourneyIndex = journeyIndex
                    matchPaxId = passenger.passengerId
                    valueChangeListener = this@AncillaryBaggageViewModel
                    bind(
                        ancJourney = ancJourney,
                        paxData = passenger,
                        hasNonCxFlight = hasNonCXFlight,
                        passenger = bookingSegmentPassenger,
                        segment = bookingSegmentPassengerSegment
                    )
                }
            )

        }// end of pax for loop
        addSharedWaiverItems(isSharedWaiverBaggageUnitWrong, sharedWaiverItemMap, sharedWaiverInsertIndex)
        // The footer links are left out when the journey is ineligible because its ticket is not
        // issued.
        if(ancJourney?.ineligibleReason != AncillaryReason.TICKET_NOT_ISSUED.value)
            addFooterItems()
        // This runs last because its remarks go in at index 0 and must not shift the stored shared
        // waiver index.
        addRemarks(isBrandedFareVaried, isBaggageFeeVaried)
        // If no adapter is set, the list is still built but not shown.
        baggageAllowanceContentAdapter?.setData(contentItemList)
    }

    /**
     * hasNoCathayFlights is checked first, so a journey gets at most one of the two remarks.
     * Either remark also sets hasNonCXFlight.
     */
    fun addNonCxRemark() {
        ancJourney?.let {
            if (AncillaryDataManager.hasNoCathayFlights(it)) {
                hasNonCXFlight = true
                contentItemList.add(
                    BaggageRemarkViewModel(getApplication()).apply {
                        showBaggageStatus(true, LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.otherAirlineMarketedCxOpFlightRemark"))
                    }
                )
            } else {
                if (AncillaryDataManager.hasNonCathayFlights(it)) {
                    hasNonCXFlight = true
                    contentItemList.add(
                        BaggageRemarkViewModel(getApplication()).apply {
                            showBaggageStatus(true, LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.ineligiblePartialFlightNonCx"))
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns whether the shared waiver baggage unit is wrong.
     * False will add the passenger to its shared waiver group*/
    fun processPassenger(
        isWavierUnitWrong: Boolean,
        pax: MmbAncPassenger,
        sharedWavierItemMap: HashMap<String, MutableList<MmbPassengerBaggageViewModel>>
    ): Boolean {
        // should not out from the pax loop after "sharedWaiverBaggageUnitWrong" been assigned as true value
        if (isWavierUnitWrong) return true
        // A passenger with no baggage allowance returns false and joins no group.
        pax.baggageAllowance?.let { baggageAllowance ->
            if (baggageAllowance.isSharedWaiverBaggageUnitWrong == true) return true
            else collectSharedWaiver(baggageAllowance, pax, sharedWavierItemMap)
        }
        return false
    }


    /**
     * Groups passengers by the groupId of their first shared waiver baggage. The first passenger
     * in a group carries displayTotalBaggage and later ones pass null, so for A and B sharing "G1"
     * the group is [A with total, B without].
     */
    fun collectSharedWaiver(
        baggageAllowance: BookingSegmentBaggageAllowance,
        pax: MmbAncPassenger,
        sharedWavierItemMap: HashMap<String, MutableList<MmbPassengerBaggageViewModel>>,
    ) {
        baggageAllowance.baggageAllowanceDetail
            ?.checkInBaggage
            ?.sharedWaiverBaggages
            ?.firstOrNull()
            ?.let { sharedWaiver ->
                // first shared waiver baggage only; ignored if displayTotalBaggage is null or empty
                sharedWaiver.displayTotalBaggage
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { displayTotalBaggage ->
                        sharedWaiver.groupId.let { groupId ->
                            sharedWavierItemMap[groupId]
                                ?.also {
                                    addSharedWaiverItem(it, pax)
                                }
                                ?: addSharedWaiverGroup(sharedWavierItemMap, groupId, pax, displayTotalBaggage)
                        }
                    }
            }
    }

    fun addSharedWaiverGroup(
        sharedWavierItemMap: HashMap<String, MutableList<MmbPassengerBaggageViewModel>>,
        groupId: String,
        pax: MmbAncPassenger,
        displayTotalBaggage: String
    ) {
        // Only called when groupId has no entry yet, so it starts a new group list.
        sharedWavierItemMap[groupId] = mutableListOf(
            MmbPassengerBaggageViewModel(getApplication(), lifecycleOwner, pax, displayTotalBaggage)
        )
    }

    fun addSharedWaiverItem(
        sharedWavierGroup: MutableList<MmbPassengerBaggageViewModel>,
        pax: MmbAncPassenger
    ) {
        sharedWavierGroup.add(
            MmbPassengerBaggageViewModel(getApplication(), lifecycleOwner, pax, null)
        )
    }

    /**
     * Picks the segment id from the first CX-operated segment. If that segment has no id, or there
     * is no CX segment or flight info, it falls back to the first segment id. With no segment id
     * at all it returns a pair of nulls.
     */
    @Suppress("UnnecessaryVariable")
    fun findSegmentPassenger(
        ancJourney: MmbAncJourney,
        passengerId: String?
    ): Pair<BookingSegmentPassenger?, BookingSegment?> {
        val segmentId = ancJourney.segmentFlightInfoList?.let { list ->
            list.find { it.operateCompany.equals(OPERATE_COMPANY_CX, true) }?.let {
                it.segmentId ?: ancJourney.segmentIds?.firstOrNull()
            } ?: ancJourney.segmentIds?.firstOrNull()
        } ?: ancJourney.segmentIds?.firstOrNull() ?: return Pair(null, null)

        // Looked up in the activity's current booking, so if activityViewModel is unset both
        // results are null.
        val bookingSegment = activityViewModel?.mCurrentMmbBooking?.segments?.find {
            it.segmentId == segmentId
        }
        // Null when the segment has no passenger with this id.
        val segmentPassenger = bookingSegment?.segmentPassengers?.find {
            it.passengerId == passengerId
        }
        return Pair(segmentPassenger, bookingSegment)
    }

    /**
     * Listeners are replaced on every call; they read ancJourney, baggageUnit and flight when
     * clicked, not when added.
     */
    fun addFooterItems() {
        // Only without non-CX flights - display "Notice" and "Check Baggage Size"
        if (!AncillaryDataManager.hasNonCathayFlights(ancJourney)) {
            // Notice
            mAncillaryBaggageFooterNotice.setDisplayMessage(LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.noticeTab"))
            mAncillaryBaggageFooterNotice.onBaggageAllowanceFooterClickListener = (object : BaggageNoticeViewModel.OnFooterClickListener {
                override fun onClick(view: View) {
                    val webUrl = "$domain$WEB_DIRECTORY$WEB_ROUTE_VIEW_NOTICE"
                    val title = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.noticePageTitle")
                    val olssHtmlLinkHandler = OlssHtmlLinkHandler(view.context, webUrl, true)
                    olssHtmlLinkHandler.setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION)
                    olssHtmlLinkHandler.handleLink(webUrl, "dataMobileUse", title, false)
                }
            })
            // Check Baggage Size: with non-CX segments the flight query is cxuo (any UO segment) or cxoa
            mAncillaryBaggageFooterCheckBaggageSize.onBaggageAllowanceFooterClickListener = (object : BaggageNoticeViewModel.OnFooterClickListener {
                override fun onClick(view: View) {
                    // Only changes flight when some segment is not CX-operated: any UO segment
                    // gives cxuo, otherwise cxoa. For example, segments [CX, UO] give cxuo and
                    // [CX, another airline] give cxoa.
                    if (ancJourney?.segmentFlightInfoList?.any { !it.operateCompany.equals(OPERATE_COMPANY_CX, true) } == true) {
                        if (ancJourney?.segmentFlightInfoList?.any { it.operateCompany.equals(OPERATE_COMPANY_UO, true) } == true) flight = QUERY_STRING_FOR_WEB_CXUO
                        else flight = QUERY_STRING_FOR_WEB_CXOA
                    }
                    // Forms domain + WEB_DIRECTORY + "baggagesize?unit=…&flight=…", with the
                    // values taken from baggageUnit and flight.
                    val webUrl = "$domain$WEB_DIRECTORY$WEB_ROUTE_BAGGAGE_SIZE?unit=$baggageUnit&flight=$flight"
                    val title = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sizePageTitle")
                    val olssHtmlLinkHandler = OlssHtmlLinkHandler(view.context, webUrl, true)
                    olssHtmlLinkHandler.setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION)
                    olssHtmlLinkHandler.handleLink(webUrl, "dataMobileUse", title, false)
                }
            })
            mAncillaryBaggageFooterCheckBaggageSize.setDisplayMessage(
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.checkBaggageSizeTab")
            )
            // Appended after the passenger and shared waiver items; because later remarks are
            // inserted at index 0, these two links stay at the end of the list.
            contentItemList.add(mAncillaryBaggageFooterNotice)
            contentItemList.add(mAncillaryBaggageFooterCheckBaggageSize)
        }
    }

    /**
     * Adds the wrong unit remark on top, or else the shared waiver title and items at [sharedWavierInsertIndex].
     */
    fun addSharedWaiverItems(
        isWavierUnitWrong: Boolean,
        sharedWavierItemMap: HashMap<String, MutableList<MmbPassengerBaggageViewModel>>,
        sharedWavierInsertIndex: Int
    ) {
        // When the unit is wrong, only this remark is shown at the top, and none of the collected
        // group items are added.
        if (isWavierUnitWrong) {
            contentItemList.add(0,
                BaggageRemarkViewModel(
                    getApplication(),
                    4,
                    LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.sharedWavierWrongUnitRemark"),
                    R.color.offWhite
                )
            )
        } else {
            // Groups come out in HashMap iteration order, not passenger order; within a group the
            // insertion order is kept.
            sharedWavierItemMap.flatMap {
                it.value
            }.also { passengerBaggageItems ->
                if (passengerBaggageItems.isNotEmpty()) {
                    // The title goes at the stored index and the group items directly after it,
                    // above the passenger items.
                    contentItemList.add(
                        sharedWavierInsertIndex, BasePageItemViewModel(
                            getApplication(),
                            R.layout.item_ancillary_baggage_allowance_shared_wavier_title,
                            lifecycleOwner
                        )
                    )

                    contentItemList.addAll(
                        sharedWavierInsertIndex + 1, passengerBaggageItems
                    )
                }
            }
        }
    }

    /**
     * Called last so its remarks are inserted at index 0, leaving "Notice" and "Check Baggage Size" at the very end. <br>
     * Adds the mixed brand fare & baggage fee remark, and the ineligible message if the journey is not eligible.
     *
     * */
    fun addRemarks(isBrandedFareVaried: Boolean, isBaggageFeeVaried: Boolean) {
        // The mixed remark needs both fare and fee to vary and the journey to have no non-CX
        // flight.
        if (!hasNonCXFlight && isBrandedFareVaried && isBaggageFeeVaried)
            contentItemList.add(
                0,
                BaggageRemarkViewModel(getApplication()).apply {
                    showBaggageStatus(
                        true,
                        LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.mixedBrandBaggageFeeVariedRemark")
                    )
                }
            )
        // Inserted after the mixed remark, so the ineligible message ends up first in the list.
        if (ancJourney?.isEligible != true && !ancJourney?.ineligibleMessage.isNullOrEmpty())
            contentItemList.add(
                0,
                BaggageRemarkViewModel(getApplication()).apply {
                    showBaggageStatus(true, ancJourney?.ineligibleMessage.toString())
                }
            )
    }

    /**
     * Refreshes the cart total first, then sends a page event and an ecommerce event for the
     * change.
     */
    override fun onProductSelected(
        paxData: MmbAncPassenger,
        previousSelectedProduct: MmbAncProduct?,
        currentSelectedProduct: MmbAncProduct?,
        actionLabel: String,
        buttonLabel: String
    ) {
        activityViewModel?.refreshCartTotal()
        TealiumHelper.trackPageEvent(TealiumHelper.buildAppPath("MMB", "HUB/BAGGAGE"), buttonLabel)
        TealiumHelper.trackEcommerce(
            actionLabel,
            activityViewModel?.pageViewTrackingModel,
            ancJourney?.let {
                // Built only when a journey is loaded; the route key falls back to an empty string
                // when the booking has no segments.
                AncillaryTransferBuilder(
                    it,
                    paxData,
                    previousSelectedProduct,
                    currentSelectedProduct,
                    AncillaryDataManager.getCurrentBookingModel()?.segments?.let { segments ->
                        MmbBookingHelper2.buildRouteKey(segments)
                    } ?: ""
                )
            },
            TealiumHelper.buildAppPath("MMB", "HUB/BAGGAGE")
        )
    }
}
