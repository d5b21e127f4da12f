/*
 * Binds a paid-amount row. When the item is a PaidAmountViewModel, it sets the binding's view
 * model and lifecycle owner, then lets that view model fill the amount text view. Other item types
 * are ignored.
 */
package app.viewholder2

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.AncillaryPaidBinding
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaidAmountViewModel
import ui.BaseItemViewHolder2

class AmountViewHolder(itemView: View) : BaseItemViewHolder2(itemView) {
    private val mBinding = DataBindingUtil.bind<AncillaryPaidBinding>(itemView)
    override fun <T : LayoutItem> bind(itemViewModel: T) {
        // Leaves the row unbound when the view had no data-binding layout.
        val mBinding = this.mBinding ?: return

        if(itemViewModel is PaidAmountViewModel) {
            mBinding.viewModel = itemViewModel
            mBinding.lifecycleOwner = itemViewModel.lifecycleOwner
            bindAmount(itemViewModel, mBinding.tvAmount)
        }
    }

    fun bindAmount(itemViewModel: PaidAmountViewModel, amountTv: TextView){
        itemViewModel.bindAmountView(amountTv)
    }


}
