/*
 * Binds a payment surcharge item to its row: it sets the view model and lifecycle owner on the
 * binding, then lets the item fill the amount TextView. Items of any other type are ignored, and a
 * null binding leaves the row unbound.
 */
package viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.ndcitems.DividerListItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentSurchargeItemViewModel
import com.ixtafen.cxmobile.databinding.NdcPageItemBinding

class AmountViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var binding: NdcPageItemBinding? = DataBindingUtil.bind(itemView)

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is NdcPaymentSurchargeItemViewModel) {
            val b = binding ?: return
            b.setViewModel(itemViewModel)
            // Without a lifecycle owner, LiveData-backed expressions in the layout would not
            // update.
            b.lifecycleOwner = itemViewModel.lifecycleOwner
            itemViewModel.bindFareAmount(b.tvAmount)
        }
    }
}
