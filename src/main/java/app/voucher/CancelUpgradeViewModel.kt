/*
 * Loads one booking from local storage by its compound key, finds the chosen segment and
 * passenger, and keeps the formatted flight labels, the passengers to cancel and the passenger's
 * cancel eligibility. The screen reads this state through getters and StateFlows for the cancel
 * status, two bottom-sheet visibilities and error texts. loadBooking must run first, since every
 * later method reads what it stored. cancelDigitalVoucherUpgrade builds one request covering every
 * entry of paxCardInfos and hands it with the result listener to BookingApi.
 * buildSuccessBannerIntent then returns to the hub screen with a success banner.
 */
package app.voucher

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.peltabex.api.BookingApi
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.bookingService.dataModel.CancelDigitalVoucherUpgradeResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.CancelDigitalVoucherUpgradeRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.Entitlement
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.utils.DateFormatHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.LocalizedStrings
import app.api3.NetworkCallback

class CancelUpgradeViewModel : ViewModel() {

    /**
     * The fields below are filled by loadBooking and stay null or empty until it finds a matching
     * booking and segment.
     */
    private var bookingModel: MmbBookingModel? = null
    private var currentSegId: String? = null
    private var currentPaxId: String? = null
    private var currentSegment: BookingSegment? = null
    private var currentPax: BookingSegmentPassenger? = null

    private var departureDate = ""
    private var carrierName = ""
    private var originCity = ""
    private var destinationCity = ""

    /**
     * The passengers whose entitlements go into the cancel request; empty when the current
     * passenger is not on the segment.
     */
    var paxCardInfos: List<BookingSegmentPassenger>? = null
        private set

    /**
     * Set by selectPassenger and reused by reloadVoucher to rebuild the same passenger's details.
     */
    private var selectPaxId: String? = null

    var requestDetails: DigitalVoucherRequestDetails? = null
        private set

    /**
     * Changed only through setCancelStatus and dismissCancelSheet; the screen observes the public
     * read-only view.
     */
    private val _cancelStatus = MutableStateFlow(CancelState.IDLE)
    val cancelStatus: StateFlow<CancelState> = _cancelStatus.asStateFlow()

    private val _bottomStatus = MutableStateFlow(SheetVisibility.HIDE)
    val bottomStatus: StateFlow<SheetVisibility> = _bottomStatus.asStateFlow()

    private val _requestDetailsBottomStatus = MutableStateFlow(SheetVisibility.HIDE)
    val requestDetailsBottomStatus: StateFlow<SheetVisibility> = _requestDetailsBottomStatus.asStateFlow()

