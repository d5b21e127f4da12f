/*
 * Binds the payment-method row. The NdcPaymentMethodLayerViewModel and its lifecycle owner are set
 * on every bind, but the nested CXPaymentMethodLayer is configured only once per holder. On that
 * first bind the layer receives the view model's recyclerViewModel along with the
 * SelectionCallback passed at construction. Any payment info PaymentManager already holds is then
 * applied together with the promotion payment rules.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.widget.CXPaymentMethodLayer
import com.ixtafen.cxmobile.databinding.NdcPaymentMethodBinding

class NdcPaymentMethodViewHolder(itemView: View, private val callback: SelectionCallback) : PageItemViewHolder(itemView) {
    private var mBinding = DataBindingUtil.bind<NdcPaymentMethodBinding>(itemView)
    /**
     * This flag is set on the first accepted bind and never reset, so later binds skip the inner
     * list setup, even when they carry a different view model.
     */
    private var isPaymentMethodInitialized = false
    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        if (itemViewModel !is NdcPaymentMethodLayerViewModel) return
        mBinding?.viewModel = itemViewModel
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        if (!isPaymentMethodInitialized) {
            isPaymentMethodInitialized = true
            val recyclerView: CXPaymentMethodLayer? =
                mBinding?.pmlPaymentMethodLayout
            recyclerView?.setNestedScrollingEnabled(false)
            recyclerView?.setFocusable(false)
            if (sharePool != null && recyclerView != null) {
                recyclerView.setRecycledViewPool(sharePool)
            }
            recyclerView?.setItemAnimator(null)
            recyclerView?.setViewModel(
                itemViewModel.recyclerViewModel, callback
            )
            val paymentInfo = PaymentManager.getPaymentInfo()
            // With no stored payment info, the inner list is shown without any applied payment
            // data.
            if (paymentInfo != null) {
                itemViewModel.recyclerViewModel.applyPaymentData(paymentInfo,
                itemViewModel.promotionPaymentRules)
            }
        }
    }
}
