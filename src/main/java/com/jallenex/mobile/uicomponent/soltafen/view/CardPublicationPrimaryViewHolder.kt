/*
 * Recycler row that hands a CardPublicationViewModel to its layout's binding variable named
 * viewModel.
 */
package com.jallenex.mobile.uicomponent.soltafen.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CardPublicationViewModel

class CardPublicationPrimaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: CardPublicationViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the new values at once so that a recycled row never shows the previous item's
        // data when it is measured.
        binding.executePendingBindings()
    }
}
