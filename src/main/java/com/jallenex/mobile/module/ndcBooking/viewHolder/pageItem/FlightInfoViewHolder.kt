/*
 * Hosts a nested RecyclerView for a FlightInfoLayerItem and configures it so it behaves as a fixed
 * part of the outer list.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightInfoLayerItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.ixtafen.cxmobile.databinding.FlightInfoItemBinding

class FlightInfoViewHolder(itemView: View) : PageItemViewHolder(itemView) {

    private var mBinding: FlightInfoItemBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        if (itemViewModel is FlightInfoLayerItem) {
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
            val recyclerView = mBinding?.rvNdcFlightInfoLayer
            // With nested scrolling off and focus disabled, the outer list handles all scrolling
            // and the inner list does not take focus.
            recyclerView?.isNestedScrollingEnabled = false
            recyclerView?.isFocusable = false

            // A shared pool lets inner rows be reused across outer rows; when it is null the inner
            // list keeps its own pool.
            sharePool?.let { recyclerView?.setRecycledViewPool(it) }
            // With no animator, rebinding a recycled row redraws at once instead of animating.
            recyclerView?.itemAnimator = null
            recyclerView?.setViewModel(itemViewModel)
        }
    }
}
