/*
 * Binds a SurchargeItem into the amount row by setting it as the binding's view model and
 * lifecycle owner and letting the item fill the amount text view; any other item type is ignored.
 */
package ui

import android.view.View
import androidx.databinding.DataBindingUtil
import ancillary.ui.SurchargeItem
import app.layout.LayoutItem
import com.jallenex.mobile.olss.databinding.AmountNameBinding

/**
 * ViewHolder for a surcharge amount.
 */
class AmountViewHolder(itemView: View) : BaseItemViewHolder2(itemView) {

    /**
     * Bound once when the holder is created; if it is null, bind sets nothing.
     */
    private val mBinging: AmountNameBinding? = DataBindingUtil.bind(itemView)

    override fun <T : LayoutItem> bind(itemViewModel: T) {
        if (itemViewModel !is SurchargeItem) {
            return
        }

        mBinging?.run {
            this.viewModel = itemViewModel
            this.lifecycleOwner = itemViewModel.lifecycleOwner
            // handle amount
            itemViewModel.bindAmountView(tvAmount)
        }

    }

}
