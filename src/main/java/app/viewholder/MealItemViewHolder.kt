/*
 * View holder that binds a RemarkItemViewModel to its data-binding layout.
 */
package app.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtafen.cxmobile.databinding.NdcRemarkItemBinding
import app.ui.ndcitems.DividerListItem
import remark.RemarkItemViewModel
import viewholder.ItemViewHolder

class MealItemViewHolder(itemView: View): ItemViewHolder(itemView) {
    private var mBinding: NdcRemarkItemBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T) {
        // Other view model types are ignored, leaving the previous binding in place; the lifecycle
        // owner lets LiveData in the view model update the row.
        if(itemViewModel is RemarkItemViewModel) {
            mBinding?.setViewModel(itemViewModel)
            mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
        }
    }
}
