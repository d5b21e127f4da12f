package com.jallenex.mobile.soltafen.presentation.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.soltafen.presentation.databinding.SoltafenViewholderFooterBinding
import com.jallenex.mobile.soltafen.presentation.model.SoltaFenModel
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenFooterViewModel

/**
 * Footer row of the press reader page; binds the footer view model as the layout's viewModel.
 */
class SoltaFenFooterViewHolder(val model: SoltaFenModel, val binding: SoltafenViewholderFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SoltaFenFooterViewModel) {
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}
