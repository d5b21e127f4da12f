/*
 * Adapts the shared seat-map view model to online check-in using a held acceptance model. It looks
 * passengers up across all flights, and refreshes booking flights only for a passenger ready for a
 * mobile boarding pass. After each applied seat it records the choice per passenger and reports an
 * OK result to the UI listener, depending on the entry point.
 */
package app.mibenia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptanceFlight
import com.jallenex.mobile.olss.bookingService.dataModel.AcceptancePassenger
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciAcceptanceModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat

class OlciSeatSelectionViewModel(application: Application) : SeatMapViewModel3(application) {
    private var olciAcceptanceModel: OlciAcceptanceModel? = null
    private var seatSelection: HashMap<String, PassengerSeat>? = null
    /**
     * Scans each flight's passengers in order and returns the boarding pass code of the first
     * whose uniqueCustomerId equals the given id. It returns null when the model, a list or a
     * match is missing.
     */
    override fun getProductIdentifierForPax(olciPassengerId: String?): String? {
        olciAcceptanceModel?.flights?.let { flights ->
            for (flight in flights) {
                flight.passengers?.let {
                    for (passenger in it) {
                        if (passenger.uniqueCustomerId == olciPassengerId) {
                            return passenger.boardingPassCode
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * The parent refresh runs at most once. It runs for the first passenger whose
     * productIdentifierDID matches the current passenger and who is accepted, not inhibited, and
     * has mbpIsAvailable exactly true. Otherwise nothing is refreshed.
     */
    override fun refreshBookingFlights() {
        olciAcceptanceModel?.let { model ->
            model.flights?.let { flights ->
                for (flight in flights) {
                    flight.passengers?.let {
                        for (passenger in it) {
                            passenger.productIdentifierDID.let {
                                if (it == currentPaxViewModel?.productIdentifierDID) {
                                    if (passenger.checkInAccepted && !passenger.inhibitBP && passenger.mbpIsAvailable == true) {
                                        super.refreshBookingFlights()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun applySelectedSeatModel(selectedSeatModel: PassengerSeat) {
        super.applySelectedSeatModel(selectedSeatModel)
        // The map is created on the first applied seat. A later seat for the same passengerId
        // replaces the earlier entry.
        val seatSelection = seatSelection ?: HashMap()
        seatSelection[selectedSeatModel.passengerId] = selectedSeatModel
        this.seatSelection = seatSelection
        // Entry point 1 only reports the result. Entry point 2 first dismisses the seat map and
        // then reports it. Any other value does neither.
        when (seatMapEntryPoint) {
            1 -> {
                finishWithResult()
            }
            2 -> {
                selectSeatUiListener?.onSeatMapDismiss()
                finishSeatSelection2()
            }
        }
    }

    fun finishSeatSelection2() {
        val intent = Intent()
        selectSeatUiListener?.onResult(Activity.RESULT_OK, intent)
    }

    fun finishWithResult() {
        val intent = Intent()
        selectSeatUiListener?.onResult(Activity.RESULT_OK, intent)
    }

    override fun restoreSeatMapState(activity: FragmentActivity?, bundle: Bundle?) {
        super.restoreSeatMapState(activity, bundle)
        seatListModel = bundle?.getSerializable("seat_list_model") as MmbHubSeatListModel?
    }
}
