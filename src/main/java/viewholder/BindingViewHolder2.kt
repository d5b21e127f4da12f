package viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.ndcitems.DividerListItem
import com.jallenex.mobile.olss.BindingVariableIds

/**
 * Holder of one data-bound row that keeps its typed binding; as an [ItemViewHolder] it binds a
 * list item to the layout's viewModel variable.
 */
open class BindingViewHolder2<T : ViewDataBinding>(private val binding: T) : ItemViewHolder(binding.root) {

    fun getBinding(): T = binding

    override fun <I : DividerListItem> bindViewModel(itemViewModel: I) {
        binding.setVariable(BindingVariableIds.viewModel, itemViewModel)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * A holder for a row view inflated from a data-binding layout.
         */
        operator fun invoke(itemView: View): BindingViewHolder2<ViewDataBinding> =
            BindingViewHolder2(requireNotNull(DataBindingUtil.bind<ViewDataBinding>(itemView)) {
                "The row view is not a data-binding layout"
            })
    }
}
