/*
 * Binds any page item view model to the row's viewModel binding variable and sets its lifecycle
 * owner so bound observable values update.
 */
package app.viewholder2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.BindingVariableIds
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class PageItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    override fun <T : BasePageItemViewModel> bind(
        itemViewModel: T,
        sharePool: RecyclerView.RecycledViewPool?
        ) {
        // Does nothing when the row has no binding.
        mBinding?.apply {
            setVariable(BindingVariableIds.viewModel, itemViewModel)
            lifecycleOwner = itemViewModel.lifecycleOwner
        }
    }

    override fun <T : BasePageItemViewModel> bind(itemViewModel: T){
        // The shared view pool is not used here, so null is passed.
        bind(itemViewModel,null)
    }

}