    /**
     * Message, title and link are always written together by setError.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _errorTitle = MutableStateFlow<String?>(null)
    val errorTitle: StateFlow<String?> = _errorTitle.asStateFlow()

    private val _errorLink = MutableStateFlow<String?>(null)
    val errorLink: StateFlow<String?> = _errorLink.asStateFlow()

    // ─── 初始化 ──────────────────────────────────────────────────────────
    fun loadBooking(context: Context, compoundKey: String?, currentSegId: String?, currentPaxId: String?) {
        // When no booking matches, only bookingModel is reset to null; segment, passenger and
        // label fields keep any earlier values.
        val bookingModel = MmbHubHelper(context).getBookingByCompoundKey(compoundKey)
        this.bookingModel = bookingModel
        if (bookingModel != null) {
            this.currentSegId = currentSegId
            this.currentPaxId = currentPaxId
            // With no matching segment the labels stay empty and currentSegment below becomes
            // null.
            val segment = bookingModel.segments.find { it.segmentId == currentSegId }
            if (segment != null) {
                departureDate = DateFormatHandler.formatLocalizedDate(
                    DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                    segment.transportInfo.flightDate,
                    LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorFlightDateFormat"),
                    null
                )
                // The company code and segment number are joined without a separator, so "AB" and
                // "123" give "AB123".
                carrierName = "${segment.operateCompany}${segment.operateSegmentNo}"
                originCity = segment.odPair.origin.code
                destinationCity = segment.odPair.destination.code

                val currentPax = segment.segmentPassengers.find { it.passengerId == currentPaxId }
                this.currentPax = currentPax

                // For bookable upgrades on request, every on-request passenger of the segment is listed
                val paxCardInfos = if (currentPax?.digitalVoucherRequest?.voucher?.type?.uppercase() == VoucherType.BKUR.name) {
                    segment.segmentPassengers.filter { pax ->
                        pax.digitalVoucherRequest?.status == "ON_REQUEST" &&
                                pax.digitalVoucherRequest?.voucher?.type?.uppercase() == VoucherType.BKUR.name
                    }
                } else {
                    // With no current passenger this is empty, and the cancel request then carries
                    // no entitlements.
                    currentPax?.let { listOf(it) } ?: emptyList()
                }
                this.paxCardInfos = paxCardInfos

                // Eligibility changes only when the passenger has a voucher request; otherwise it
                // keeps its previous value, ELIGIBLE at start.
                currentPax?.run {
                    digitalVoucherRequest?.let { digitalVoucherRequest ->
                        _eligibilityStatus.value = if (digitalVoucherRequest.canCancel) {
                            EligibilityStatus.ELIGIBLE
                        } else {
                            // A missing reminder gives an empty message rather than null.
                            ineligibleReasonMessage = digitalVoucherRequest.ineligibleCancelReminder ?: ""
                            EligibilityStatus.INELIGIBLE
                        }
                    }
                }
            }
            this.currentSegment = segment
        }
    }

    fun getCarrierName() = carrierName
    fun getDepartureDate() = departureDate
    fun getOriginCity() = originCity
    fun getDestinationCity() = destinationCity

    /**
     * This is initialised when the object is built, so it exists before loadBooking writes it.
     */
    private val _eligibilityStatus = MutableStateFlow(EligibilityStatus.ELIGIBLE)
    val eligibilityStatus: StateFlow<EligibilityStatus> = _eligibilityStatus.asStateFlow()
    var ineligibleReasonMessage = ""
        private set

    /**
     * Returns an empty string when no segment was loaded.
     */
    fun getJourneyId(): String = currentSegment?.journeyId ?: ""

    /**
     * Matches the segment's journey in cprJourneys by journeyId; false when there is no segment,
     * booking or matching journey, or nobody is checked in.
     */
    fun hasCheckedInPassenger(): Boolean {
        val journeyId = currentSegment?.journeyId ?: return false
        return bookingModel?.cprJourneys
            ?.find { it.journeyId == journeyId }
            ?.passengerSegments
            ?.any { it.checkedIn } == true
    }

    fun selectPassenger(passengerId: String) {
        selectPaxId = passengerId
        // The details are built before the sheet toggles, so the sheet shows this passenger's
        // data; if the sheet was already open, the toggle hides it.
        requestDetails = buildRequestDetails(currentSegment, passengerId)
        toggleRequestDetailsBottomSheet()
    }

    /**
     * Looks the passenger up in the given segment and reuses the labels loadBooking stored. A
     * missing voucher or type falls back to EntitlementType.OTHERS, and a passenger without a
     * voucher request gets an empty DigitalVoucherRequestDetails.
     */
    fun buildRequestDetails(currentSegment: BookingSegment?, passengerId: String?): DigitalVoucherRequestDetails {
        val digitalVoucherRequest = currentSegment?.segmentPassengers?.find { it.passengerId == passengerId }?.digitalVoucherRequest
        val entitlementType = digitalVoucherRequest?.voucher?.let { voucher ->
            voucher.type?.let { EntitlementType.fromTypeAndTier(it, voucher.tier) }
        } ?: EntitlementType.OTHERS

        return digitalVoucherRequest?.let {
            DigitalVoucherRequestDetails(
                departureDate = departureDate,
                carrierName = carrierName,
                originCity = originCity,
                destinationCity = destinationCity,
                upgradeWithVoucherCardPaxName = it.displayName.orEmpty(),
                currentCabinClass = it.originalCabinClass.orEmpty(),
                upgradeCabinClass = it.upgradeCabinClass.orEmpty(),
                entitlementIdTitle = entitlementType.entitlementIdTitle,
                entitlementId = it.voucher?.entitlementId.orEmpty(),
                appliedVoucherCardInfo = entitlementType,
                contactPersonName = it.contactInfo?.displayName.orEmpty(),
                contactPersonEmail = it.contactInfo?.email.orEmpty(),
                contactPersonPhone = it.contactInfo?.phone.orEmpty(),
            )
        } ?: DigitalVoucherRequestDetails()
    }

