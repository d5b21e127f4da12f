/*
 * Recycler row for a primary carousel publication that keeps the last bound view model in
 * viewModel. It fails fast when the layout does not declare a viewModel variable.
 */
package com.jallenex.mobile.uicomponent.soltafen.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel

import java.util.Locale


open class CarouselPublicationPrimaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CarouselPublicationPrimaryViewModel

    fun bind(viewModel: CarouselPublicationPrimaryViewModel) {
        this.viewModel = viewModel
        // setVariable returns false when the layout has no variable with this id.
        val variableBinds = binding.setVariable(BR.viewModel, viewModel)
        if (variableBinds) {
            binding.executePendingBindings()
        } else {
            // error throws IllegalStateException naming the binding, so a misnamed variable
            // crashes on the first bind.
            error(String.format(Locale.US,"Binding %s viewModel variable name should be 'viewModel'",binding))
        }
    }
}
