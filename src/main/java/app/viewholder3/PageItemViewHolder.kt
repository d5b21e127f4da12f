/*
 * Extends the base page item view holder so that price items get extra binding according to their
 * price view type. After the base bind, the binding is cast to the layout type expected for that
 * price type. A failed cast skips the extra work silently, and an unlisted type is reported
 * through UnexpectedBranch.
 */
package app.viewholder3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewholder2.PageItemViewHolder as BaseBindingViewHolder
import shared.errors.UnexpectedBranch
import com.jallenex.mobile.olss.databinding.TotalPriceBindingBase
import com.jallenex.mobile.olss.databinding.PriceArrowBinding
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class PageItemViewHolder(itemView: View) : BaseBindingViewHolder(itemView) {

    override fun <T : BasePageItemViewModel> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        super.bind(itemViewModel, sharePool)
        // Items that are not a PriceViewModel get only the base binding.
        if (itemViewModel is PriceViewModel) {
            when (itemViewModel.priceViewType) {
                PriceViewModel.PriceViewType.NDC_CONFIRMATION_TOTAL_PRICE -> {
                    (mBinding as? PriceArrowBinding)?.let {viewBinding ->
                        viewBinding.root?.setOnClickListener {
                            itemViewModel.priceActionListener
                        }
                    }
                }
                // Both of these totals share the TotalPriceBindingBase layout and also get their
                // amount text bound.
                PriceViewModel.PriceViewType.NDC_FLIGHT_SUMMARY_TOTAL_PRICE,
                PriceViewModel.PriceViewType.ANCILLARY_CONFIRMATION_TOTAL_PRICE -> {
                    (mBinding as? TotalPriceBindingBase)?.let { viewBinding ->
                        viewBinding.root.setOnClickListener {
                            itemViewModel.priceActionListener
                        }
                        bindAmountText(itemViewModel, viewBinding.tvCurrencyAndAmount)
                    }
                }
                else -> UnexpectedBranch.report()
            }
        }
    }

    /**
     * Passes the TextView to the view model's bindPriceView.
     */
    fun bindAmountText(itemViewModel: PriceViewModel, amountTv: TextView) {
        itemViewModel.bindPriceView(amountTv)
    }
}
