/*
 * Binds one payment breakdown row to one of four data-binding layouts, picked by the item's type.
 * Each call creates or looks up the binding for that layout afresh. It then gives the binding the
 * item and its lifecycle owner. Filling in amounts and detail text is left to the item through
 * bindAmounts and bindDetails. Items that are not PaymentBreakdownItem are ignored.
 */
package app.booking.viewholder

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.CustomTextView
import com.ixtafen.cxmobile.databinding.NdcPaymentChargeBinding
import com.ixtafen.cxmobile.databinding.NdcPaymentTotalItemBinding
import com.ixtafen.cxmobile.databinding.PaxTotalBinding
import com.ixtafen.cxmobile.databinding.PaymentSubTotalBinding
import app.payment.breakdown.PaymentBreakdownItem
import app.payment.breakdown.PaymentBreakdownItem.ItemType
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class FareSummaryViewHolder(itemView: View) : ItemViewHolder(itemView) {

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is PaymentBreakdownItem) {
            when (itemViewModel.itemType) {
                ItemType.SUB_TOTAL -> {
                    // The binding is looked up on each call rather than kept in a field, because
                    // the layout class depends on the item type; if it comes back null, every
                    // later step in the branch does nothing through the safe calls.
                    val mBinding = DataBindingUtil.bind<PaymentSubTotalBinding>(itemView)
                    mBinding?.setViewModel(itemViewModel)
                    mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
                    bindAmounts(itemViewModel, mBinding?.tvSubTotalAmount)
                }

                ItemType.PAX_TOTAL -> {
                    val mBinding = DataBindingUtil.bind<PaxTotalBinding>(itemView)
                    mBinding?.setViewModel(itemViewModel)
                    mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
                    // Only this branch passes a per-passenger view; the other branches leave
                    // perPaxTv at its null default.
                    bindAmounts(itemViewModel, mBinding?.tvPaxTotalAmount, mBinding?.tvPerPaxAmount)
                }

                ItemType.BOOKING_TOTAL -> {
                    val mBinding = DataBindingUtil.bind<NdcPaymentTotalItemBinding>(itemView)
                    mBinding?.setViewModel(itemViewModel)
                    mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
                    bindAmounts(itemViewModel, mBinding?.tvBookingTotalAmount)
                }

                ItemType.DETAIL_BREAKDOWN -> {
                    val mBinding = DataBindingUtil.bind<NdcPaymentChargeBinding>(itemView)
                    mBinding?.setViewModel(itemViewModel)
                    mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
                    bindAmounts(itemViewModel, mBinding?.tvAmount)
                    // Only the detail type also fills a details text view.
                    bindDetails(itemViewModel, mBinding?.tvDetails)
                }
            }
        }
    }


    /**
     * Both views may be null, as when the binding could not be made; the item receives them as
     * they are.
     */
    fun bindAmounts(itemViewModel: PaymentBreakdownItem, amountTv: TextView?, perPaxTv: TextView? = null) {
        itemViewModel.bindAmount(amountTv, perPaxTv)
    }

    fun bindDetails(itemViewModel: PaymentBreakdownItem, tvDetails: CustomTextView?) {
        itemViewModel.bindDetails(tvDetails)
    }
}
