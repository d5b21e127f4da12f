/*
 * Presents one passenger of one booking segment in the seat selection list. At construction it
 * derives display values from the BookingSegmentPassenger (numbered label, infant name, tier
 * icon). It then pulls the current seat assignment for this segment and passenger from
 * SeatAssignmentLookup. The plain var flags are not set here and keep their defaults until callers
 * assign them. Views observe MutableLiveData written with setValue, so construction and
 * loadSeatAssignment must run on the main thread.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.booking3.AppUtils
import app.seatmap3.SeatAssignmentLookup
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import localization.LocalizedStrings

class PassengerSeatViewModel(
    application: Application,
    private val segmentId: String?,
    val index: Int,
    val dbBookingSegmentPassenger: BookingSegmentPassenger
) : AndroidViewModel(application), LifecycleObserver {

    var canSelectSeat = false
    var displaySeatMap = false
    var ineligibleErrorCode: String? = null
    var isIssuedSeatMapIneligible = false

    var olciPassengerId: String? = null
    var productIdentifierDID: String? = null

    /**
     * Defaults to true, so the overlay shows until a caller clears it.
     */
    var showCannotSelectOverlay = true

    /**
     * Prefix for the one-based passenger label. For example, index 2 gives "P3 " followed by the
     * display name.
     */
    private val _paxPrefix = "P"

    val isFirstItem = MutableLiveData(false)
    val displayPaxName = MutableLiveData("")
    val isMpoMember = MutableLiveData(false)
    val displayInfantName = MutableLiveData("")

    val hasInfant = MutableLiveData(false)

    val mpoCardRes = MutableLiveData<Int>()

    /**
     * Fills the localized template, passing the seat number under the key "seat".
     */
    fun getSwitchSeatMessage(seatNo:String) : String{
        return  AppUtils.renderTemplate(
            LocalizedStrings.getLocalizedString("mmb.seatmap.paxSwitchSeatInCart"),
            mapOf("seat" to seatNo)
        )
    }
    // Confirmed seat state
    val hasConfirmedSeat = MutableLiveData(false)
    val selectBabyBassinet = MutableLiveData(false)
    val confirmedSeatNo = MutableLiveData("")

    // Pending payment seat state
    val hasPendingPaymentSeat = MutableLiveData(false)
    val pendingPaymentSeatNo = MutableLiveData("")

    init {
        isFirstItem.setValue(index == 0)
        displayPaxName.setValue("$_paxPrefix${index + 1} ${dbBookingSegmentPassenger.displayName}")
        hasInfant.setValue(dbBookingSegmentPassenger.hasInfants())
        // The call is plain let, not ?.let. When there is no first infant, it still runs and sets
        // the name to null.
        dbBookingSegmentPassenger.infants?.getOrNull(0).let {
            displayInfantName.setValue(it?.displayName)
        }
        // With no tier code, mpoCardRes is never set and stays without a value.
        if (!dbBookingSegmentPassenger.tierCode.isNullOrBlank()) {
            isMpoMember.setValue(true)
            mpoCardRes.setValue(
                AncillaryDisplayUtils.getTierIconRes(dbBookingSegmentPassenger.tierCode))
        } else {
            isMpoMember.setValue(false)
        }

        // Runs after the display fields are set, so the seat state is filled in as soon as the
        // object exists.
        loadSeatAssignment()
    }

    /**
     * Can be called again to refresh the seat state. When the lookup returns null, earlier values
     * (initially false and "") are kept.
     */
    fun loadSeatAssignment() {
        val passengerId = dbBookingSegmentPassenger.passengerId
        val seatInfo = SeatAssignmentLookup.getSeatAssignment(segmentId, passengerId)
        if (seatInfo != null) {
            hasConfirmedSeat.setValue(seatInfo.hasConfirmedSeat)
            confirmedSeatNo.setValue(seatInfo.confirmedSeatNo)
            hasPendingPaymentSeat.setValue(seatInfo.hasPendingPaymentSeat)
            pendingPaymentSeatNo.setValue(seatInfo.pendingPaymentSeatNo)
        }
    }
}
