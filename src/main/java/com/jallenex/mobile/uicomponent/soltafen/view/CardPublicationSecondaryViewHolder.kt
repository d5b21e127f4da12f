/*
 * Recycler row with the same binding as the primary card holder: it pushes a
 * CardPublicationViewModel into the layout's viewModel variable.
 */
package com.jallenex.mobile.uicomponent.soltafen.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel

class CardPublicationSecondaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: CardPublicationViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        // Runs the pending binding now rather than on the next frame, so the row's values are
        // current before RecyclerView lays it out.
        binding.executePendingBindings()
    }
}
