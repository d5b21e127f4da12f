/*
 * Shows the baggage allowance of one journey in a list, inside an activity that also holds a cart.
 * newInstance stores the journey index in the arguments. onViewCreated builds a fragment-scoped
 * AncillaryBaggageViewModel, gives it the activity-scoped BaggageAllowanceViewModel and a new
 * SimplePageItemAdapter, and attaches that adapter to the RecyclerView. Every onResume reloads the
 * journey, refreshes the cart total through the activity view model and hides the cart animation
 * view.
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
import com.jallenex.mobile.olss.databinding.AncillaryPassengerBaggageBinding
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SimplePageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaggageViewModel
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel

class AncillaryBaggageAllowanceFragment : Fragment() {

    private lateinit var mFragmentViewModel: AncillaryBaggageViewModel

    private lateinit var mFragmentBinding: AncillaryPassengerBaggageBinding

    companion object {
        fun newInstance(journeyPosition: Int): AncillaryBaggageAllowanceFragment {
            val b = Bundle()
            b.putInt("KEY_MMB_HUB_BOOKING_SELECTED_ANC_JOURNEY", journeyPosition)
            val retFragment = AncillaryBaggageAllowanceFragment()
            retFragment.arguments = b
            return retFragment
        }
    }

    /**
     * Read from the arguments in onViewCreated; it stays 0 when either the arguments or the
     * activity are missing.
     */
    private var displayJourneyIndex: Int = 0

    private fun setUpRecyclerView() {
        mFragmentBinding.rvAncillaryPassengerBaggage.let {
            it.layoutManager = LinearLayoutManager(context)
            // Reads the adapter assigned earlier in onViewCreated, so this call must stay after
            // that assignment.
            it.adapter = mFragmentViewModel.baggageAllowanceContentAdapter
        }
    }

    /**
     * Refresh the baggage allowance flights data and shopping cart
     */
    fun refreshData() {
        // Relies on mFragmentViewModel having been set in onViewCreated, which runs before
        // onResume in the fragment lifecycle.
        mFragmentViewModel.loadJourney(displayJourneyIndex)
        mFragmentViewModel.activityViewModel?.refreshCartTotal()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ancillary_passenger_baggage, container, false)
        return mFragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        // Sets the cart animation view to hidden each time the fragment returns to the foreground;
        // a null anywhere in the chain skips this step.
        mFragmentViewModel.activityViewModel?.shoppingCartStatus?.value?.isHideCartAnimView?.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mFragmentViewModel = ViewModelProviders.of(this).get(AncillaryBaggageViewModel::class.java)

        arguments?.let { bundle ->

            activity?.let { act ->

                mFragmentViewModel.activityViewModel = ViewModelProviders.of(act).get(BaggageAllowanceViewModel::class.java)

                mFragmentViewModel.baggageAllowanceContentAdapter = SimplePageItemAdapter(act)

                displayJourneyIndex = bundle.getInt("KEY_MMB_HUB_BOOKING_SELECTED_ANC_JOURNEY", 0)
            }
        }

        mFragmentBinding.setLifecycleOwner(this)
        mFragmentViewModel.setLifecycleOwner(this)

        setUpRecyclerView()
    }
}
