/*
 * Seat selection fragment for the check-in flow, using its own seat selection view model.
 * newInstance builds the argument bundle with the chosen segment id, and once the activity is
 * created the fragment asks the view model for the seat map. Seat direction is shown with a label
 * picked from the view model's entry point rather than the one passed in.
 */
package com.jallenex.mobile.olss.olci.seatMap.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.mmb.seatMap.fragments.SelectSeatFragment
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import app.mibenia.OlciSeatSelectionViewModel

class OlciSelectSeatFragment : SelectSeatFragment<OlciSeatSelectionViewModel>() {

    companion object {

        @JvmStatic
        fun newInstance(segmentId: String, bundle: Bundle?): OlciSelectSeatFragment {
            val fragment = OlciSelectSeatFragment()
            // The incoming bundle is copied, so adding the segment id does not change the caller's
            // bundle.
            val argsBundle = if (bundle != null) Bundle(bundle) else Bundle()
            argsBundle.putString("selected_booking_segment_id", segmentId)
            fragment.arguments = argsBundle
            return fragment
        }
    }

    override val viewModel: OlciSeatSelectionViewModel
        get() = ViewModelProviders.of(this).get(OlciSeatSelectionViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the base class setup in onActivityCreated, so the seat map request starts
        // only once the host activity exists.
        viewModel.requestSeatMap()
    }

    override fun showSeatDirection(seatDirectionType: String?, selectedSeatModel: PassengerSeat) {
        val entryPoint = viewModel.seatMapEntryPoint
        // The seatDirectionType argument is ignored; entry point 2 sends "OLCISeatMap" and any
        // other value sends "OLCIInfoPage".
        if (entryPoint == 2) {
            super.showSeatDirection("OLCISeatMap", selectedSeatModel)
        } else {
            super.showSeatDirection("OLCIInfoPage", selectedSeatModel)
        }
    }
}
