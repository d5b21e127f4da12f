/*
 * Shows one passenger's seat details in a data-bound layout driven by a fragment-scoped
 * SeatMapViewModel2. After the activity is created, it initialises that view model from the
 * constructor values. It then gives the view model the selection callback and a ViewBehavior that
 * scrolls the details down when terms are required, and binds the layout to it. Last, it hands the
 * view model back through the callback's onViewModelAttached. The binding is created in
 * onCreateView, which must run before onActivityCreated and before any scroll request.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.SeatDetailsBinding
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2

/**
 * Constructor arguments are not saved in arguments, so a system-recreated instance gets none of
 * them and sets nothing up while its sheet closes itself; create it only through newInstance.
 */
@SuppressLint("ViewBindingLeaks")
class SelectSeatDetailFragment (
        private val olciPassengerId: String? = null,
        private val seatDirectionType: String? = null,
        private val journeyId: String? = null,
        private val bookingSegmentId: String? = null,
        private val selectSeatModel: PassengerSeat? = null,
        private val isAllPriceContainNonZeroDecimal: Boolean = false,
        private val seatSelectionCallback: SeatMapViewModel2.SeatSelectionCallback? = null
) : Fragment() {
    /**
     * Set in onCreateView and read in onActivityCreated and by the scroll behavior, so nothing may
     * touch it before the view exists.
     */
    private lateinit var binding: SeatDetailsBinding
    /**
     * Assigned only past the early return in onActivityCreated; reading it when that return fired
     * throws, since it is lateinit.
     */
    private lateinit var viewModel: SeatMapViewModel2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                    savedInstanceState: Bundle?): View? {
        // Rebuilt from the fragment's context, shadowing the inflater passed in.
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached; the framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<SeatDetailsBinding>(inflater, R.layout.select_seat_detail_fragment, null, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both are needed below: the seat model for initialize, and the callback for the handoff
        // at the end, where it is smart-cast to non-null.
        if (selectSeatModel == null || seatSelectionCallback == null) return
        viewModel = ViewModelProviders.of(this).get(SeatMapViewModel2::class.java)
        viewModel.apply {
            initialize(requireContext(), olciPassengerId, seatDirectionType,
            journeyId, bookingSegmentId, isAllPriceContainNonZeroDecimal, selectSeatModel)
            this.seatSelectionCallback = this@SelectSeatDetailFragment.seatSelectionCallback
            viewBehavior = (object : SeatMapViewModel2.ViewBehavior {
                override fun onTncRequired() {
                    // 130 is View.FOCUS_DOWN, so the details scroll to their bottom.
                    binding.svSeatDetails.fullScroll(130)
                }
            })
            bindLifeCycleOwner(this@SelectSeatDetailFragment)
        }
        binding.apply {
            // With a lifecycle owner set, LiveData used in the layout expressions updates the
            // views while the fragment is active.
            lifecycleOwner = this@SelectSeatDetailFragment
            this.viewModel = this@SelectSeatDetailFragment.viewModel
        }
        // Runs last, so the receiver gets a view model that is already initialised and bound to
        // the layout.
        seatSelectionCallback.onViewModelAttached(viewModel)
    }

    companion object {
        /**
         * The non-null seat model and callback make the check in onActivityCreated pass for every
         * instance built here.
         */
        @Suppress("LongParameterList")
        fun newInstance(
                olciPassengerId: String?,
                seatDirectionType: String?,
                journeyId: String?,
                bookingSegmentId: String?,
                selectSeatModel: PassengerSeat,
                isAllPriceContainNonZeroDecimal: Boolean,
                seatSelectionCallback: SeatMapViewModel2.SeatSelectionCallback): SelectSeatDetailFragment =
                SelectSeatDetailFragment(olciPassengerId, seatDirectionType, journeyId,
                        bookingSegmentId, selectSeatModel, isAllPriceContainNonZeroDecimal, seatSelectionCallback)
    }
}
