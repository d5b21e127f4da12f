/*
 * Binds an expand-button item to a binding created once per view holder and reused on every bind;
 * items of any other type are left unbound.
 */
package app.booking.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtafen.cxmobile.databinding.TaxBreakdownExpandButtonBinding
import app.payment.breakdown.ExpandButtonItem
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class LifecycleBindingViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var mBinding: TaxBreakdownExpandButtonBinding? = DataBindingUtil.bind(itemView)
    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is ExpandButtonItem) {
            mBinding?.setViewModel(itemViewModel)
            // With a lifecycle owner set, LiveData used in the layout's expressions updates the
            // views.
            mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
        }
    }
}
