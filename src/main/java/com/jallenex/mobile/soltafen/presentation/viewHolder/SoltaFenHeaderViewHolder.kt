package com.jallenex.mobile.soltafen.presentation.viewHolder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.soltafen.presentation.BR
import com.jallenex.mobile.soltafen.presentation.model.SoltaFenModel
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenHeaderViewModel

/**
 * Header row of the press reader page; binds the header view model as the layout's viewModel.
 */
class SoltaFenHeaderViewHolder(val model: SoltaFenModel, val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SoltaFenHeaderViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }
}
