/*
 * Prepares one passenger's baggage allowance display as LiveData that a layout binds to. bind is
 * the entry point. It records passenger and fare data and works out the membership tier. It then
 * builds cabin and check-in detail objects from the passenger's baggage allowance. Next it adds
 * reminder, holiday-member and promotional text to those same objects, and finally sets the info
 * icons and expand flags. The basic-branded flag set during bindPassenger is shared state that the
 * loaders and remark methods read, so it must be set before they run.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.AncillarySegmentPassengerDetailInfo
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryReason
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings
import app.booking3.AppUtils

/**
 * Passes the item layout resource to BaggageAllowanceViewModel3. That base class also supplies
 * maxPurchaseMsg, maxBaggageValue, loadPassenger and lifecycleOwner, which are used below.
 */
class PassengerBaggageViewModel(application: Application) :
    BaggageAllowanceViewModel3(
        application,
        R.layout.item_ancillary_segment_passenger_baggage_detail
    ), y_2 {

    private var passengerData: MmbAncPassenger? = null
    val displayPaxName = MutableLiveData("")
    val displayInfantName = MutableLiveData("")
    val isMpmMember = MutableLiveData(false)
    val isMpmOrOwMember = MutableLiveData(false)
    /**
     * Set only by applyBasicBrandedFare. It starts false, and no shown code sets it back to false
     * once it is true.
     */
    private val isEconomyBasicBranded = MutableLiveData(false)
    /**
     * Holds a drawable resource id, 0 until loadMemberTier finds a tier code.
     */
    val mpoCardRes = MutableLiveData<Int>(0)
    val passengerWithInfant = MutableLiveData(true)
    /**
     * The remark methods write fields inside the held object instead of calling setValue, so
     * observers are not notified of those changes by LiveData itself.
     */
    val observableCabinBaggage = MutableLiveData<AncillarySegmentPassengerDetailInfo>()
    val cabinBaggageMemberSpec = MutableLiveData("")
    val observableCheckInBaggage = MutableLiveData<AncillarySegmentPassengerDetailInfo>()
    val observableCheckInBaggageInfant =
        MutableLiveData<AncillarySegmentPassengerDetailInfo>()
    val cabinBaggageExpand = MutableLiveData(false)
    val checkInBaggageExpand = MutableLiveData(false)
    /**
     * Starts true; updateExpandFlags can only switch these off, never back on.
     */
    val enableCabinBaggageExpand = MutableLiveData(true)
    val enableCheckInBaggageExpand = MutableLiveData(true)
    val showBaggage = MutableLiveData(true)
    val showPaxInfoRemark = MutableLiveData(false)
    val paxInfoRemarkMsg = MutableLiveData("")
    val remarkPanelHyperListener: CXRemarkPanel.RemarkPanelEventListener =
        RemarkPanelLinkListener()
    val brandFareLabelViewModel = CabinClassViewModel(getApplication())

    /**
     * Fills one placeholder in a localized Mustache template. For example, a template "Up to
     * {{piece}} pieces" with keyLabel "piece" and replaceLabel "3" renders "Up to 3 pieces".
     */
    private fun renderLabel(
        i18nLabelKey: String,
        keyLabel: String,
        replaceLabel: String
    ): String {
        val localizedStr = LocalizedStrings.getLocalizedString(i18nLabelKey)
        // defaultValue("") makes any template variable without a value in the map render as empty
        // text instead of failing.
        val template = Mustache.compiler().defaultValue("").compile(localizedStr)
        // An anonymous HashMap subclass whose init block puts the single key/value pair, so the
        // map always has exactly one entry.
        val data: HashMap<String, String> =
            object : HashMap<String, String>() {
                init {
                    put(keyLabel, replaceLabel)
                }
            }
        return template.execute(data)
    }

    /**
     * Adds code-share reminders. The cabin reminder is set only when the cabin detail has
     * noDetailDisplay. The check-in reminder text depends on the basic-branded flag. Nothing
     * happens to a detail that has not been loaded yet.
     */
    fun applyReminderRemarks() {
        if (observableCabinBaggage.value?.noDetailDisplay == true) {
            observableCabinBaggage.value?.reminderMsg =
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxOaCabinBaggageRemark")
        }

        if (isEconomyBasicBranded.value == true) {
            observableCheckInBaggage.value?.reminderMsg =
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxOaCheckedBaggageRemarkBasicFare")
        } else {
            observableCheckInBaggage.value?.reminderMsg =
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxOaCheckedBaggageRemark")
        }
    }

    /**
     * Builds a check-in style detail (constructor argument false) for each infant, using the
     * adult's tierCode, and publishes it with the infant's display name.
     */
    fun loadInfantBaggage(paxData: MmbAncPassenger) {
        if (paxData.hasInfants) {
            paxData.infants?.let {
                for (infant in it) {
                    val infantSegmentPaxDetailInfo = AncillarySegmentPassengerDetailInfo(false)
                    // Requires every infant to carry a baggage allowance; a null here throws
                    // NullPointerException and stops bind.
                    val baggageAllowance = infant.baggageAllowance!!
                    val tierCode = paxData.tierCode
                    val isEconomyBasic = isEconomyBasicBranded.value ?: false
                    infantSegmentPaxDetailInfo.applyData(
                        baggageAllowance,
                        tierCode, isInfant = true, isEconomyBasic = isEconomyBasic
                    )
                    observableCheckInBaggageInfant.value = infantSegmentPaxDetailInfo
                    displayInfantName.value = infant.displayName
                }
            }
        }
    }

    /**
     * Runs only when ffpInfo exists, the member is on holiday and AppUtils reports silver tier or
     * above. It shows a passenger remark and overwrites memberDetail on both baggage details with
     * the same "not included" text.
     */
    fun applyHolidayMemberRemark(paxData: MmbAncPassenger) {
        paxData.ffpInfo?.let { ffpInfo ->
            if (ffpInfo.isOnHoliday && AppUtils.areSilverTierOrAbove(ffpInfo.tierLevel)) {
                showPaxInfoRemark.value = true
                paxInfoRemarkMsg.value =
                    LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.memberHolidayRemark")
                val memberHolidayDetail =
                    LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.memberHolidayNotIncluded")
                observableCabinBaggage.value?.memberDetail = memberHolidayDetail
                observableCheckInBaggage.value?.memberDetail = memberHolidayDetail
            }
        }
    }

    /**
     * When extra baggage can be bought, reloads the passenger through the base class and picks the
     * message template from the extra-baggage unit.
     */
    fun updatePromotionalMessage(isExtraBaggageAvailable: Boolean, paxData: MmbAncPassenger) {
        if (isExtraBaggageAvailable) {
            // Throws if lifecycleOwner is still null, so the owner must be attached before bind is
            // called with extra baggage available.
            loadPassenger(paxData, lifecycleOwner!!)
            maxPurchaseMsg.value =
                if (paxData.extraBaggage?.unit.equals("K", false)) {
                    renderLabel(
                        "mmb.frmBaggageAllowance.promotionalMessageWeightSystem",
                        "k",
                        maxBaggageValue
                    )
                } else {
                    renderLabel(
                        "mmb.frmBaggageAllowance.promotionalMessage",
                        "piece",
                        maxBaggageValue
                    )
                }
        }
    }

    /**
     * Adds remarks only for a journey whose ineligible reason matches NON_CX_KA_OP_FLIGHT (case
     * ignored) and which AncillaryDataManager reports as having no non-Cathay flights.
     */
    fun applyIneligibleBaggageRemark(
        ancJourney: MmbAncJourney?,
        paxData: MmbAncPassenger
    ) {
        if (ancJourney != null) {
            val message = paxData.extraBaggage?.extraBaggageEligibility?.ineligibleReason
            if (message != null &&
                message.equals(AncillaryReason.NON_CX_KA_OP_FLIGHT.value, true) &&
                !AncillaryDataManager.hasNonCathayFlights(ancJourney)
            ) {
                // The order gives the operateCompany "UO" case priority. A journey that has both
                // kinds of segment gets only the UO reminders. If neither matches, nothing is
                // added.
                when {
                    hasUoOperatedFlight(ancJourney) -> applyUoCabinReminder(ancJourney)
                    hasCodeShareFlight(ancJourney) -> applyReminderRemarks()
                }
            }
        }
    }

    fun applyUoCheckInReminder() {
        if (isEconomyBasicBranded.value == true) {
            observableCheckInBaggage.value?.reminderMsg =
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxUoCheckedBaggageRemarkBasicFare")
        } else {
            observableCheckInBaggage.value?.reminderMsg =
                LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxUoCheckedBaggageRemark")
        }
    }

    /**
     * Skips both the holiday remark and the ineligibility remark for basic-branded economy fares.
     */
    fun applyNonBasicFareRules(
        ancJourney: MmbAncJourney?,
        paxData: MmbAncPassenger
    ) {
        if (isEconomyBasicBranded.value == true) {
            return
        }

        applyHolidayMemberRemark(paxData)

        applyIneligibleBaggageRemark(ancJourney, paxData)
    }

    /**
     * Sets the UO cabin reminder and then the matching check-in reminder. The ancJourney parameter
     * is not read here.
     */
    fun applyUoCabinReminder(ancJourney: MmbAncJourney) {
        observableCabinBaggage.value?.reminderMsg =
            LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cxUoCabinBaggageRemark")

        applyUoCheckInReminder()
    }

    /**
     * True as soon as one segment is marketed by "CX" but operated by another company, both
     * compared ignoring case. A null segment list gives false.
     */
    fun hasCodeShareFlight(ancJourney: MmbAncJourney): Boolean {
        ancJourney.segmentFlightInfoList?.let {
            for (segmentInfo in it) {
                if (segmentInfo.marketCompany.equals(
                        "CX",
                        true
                    ) && !segmentInfo.operateCompany.equals(
                        "CX", true
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True if any segment's operateCompany equals "UO" ignoring case; a null list gives false.
     */
    fun hasUoOperatedFlight(ancJourney: MmbAncJourney): Boolean {
        ancJourney.segmentFlightInfoList?.let {
            for (segmentInfo in it) {
                if (segmentInfo.operateCompany.equals("UO", true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Updates the fare label first and sets the basic-branded flag before storing the passenger,
     * because later steps in bind read that flag.
     */
    fun bindPassenger(
        paxData: MmbAncPassenger,
        passenger: BookingSegmentPassenger?,
        segment: BookingSegment?
    ) {
        brandFareLabelViewModel.updateCabinClassInfo(
            passenger?.displayBrandNameOrFareClass,
            segment
        )
        applyBasicBrandedFare(segment, passenger)

        passengerData = paxData
        displayPaxName.value = paxData.displayName ?: ""
        passengerWithInfant.value = paxData.hasInfants
    }

    /**
     * The View argument matches a click-handler signature. The !! is reached only on a non-null
     * value because the flag starts false.
     */
    fun toggleCabinBaggageExpand(v: View) {
        cabinBaggageExpand.value = !cabinBaggageExpand.value!!
    }

    fun toggleCheckInBaggageExpand(v: View) {
        checkInBaggageExpand.value = !checkInBaggageExpand.value!!
    }

    /**
     * Builds a cabin detail (constructor argument true) and a check-in detail (argument false)
     * from the same allowance, tier and basic-fare flag. These replace both LiveData values. With
     * no allowance, the old values are kept.
     */
    fun loadBaggageAllowance(paxData: MmbAncPassenger) {
        paxData.baggageAllowance?.let { baggageAllowance ->
            val isEconomyBasic = isEconomyBasicBranded.value ?: false
            val detailCabinBaggage =
                AncillarySegmentPassengerDetailInfo(true)
            detailCabinBaggage.applyData(
                baggageAllowance,
                paxData.tierCode, false, isEconomyBasic
            )
            val detailCheckInBaggage =
                AncillarySegmentPassengerDetailInfo(false)
            detailCheckInBaggage.applyData(
                baggageAllowance,
                paxData.tierCode, false, isEconomyBasic
            )
            observableCabinBaggage.value = detailCabinBaggage
            observableCheckInBaggage.value = detailCheckInBaggage
        }
    }

    /**
     * Must run after all reminder text is set. A detail with a non-blank reminderMsg gets the info
     * icon on the right; otherwise it gets 0, which means no icon.
     */
    fun updateBaggageDetailIcons() {
        val infoIcon = R.drawable.icon_general_information_black
        observableCabinBaggage.value?.totalBaggageDetailDrawableRight =
            if (!observableCabinBaggage.value?.reminderMsg.isNullOrBlank()) infoIcon else 0

        observableCheckInBaggage.value?.totalBaggageDetailDrawableRight =
            if (!observableCheckInBaggage.value?.reminderMsg.isNullOrBlank()) infoIcon else 0
    }

    /**
     * Prefers the programme tier. When tierCode is blank, it falls back to the oneworld display
     * tier. When both are missing, cabinBaggageMemberSpec becomes null.
     */
    fun loadMemberTier(paxData: MmbAncPassenger) {
        var memberTier: String? = null

        val tierCode = paxData.tierCode
        // Example: tierCode "" with oneWorldDisplayTier "Ruby" gives isMpmMember false and
        // isMpmOrOwMember true, so memberTier becomes "Ruby".
        isMpmMember.value = !tierCode.isNullOrBlank()

        val owTier = paxData.ffpInfo?.oneWorldDisplayTier
        isMpmOrOwMember.value = isMpmMember.value == true || !owTier.isNullOrBlank()

        if (isMpmMember.value == true) {
            memberTier = paxData.displayTier
        } else if (isMpmOrOwMember.value == true) {
            memberTier = paxData.ffpInfo?.oneWorldDisplayTier
        }

        cabinBaggageMemberSpec.value = memberTier?.let {
            renderLabel(
                "mmb.frmBaggageAllowance.checkInBaggageMemberAllowance",
                AEM_PLACEHOLDER_TIER,
                it
            )
        }

        // A oneworld-only member leaves mpoCardRes at its previous value.
        if (isMpmMember.value == true) {
            mpoCardRes.value = AncillaryDisplayUtils.getTierIconRes(tierCode)
        }
    }

    /**
     * Steps run in a fixed order: flag and tier, then building the detail objects, then text
     * changes to those objects, then icons and expand flags that read the final text. Moving a
     * remark step after updateBaggageDetailIcons would leave its icon unset.
     */
    fun bind(
        ancJourney: MmbAncJourney? = null,
        paxData: MmbAncPassenger,
        hasNonCxFlight: Boolean = false,
        passenger: BookingSegmentPassenger?,
        segment: BookingSegment?,
        isExtraBaggageAvailable: Boolean = true
    ) {
        bindPassenger(paxData, passenger, segment)
        loadMemberTier(paxData)
        updateShowBaggage(ancJourney)

        // Both loaders read the basic-branded flag set inside bindPassenger above.
        loadBaggageAllowance(paxData)
        loadInfantBaggage(paxData)

        updatePromotionalMessage(isExtraBaggageAvailable, paxData)

        // Runs after the promotional step, so holiday and reminder text are written onto details
        // that are already loaded.
        applyNonBasicFareRules(ancJourney, paxData)

        updateBaggageDetailIcons()
        updateExpandFlags()
    }

    /**
     * Only ever sets the flag to true: the segment's cabin class must equal "Y" and the brand code
     * "BFBC", both ignoring case. A null segment or passenger leaves the flag unchanged.
     */
    fun applyBasicBrandedFare(
        segment: BookingSegment?,
        passenger: BookingSegmentPassenger?
    ) {
        val isEconomyCabin = segment
            ?.transportInfo
            ?.cabinClass
            .equals("Y", true)

        val brandCode = passenger?.brandedFareType
        if (isEconomyCabin) {
            if (brandCode.equals("BFBC", true)) {
                isEconomyBasicBranded.value = true
            }
        }
    }

    /**
     * Disables expanding a section when all of its detail strings are null or empty. The cabin
     * check looks at purchaseDetail and the check-in check looks at waiverDetail. A missing detail
     * object counts as empty.
     */
    fun updateExpandFlags() {
        val cabinBaggage = observableCabinBaggage.value
        if (cabinBaggage?.standardDetail.isNullOrEmpty() &&
            cabinBaggage?.memberDetail.isNullOrEmpty() &&
            cabinBaggage?.purchaseDetail.isNullOrEmpty()
        ) {
            enableCabinBaggageExpand.value = false
        }

        val checkInBaggage = observableCheckInBaggage.value
        if (checkInBaggage?.standardDetail.isNullOrEmpty() &&
            checkInBaggage?.memberDetail.isNullOrEmpty() &&
            checkInBaggage?.waiverDetail.isNullOrEmpty()
        ) {
            enableCheckInBaggageExpand.value = false
        }
    }

    /**
     * Hides the baggage section whenever AncillaryDataManager reports non-Cathay flights for the
     * journey.
     */
    fun updateShowBaggage(ancJourney: MmbAncJourney?) {
        showBaggage.value = !AncillaryDataManager.hasNonCathayFlights(ancJourney)
    }

    companion object {
        /**
         * The Mustache variable name used by the member allowance template in loadMemberTier.
         */
        private const val AEM_PLACEHOLDER_TIER = "tier"
    }

    /**
     * Opens a tapped remark link in a web view, passing the highlighted text and the panel's
     * context. The dataMobileUse argument is not read.
     */
    class RemarkPanelLinkListener : CXRemarkPanel.RemarkPanelEventListener {
        override fun onHyperLinkClick(
            panel: CXRemarkPanel,
            url: String,
            dataMobileUse: String,
            highlightText: String
        ) {
            OlssHelper.openWebView(url, highlightText, panel.context)
        }
    }
}
