/*
 * Drives the passenger tab strip of a seat map. currentPaxIndex holds the selected tab and is
 * changed by the arrow handlers or by moveToNextEligiblePax, each of which marks the change as
 * user-driven and refreshes the arrow flags. Tab data comes from paxTabAdapter, which must be
 * filled before navigation has any effect.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel
import com.jallenex.mobile.olss.mmb.seatMap.adapter.SeatMapPaxTabAdapter

open class SeatMapViewModel(application: Application) : AncillaryBaseViewModel(application) {
    var seatMapEntryPoint: Int = 0
    var currentSegmentId: String? = null
    var currentBookingSegment: BookingSegment? = null
    val paxTabAdapter = SeatMapPaxTabAdapter()
    var paxTabListener: PaxTabListener? = null
    val isShowPaxLeftArrow = MutableLiveData(false)
    val isShowPaxRightArrow = MutableLiveData(false)

    val currentPaxIndex = MutableLiveData(0)
    /**
     * Set to true by every index change in this class and never reset here.
     */
    var changePaxIndexByUser = false
        private set
    var isSwitchNextPax = false
        private set

    val paxTabViewModels = mutableListOf<PassengerSeatViewModel>()

    fun selectPreviousPax(view: View) {
        // A null index stops here, whereas selectNextPax treats null as 0.
        val currentIndex = currentPaxIndex.value ?: return
        if (currentIndex > 0) {
            changePaxIndexByUser = true
            currentPaxIndex.value = currentIndex - 1
            updateArrowVisibility()
        }
    }

    fun selectNextPax(view: View) {
        val currentIndex = currentPaxIndex.value ?: 0
        val itemCount = paxTabAdapter.itemCount
        if (itemCount > 0 && currentIndex < itemCount - 1) {
            changePaxIndexByUser = true
            currentPaxIndex.value = currentIndex + 1
            updateArrowVisibility()
        }
    }

    /**
     * Searches forward from the tab after currentPaxIndex, wrapping around, for a selectable
     * passenger who still needs a seat; for example, with 3 tabs and index 2 it checks tabs 0, 1,
     * then 2. isSwitchNextPax records whether one was found.
     */
    fun moveToNextEligiblePax(currentPaxIndex: Int, isPerPaxSeatAssign: Boolean) {
        val tabPaxViewModels = paxTabAdapter.data
        isSwitchNextPax = false
        var tabIndex = currentPaxIndex + 1
        // Visits each tab once, wrapping around to the first tab after the last one
        repeat(tabPaxViewModels.size) {
            if (tabIndex > tabPaxViewModels.lastIndex) {
                tabIndex = 0
            }
            val paxViewModel = tabPaxViewModels.getOrNull(tabIndex)
            val paxHasConfirmedSeat = paxViewModel?.hasConfirmedSeat?.value == true
            val isBlockedPerPaxSeatAssign =
                    (paxHasConfirmedSeat || !isPerPaxSeatAssign).not()
            val isShowInfantPurchaseFee =
                    (paxViewModel?.hasPendingPaymentSeat?.value == true || isPerPaxSeatAssign)
            val isBlockForFee = isShowInfantPurchaseFee.not()
            // A tab counts as blocked in per-pax mode when it has no confirmed seat yet, and
            // otherwise when it has no pending-payment seat yet.
            val isBlockForSeat = isBlockForFee || isBlockedPerPaxSeatAssign
            if (paxViewModel?.canSelectSeat == true && isBlockForSeat) {
                changePaxIndexByUser = true
                // Uses the view model's own index, not tabIndex, as the new selection.
                this.currentPaxIndex.value = paxViewModel.index
                updateArrowVisibility()
                isSwitchNextPax = true
                return
            }
            tabIndex++
        }
    }

    /**
     * Both arrows show whenever there are two or more tabs, whatever the current position; the
     * handlers themselves stop at the ends.
     */
    fun updateArrowVisibility() {
        isShowPaxLeftArrow.value = paxTabAdapter.itemCount > 1
        isShowPaxRightArrow.value = paxTabAdapter.itemCount > 1
    }

    interface PaxTabListener {
        fun onInfantStatusChanged(showInfantTab: Boolean)
    }
}
