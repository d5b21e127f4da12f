/*
 * Binds the passenger-list row by handing its PaxListLayerViewModel to a nested NdcPaxListLayer.
 * Before that, the inner list's nested scrolling, focus and item animation are turned off so it
 * sits inside the outer list.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.PaxListLayerViewModel
import com.jallenex.mobile.module.ndcBooking.widget.NdcPaxListLayer
import com.ixtafen.cxmobile.databinding.NdcPaxListBinding

class NdcPaxListViewHolder(itemView: View) : PageItemViewHolder(itemView) {
    private var mBinding = DataBindingUtil.bind<NdcPaxListBinding>(itemView)

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        if (itemViewModel !is PaxListLayerViewModel) return
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        var recyclerView : NdcPaxListLayer? = mBinding?.rvNdcPaxListLayer
        recyclerView?.setNestedScrollingEnabled(false)
        recyclerView?.setFocusable(false)
        // With a shared pool from the outer list, inner rows can be reused across lists; without
        // one, the inner list keeps its own pool.
        if (sharePool != null && recyclerView != null){
            recyclerView.setRecycledViewPool(sharePool)
        }
        recyclerView?.setItemAnimator(null)
        recyclerView?.setViewModel(itemViewModel)
    }
}
