/*
 * Puts a FlightSummaryTellaTroItem into an NdcTellaTroBinding through data binding; the shared
 * pool is unused here.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryTellaTroItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.ixtafen.cxmobile.databinding.NdcTellaTroBinding

class ContentItemViewHolder(itemView: View) : PageItemViewHolder(itemView) {

    private var mBinding: NdcTellaTroBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        // A non-matching layout type leaves the previous view model bound.
        if(itemViewModel is FlightSummaryTellaTroItem) {
            mBinding?.viewModel = itemViewModel
            // With a lifecycle owner set, LiveData in the view model updates the row without
            // rebinding.
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        }
    }
}