    /**
     * Builds the request details of the selected passenger again from the loaded booking.
     */
    fun reloadVoucher() {
        // After clearSelectedPax the id is an empty string, and that id is looked up instead.
        requestDetails = buildRequestDetails(currentSegment, selectPaxId)
    }

    fun clearSelectedPax() {
        selectPaxId = ""
        requestDetails = null
    }

    fun toggleBottomSheet() {
        _bottomStatus.value = if (_bottomStatus.value == SheetVisibility.SHOW) SheetVisibility.HIDE else SheetVisibility.SHOW
    }

    /**
     * Each call flips the sheet, so two calls leave it as it was.
     */
    fun toggleRequestDetailsBottomSheet() {
        _requestDetailsBottomStatus.value =
            if (_requestDetailsBottomStatus.value == SheetVisibility.SHOW) SheetVisibility.HIDE else SheetVisibility.SHOW
    }

    fun setCancelStatus(state: CancelState) {
        _cancelStatus.value = state
    }

    /**
     * Null title or link replaces any earlier value instead of keeping it.
     */
    fun setError(message: String, title: String?, link: String?) {
        _errorMessage.value = message
        _errorTitle.value = title
        _errorLink.value = link
    }

    fun dismissCancelSheet() {
        setCancelStatus(CancelState.IDLE)
        // Hides the sheet only if it is shown, so dismissing never opens it.
        if (bottomStatus.value == SheetVisibility.SHOW) toggleBottomSheet()
    }

    // ─── API call ────────────────────────────────────────────────────────
    fun cancelDigitalVoucherUpgrade(
        context: Context,
        listener: NetworkCallback.ResultListener<CancelDigitalVoucherUpgradeResponseModel>
    ) {
        // Without a loaded booking nothing is sent and the listener is never called.
        val bookingModel = bookingModel ?: return
        val requestModel =
            CancelDigitalVoucherUpgradeRequestModel().apply {
                rloc = bookingModel.bookingReference
                // The member id always comes from the current passenger's voucher, even when
                // several passengers are listed.
                memberId = currentPax?.digitalVoucherRequest?.voucher?.memberId.orEmpty()
                // One Entitlement per passenger in paxCardInfos; stays null if loadBooking never
                // set the list.
                entitlements =
                    paxCardInfos?.map { pax ->
                        val digitalVoucherRequest = pax.digitalVoucherRequest
                        Entitlement().apply {
                            id = digitalVoucherRequest.voucher?.entitlementId.orEmpty()
                            segmentId = digitalVoucherRequest.segmentId
                            passengerId = digitalVoucherRequest.passengerId
                        }
                    }
            }
        // Authenticates with the booking's token and sends the request for version "v1"; the
        // result goes straight to the caller's listener.
        BookingApi.cancelDigitalVoucherUpgrade(
            context,
            "v1",
            bookingModel.bookingToken,
            requestModel,
            listener
        )
    }

    // ─── 成功 banner intent ───────────────────────────────────────────────
    fun buildSuccessBannerIntent(context: Context): Intent {
        // The hub reads these extras to find the booking and show the success banner; the compound
        // key is null when no booking was loaded.
        return Intent(context, MmbHubActivity::class.java).apply {
            putExtra(
                "KEY_BANNER_MESSAGE",
                LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelSuccessMessage")
            )
            putExtra("KEY_BANNER_MESSAGE_TYPE", "SUCCESS")
            putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingModel?.compoundKey)
            putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_BOOKABLE_UPGRADE_CANCEL_SUCCESS_PAGE")
        }
    }
}
