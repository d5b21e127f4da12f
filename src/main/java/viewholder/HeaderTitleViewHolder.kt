/*
 * Binds a HeaderTitleViewModel and its lifecycle owner to the header row's binding. Any other item
 * type, or a null binding, leaves the row untouched.
 */
package viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.ndcitems.DividerListItem
import app.ui.ndcitems.HeaderTitleViewModel
import com.ixtafen.cxmobile.databinding.NdcPaymentSummaryHeaderBinding

class HeaderTitleViewHolder(itemView: View) : ItemViewHolder(itemView) {
    private var mBinding: NdcPaymentSummaryHeaderBinding? = DataBindingUtil.bind(itemView)

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        if (itemViewModel is HeaderTitleViewModel) {
            mBinding?.setViewModel(itemViewModel)
            mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
        }
    }
}
