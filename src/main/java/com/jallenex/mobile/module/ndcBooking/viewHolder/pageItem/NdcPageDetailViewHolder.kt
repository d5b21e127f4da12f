/*
 * Binds an item view to its optional-service-charges layout, giving it a
 * FlightSummaryUsServiceChargeItem and that item's lifecycle owner so the layout's live fields can
 * update.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.ixtafen.cxmobile.databinding.OptionalServiceChargesBindingBase

class NdcPageDetailViewHolder(itemView: View) : PageItemViewHolder(itemView) {
    private var mBinding = DataBindingUtil.bind<OptionalServiceChargesBindingBase>(itemView)

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        // Any other item type leaves the view untouched, so it keeps showing whatever was bound
        // before.
        if (itemViewModel !is FlightSummaryUsServiceChargeItem) return
        mBinding?.viewModel = itemViewModel
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
    }
}
