/*
 * Specialises the generic seat-selection fragment to PassengerSeatMapViewModel. newInstance copies
 * any given bundle and adds the seat-map flag and segment id as arguments. After the activity is
 * created, the view model starts seat selection at once if it reports that no seat map is needed.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeatMapViewModel

class MmbSelectSeatFragment : SelectSeatFragment<PassengerSeatMapViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(shouldCallSeatMap: Boolean, bookingSegmentId: String, bundle: Bundle?): MmbSelectSeatFragment {
            return MmbSelectSeatFragment().apply {
                // Copying leaves the caller's Bundle untouched by the two puts; a null bundle
                // gives arguments holding only these two keys.
                arguments = (bundle?.let { Bundle(it) } ?: Bundle()).apply {
                    putBoolean("shouldCallSeatMap", shouldCallSeatMap)
                    putString("selected_booking_segment_id", bookingSegmentId)
                }
            }
        }
    }

    /**
     * Each read asks the provider, which returns the same fragment-scoped instance, so repeated
     * reads share one state.
     */
    override val viewModel: PassengerSeatMapViewModel
        get() = ViewModelProviders.of(this).get(PassengerSeatMapViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewModel.isNeedSeatMap) {
            viewModel.initSeatSelection()
        }
    }
}
