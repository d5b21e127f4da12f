package ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.ndcitems.DividerListItem
import com.ixtafen.cxmobile.databinding.NdcPaxItemBinding
import olci.paxlist.PaxItemViewModel
import viewholder.ItemViewHolder

/**
 * Binds the inflated NdcPaxItemBinding once at construction; bindViewModel only swaps the view model and
 * lifecycle owner on reuse.
 */
class PaxItemViewHolder(itemView: View):ItemViewHolder(itemView){
    private var mBinding: NdcPaxItemBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun <T : DividerListItem> bindViewModel(itemViewModel: T){
        // Items of any other DividerListItem type are ignored, leaving the previous binding state
        // in place.
        if (itemViewModel is PaxItemViewModel){
            mBinding?.setViewModel(itemViewModel)
            // Setting the owner lets LiveData fields in the layout update while that owner is
            // active.
            mBinding?.setLifecycleOwner(itemViewModel.getLifecycleOwner())
        }
    }
}
