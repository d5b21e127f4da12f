/*
 * Shows the baggage allowance of one segment in an error layout, bound through a fragment-scoped
 * BaggageAllowanceViewModel2. newInstance puts the segment index and a booking compound key into
 * the arguments. onViewCreated reads them, links the view model to the activity-scoped
 * BaggageAllowanceViewModel, creates its SimplePageItemAdapter, binds the view model to the layout
 * and attaches the adapter to the RecyclerView. Each onResume reloads the chosen segment.
 */
package com.jallenex.mobile.olss.mmb.ancillary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.AncillaryErrorBaggageBinding
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SimplePageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel2
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel

class AncillaryErrorBaggageAllowanceFragment : Fragment() {

    private lateinit var mFragmentViewModel: BaggageAllowanceViewModel2

    private lateinit var mFragmentBinding: AncillaryErrorBaggageBinding

    companion object {
        fun newInstance(journeyPosition: Int, bookingCompoundKey: String): AncillaryErrorBaggageAllowanceFragment {
            return AncillaryErrorBaggageAllowanceFragment().apply {
                arguments = Bundle().apply {
                    // The index is stored under the journey key and read back in onViewCreated as
                    // the segment index.
                    putInt("KEY_MMB_HUB_BOOKING_SELECTED_ANC_JOURNEY", journeyPosition)
                    putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey)
                }
            }
        }
    }

    /**
     * Stays 0 unless both the arguments and the activity are present when the view is created.
     */
    private var displaySegmentIndex: Int = 0

    private var bookingCompoundKey: String = ""

    private fun updateSegment() {
        // Called from every onResume, so the segment is reloaded each time the fragment returns to
        // the foreground.
        mFragmentViewModel.loadSegment(displaySegmentIndex)
    }

    private fun setUpRecyclerView() {
        mFragmentBinding.rvAncillaryErrorPassengerBaggage.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mFragmentViewModel.baggageAllowanceContentAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ancillary_error_passenger_baggage, container, false)
        return mFragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        updateSegment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFragmentViewModel = ViewModelProviders.of(this).get(BaggageAllowanceViewModel2::class.java)

        arguments?.let { bundle ->
            activity?.let { act ->
                mFragmentViewModel.setActivityViewModel(ViewModelProviders.of(act).get(BaggageAllowanceViewModel::class.java))
                displaySegmentIndex = bundle.getInt("KEY_MMB_HUB_BOOKING_SELECTED_ANC_JOURNEY", 0)
                bookingCompoundKey = bundle.getString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", "")

                // Created before setUpRecyclerView runs below, which attaches whatever adapter the
                // view model holds at that point.
                mFragmentViewModel.baggageAllowanceContentAdapter = SimplePageItemAdapter(act)
            }
        }

        mFragmentBinding.setLifecycleOwner(this)
        mFragmentViewModel.setLifecycleOwner(this)
        // Exposes the view model to the layout's binding expressions.
        mFragmentBinding.viewModel = mFragmentViewModel

        setUpRecyclerView()
    }
}
