/*
 * Secondary carousel row that works like the primary one: it stores the bound view model and
 * checks that the layout accepts a viewModel variable.
 */
package com.jallenex.mobile.uicomponent.soltafen.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.uicomponent.BR
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel

import java.util.Locale


open class CarouselPublicationSecondaryViewHolder(var binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in bind; any access before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CarouselPublicationSecondaryViewModel

    fun bind(viewModel: CarouselPublicationSecondaryViewModel) {
        this.viewModel = viewModel
        // A false result means the layout declares no viewModel variable, which leads to the error
        // branch below.
        val variableBinds = binding.setVariable(BR.viewModel, viewModel)
        if (variableBinds) {
            binding.executePendingBindings()
        } else {
            // Throws IllegalStateException, so a wrongly named layout variable shows up on the
            // first bind.
            error(String.format(Locale.US,"Binding %s viewModel variable name should be 'viewModel'",binding))
        }
    }
}
