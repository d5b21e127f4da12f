package uj

import android.app.Activity
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3

/**
 * The seat map page's "AndroidInterface": what the page's script reports back to the screen.
 * The page is built by SeatMapViewModel3.buildSeatMapHtml; the screen drives it with
 * proceedSeatSelection / proceedPaxSelection / proceedSeatReset (SeatSelectionManager).
 *
 * JavaScript calls arrive on a background thread, so every call is handed to the UI thread.
 */
class JsInterfaceBridge(
    private val activity: Activity?,
    private val seatMapViewModel: SeatMapViewModel3,
    private val paxTabViewModel: SeatMapViewModel,
) {
    private val gson = Gson()

    /**
     * The page has drawn the seat map: the screen measures the web view and rebuilds the page
     * for its height when needed.
     */
    @JavascriptInterface
    fun onPageReady() {
        activity?.runOnUiThread {
            seatMapViewModel.selectSeatUiListener?.onPageReady()
        }
    }

    /**
     * A seat was tapped; [seatJson] is the seat the page built (PassengerSeat's JSON form). The
     * seat's detail sheet opens for it; the check-in screens replace the direction type with
     * their own (OlciSelectSeatFragment.showSeatDirection).
     */
    @JavascriptInterface
    fun onSeatSelected(seatJson: String?) {
        val seat = gson.fromJson(seatJson, PassengerSeat::class.java) ?: return
        activity?.runOnUiThread {
            seatMapViewModel.currentSelectedSeatModel = seat
            seatMapViewModel.selectSeatUiListener?.showSeatDirection("MMBSeatMap", seat)
        }
    }

    /**
     * The page switched to the passenger at [index]: the passenger tabs follow it.
     */
    @JavascriptInterface
    fun onPaxSelected(index: Int) {
        activity?.runOnUiThread {
            if (paxTabViewModel.currentPaxIndex.value != index) {
                paxTabViewModel.currentPaxIndex.value = index
                paxTabViewModel.updateArrowVisibility()
            }
        }
    }
}
