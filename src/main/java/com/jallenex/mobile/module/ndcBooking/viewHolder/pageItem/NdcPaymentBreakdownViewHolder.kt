/*
 * Binds the payment-breakdown row the same way as the passenger list. The
 * PaymentBreakdownLayerViewModel goes to a nested NdcPaymentBreakdownLayer whose scrolling, focus
 * and item animations are turned off first.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.PaymentBreakdownLayerViewModel
import com.jallenex.mobile.module.ndcBooking.widget.NdcPaymentBreakdownLayer
import com.ixtafen.cxmobile.databinding.NdcPaymentBreakdownBinding

class NdcPaymentBreakdownViewHolder(itemView: View) : PageItemViewHolder(itemView) {
    private var mBinding = DataBindingUtil.bind<NdcPaymentBreakdownBinding>(itemView)

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        if (itemViewModel !is PaymentBreakdownLayerViewModel) return
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        var recyclerView : NdcPaymentBreakdownLayer? = mBinding?.rvNdcPaymentBreakdownLayer
        // With nested scrolling off, scroll gestures are left to the outer list, and with focus
        // off the inner list does not take focus when it is bound.
        recyclerView?.setNestedScrollingEnabled(false)
        recyclerView?.setFocusable(false)
        if (sharePool != null && recyclerView != null){
            recyclerView.setRecycledViewPool(sharePool)
        }
        // A null item animator keeps rebinding from animating the rows.
        recyclerView?.setItemAnimator(null)
        recyclerView?.setViewModel(itemViewModel)
    }
}
