/*
 * Backs a cancel screen for one segment of a stored booking. loadSegment must run first: it finds
 * the booking by compound key and the segment by id, fills the display fields and sets eligibility
 * from the first ON_REQUEST passenger. cancelBelneLor then sends the booking reference and the
 * segment id through BookingApi and reports to the caller's listener. The UI drives the cancel,
 * bottom-sheet and error flows through the setters, and createMmbHubIntent leads back to the hub
 * with a success banner.
 */
package app.belnelor

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.api3.NetworkCallback
import app.peltabex.api.BookingApi
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.bookingService.dataModel.CancelBelneLorResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.CancelBelneLorRequestModel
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

class BelneLorCancelViewModel : ViewModel() {

    /**
     * Starts as ELIGIBLE, so it stays eligible when no booking, no matching segment or no
     * ON_REQUEST passenger is found.
     */
    private val internalEligibilityStatus = MutableStateFlow(EligibilityStatus.ELIGIBLE)
    val eligibilityStatus = internalEligibilityStatus.asStateFlow()

    private var bookingModel: MmbBookingModel? = null

    private var currentSegment: BookingSegment? = null

    private var rloc: String? = null

    var paxUpgradeCarInfos: List<BookingSegmentPassenger>? = null
        private set

    var departureDate: String = ""
        private set

    var carrierName: String = ""
        private set

    private var currentCabinClass: String = ""

    var originCity: String = ""
        private set

    var destinationCity: String = ""
        private set

    var ineligibleReasonMessage: String = ""
        private set

    /**
     * Kept from loadSegment's argument even when no segment matches it; cancelBelneLor sends this
     * id, not currentSegment's.
     */
    private var currentSegId: String? = null

    private val internalCancelStatus = MutableStateFlow(CancelStatus.IDLE)
    val cancelStatus = internalCancelStatus.asStateFlow()

    private val internalBottomSheetStatus = MutableStateFlow(BottomSheetStatus.HIDE)
    val bottomStatus = internalBottomSheetStatus.asStateFlow()

    private val internalErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = internalErrorMessage.asStateFlow()

    private val internalErrorTitle = MutableStateFlow<String?>(null)
    val errorTitle: StateFlow<String?> = internalErrorTitle.asStateFlow()

    private val internalErrorLink = MutableStateFlow<String?>(null)
    val errorLink: StateFlow<String?> = internalErrorLink.asStateFlow()

    fun toggleBottomSheet(){
        internalBottomSheetStatus.value = if (internalBottomSheetStatus.value == BottomSheetStatus.SHOW) BottomSheetStatus.HIDE else BottomSheetStatus.SHOW
    }

    fun setCancelStatus(status: CancelStatus) {
        internalCancelStatus.value = status
    }

    /**
     * Sets all three error flows together; a null title or link clears any earlier value.
     */
    fun setError(message: String, title: String?, link: String?) {
        internalErrorMessage.value = message
        internalErrorTitle.value = title
        internalErrorLink.value = link
    }

    /**
     * Hides the sheet only when it is shown, because toggleBottomSheet would otherwise open it.
     */
    fun resetCancelState() {
        setCancelStatus(CancelStatus.IDLE)
        if (BottomSheetStatus.SHOW == bottomStatus.value) {
            toggleBottomSheet()
        }
    }

    /**
     * Empty string when nothing was loaded or loadSegment found no matching segment.
     */
    fun currentJourneyId() = currentSegment?.journeyId ?: ""

    /**
     * Looks up the current segment's journeyId among cprJourneys; returns false when the segment,
     * booking, journey or passengerSegments is missing.
     */
    fun hasCheckedInPassengers(): Boolean {
        // Get the journey id of the current segment
        val segmentId = currentSegment?.journeyId ?: return false

        // Find the journey in the booking model
        val journey = bookingModel?.cprJourneys?.find { it.journeyId == segmentId } ?: return false

        // Check if any passenger in the journey has checkedIn = true
        return journey.passengerSegments?.any { it.checkedIn } == true
    }

    /**
     * When the booking isn't found, the display fields and eligibility from an earlier load stay
     * as they were. Only bookingModel is replaced, in this case with null.
     */
    fun loadSegment(context: Context, compoundKey: String?, currentSegId: String?) {
        bookingModel = MmbHubHelper(context).getBookingByCompoundKey(compoundKey)

        bookingModel?.let { model ->
            this.currentSegId = currentSegId
            rloc = model.bookingReference
            // Takes the first segment whose segmentId equals currentSegId; if no segment matches,
            // currentSegment becomes null and the fields below keep their earlier values.
            currentSegment = model.segments.find { currentSegId == it.segmentId}?.also { segment ->
                currentCabinClass = LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", segment.transportInfo.cabinClass)
                departureDate = DateFormatHandler.formatLocalizedDate(
                    DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                    segment.transportInfo.flightDate,
                    LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorFlightDateFormat"),
                    null
                )
                // Joins operateCompany and operateSegmentNo with no separator, so "XX" and "123"
                // give "XX123".
                carrierName = segment.operateCompany+segment.operateSegmentNo
                originCity = segment.odPair.origin.code
                destinationCity = segment.odPair.destination.code

                // Keeps only passengers whose upgradeProgressStatus is ON_REQUEST. Eligibility
                // comes from the first of them alone, and an empty list leaves the status
                // unchanged.
                paxUpgradeCarInfos = segment.segmentPassengers.filter { pax -> "ON_REQUEST" == pax.upgradeProgressStatus}.apply {
                    firstOrNull()?.let {
                        // The result is INELIGIBLE when canCancel isn't true (false, null or no
                        // belneLorInfo). A cancelable passenger with the digital voucher switch on
                        // is still INELIGIBLE and shows that passenger's own reminder.
                        if (it?.belneLorInfo?.canCancel == true) {
                            if (it?.isDigitalVoucherSwitchOn == true) {
                                ineligibleReasonMessage = it.digitalVoucherReminder.orEmpty()
                                internalEligibilityStatus.value = EligibilityStatus.INELIGIBLE
                            } else {
                                internalEligibilityStatus.value = EligibilityStatus.ELIGIBLE
                            }
                        } else {
                            ineligibleReasonMessage = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorReminder")
                            internalEligibilityStatus.value = EligibilityStatus.INELIGIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no booking is loaded, so the listener is never called in that case.
     * Otherwise it sends version "v1" with the booking token.
     */
    fun cancelBelneLor(context: Context, listener: NetworkCallback.ResultListener<CancelBelneLorResponseModel>){
        bookingModel?.let {
            CancelBelneLorRequestModel().apply {
                rloc = it.bookingReference
                segmentId = currentSegId
            }.also { bodyModel ->
                BookingApi.cancelBelneLor(context, "v1", it.bookingToken, bodyModel, listener)
            }
        }
    }

    /**
     * Passes the success banner text and type, and the loaded booking's compound key, which is
     * null if no booking was loaded.
     */
    fun createMmbHubIntent(context: Context) = Intent(context, MmbHubActivity::class.java).apply {
        putExtra("KEY_BANNER_MESSAGE", LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelSuccessMessage"))
        putExtra("KEY_BANNER_MESSAGE_TYPE", "SUCCESS")
        putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingModel?.compoundKey)
        putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_BOOKABLE_UPGRADE_CANCEL_SUCCESS_PAGE")

    }
}
