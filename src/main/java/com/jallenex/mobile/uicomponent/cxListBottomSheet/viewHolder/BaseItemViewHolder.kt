/*
 * Holds a data-binding row and binds an item view model into it. It also gives the binding the
 * model's lifecycle owner so observed values refresh. The base bind ignores the view pool.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class BaseItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Null when the layout is not a data-binding layout; every bind call then does nothing.
     */
    var mBinding: ViewDataBinding? = DataBindingUtil.bind(itemView)

    open fun <T: BasePageItemViewModel> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        mBinding?.setVariable(BR.viewModel, itemViewModel)
        mBinding?.lifecycleOwner = itemViewModel.lifecycleOwner
    }

    open fun <T: BasePageItemViewModel> bind(itemViewModel: T) {
        bind(itemViewModel, null)
    }
}
