/*
 * Binds an NdcTellaTroItemViewModel and its lifecycle owner to a SummaryItemBinding through data
 * binding.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ndc.tellatro.NdcTellaTroItemViewModel
import app.ui.ndcitems.DividerListItem
import com.ixtafen.cxmobile.databinding.SummaryItemBinding
import viewholder.ItemViewHolder

class BindableItemViewHolder(itemView: View) : ItemViewHolder(itemView) {

    private var mBinding: SummaryItemBinding? = null

    init {
        // The binding is created once per view and reused on each rebind.
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        // Other item types are ignored, so the row keeps whatever it showed before.
        if (itemViewModel is NdcTellaTroItemViewModel) {
            mBinding?.viewModel = itemViewModel
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        }
    }
}
