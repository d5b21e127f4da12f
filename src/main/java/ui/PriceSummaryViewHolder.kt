/*
 * Binds a FareSummaryItem into one of four layouts chosen by its item type: booking total,
 * passenger total, sub-total or detail breakdown. Each branch binds the item view as that layout's
 * binding class, sets the view model and lifecycle owner, and hands the relevant text views to the
 * item through bindAmounts. Only the passenger total passes a per-passenger view, and only the
 * detail breakdown also passes a details view through bindDetails. Other item types are ignored.
 */
package ui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ancillary.ui.FareSummaryItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.NdcPaymentTotalBinding
import com.jallenex.mobile.olss.databinding.PriceDetailBinding
import com.jallenex.mobile.olss.databinding.PaxTotalBinding
import com.jallenex.mobile.olss.databinding.NdcPaymentSubTotalBinding
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * ViewHolder for all types of price.
 */
class PriceSummaryViewHolder(itemView: View) : BaseItemViewHolder2(itemView) {
    // binding support Fare item
    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is FareSummaryItem) {
            return
        }

        // Each listed type binds the same itemView with its own binding class, so the view must
        // have been inflated from the matching layout.
        when (itemViewModel.getItemType()) {
            FareSummaryItem.FareItemType.BOOKING_TOTAL -> {
                val binding = DataBindingUtil.bind<NdcPaymentTotalBinding>(itemView)
                binding?.run {
                    viewModel = itemViewModel
                }
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                // If binding is null, null is passed on as the amount view.
                bindAmounts(itemViewModel, binding?.tvBookingTotalAmount)
            }

            FareSummaryItem.FareItemType.PAX_TOTAL -> {
                val binding = DataBindingUtil.bind<PaxTotalBinding>(itemView)
                binding?.viewModel = itemViewModel
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                // The per-passenger view is used only here; the other branches leave it at its
                // null default.
                bindAmounts(itemViewModel, binding?.tvPaxTotalAmount, binding?.tvPerPaxAmount)
            }

            FareSummaryItem.FareItemType.SUB_TOTAL -> {
                val binding = DataBindingUtil.bind<NdcPaymentSubTotalBinding>(itemView)
                binding?.viewModel = itemViewModel
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                bindAmounts(itemViewModel, binding?.tvSubTotalAmount)
            }

            FareSummaryItem.FareItemType.DETAIL_BREAKDOWN -> {
                val binding = DataBindingUtil.bind<PriceDetailBinding>(itemView)
                binding?.viewModel = itemViewModel
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                // handle details of Detail Breakdown.
                bindAmounts(itemViewModel, binding?.tvAmount)
                bindDetails(itemViewModel, binding?.tvDetails)
            }
        }
    }

    /**
     * Hands both views straight to the item; with the default, perPaxTv reaches bindAmountViews as
     * null.
     */
    fun bindAmounts(itemViewModel: FareSummaryItem,
                    amountTv: TextView?,
                    perPaxTv: TextView? = null) {
        itemViewModel.bindAmountViews(amountTv, perPaxTv)
    }

    fun bindDetails(itemViewModel: FareSummaryItem,
                    tvDetails: CustomTextView?) {
        itemViewModel.bindDetailsView(tvDetails)
    }

}
