package viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.BindingVariableIds

/**
 * Holder of one data-bound row: [bind] hands the row's view model to the layout's viewModel
 * variable and runs the pending bindings at once.
 */
open class BindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): ViewDataBinding = binding

    open fun bind(viewModel: Any?) {
        binding.setVariable(BindingVariableIds.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
