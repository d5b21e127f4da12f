/*
 * Flattens a SoltaFenModel into one RecyclerView list: an optional header view model, then every
 * section entry, then an optional footer view model. Each entry's class picks a view-type
 * constant, onCreateViewHolder turns that constant into a layout and holder, and onBindViewHolder
 * casts the entry at the same position back to the view model that holder expects. The
 * constructor's model goes only to the header and footer holders, while setData fills the list
 * itself. The list starts empty, so nothing shows until setData runs.
 */
package com.jallenex.mobile.soltafen.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.soltafen.presentation.databinding.SoltafenViewholderFooterBinding
import com.jallenex.mobile.soltafen.presentation.model.SoltaFenModel
import com.jallenex.mobile.soltafen.presentation.viewHolder.SoltaFenFooterViewHolder
import com.jallenex.mobile.soltafen.presentation.viewHolder.SoltaFenHeaderViewHolder
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenFooterViewModel
import com.jallenex.mobile.soltafen.presentation.viewModel.SoltaFenHeaderViewModel
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.soltafen.view.CarouselPublicationPrimaryViewHolder
import com.jallenex.mobile.uicomponent.soltafen.view.CarouselPublicationSecondaryViewHolder
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationPrimaryViewModel
import com.jallenex.mobile.uicomponent.soltafen.viewmodel.CarouselPublicationSecondaryViewModel

import tracking.TealiumTracker

import java.util.Objects

class SoltaFenDataBindingAdapter(val model: SoltaFenModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_FOOTER = 2
        const val VIEW_TYPE_CAROUSEL = 3
        const val VIEW_TYPE_LARGE_CAROUSEL = 4
    }

    /**
     * Mixed view models, where an index here is the adapter position; nothing clears it, so
     * entries pile up across setData calls.
     */
    private val data = arrayListOf<Any>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for an out-of-range position, which falls to the else branch as
        // VIEW_TYPE_CAROUSEL.
        val item = data.getOrNull(position)
        // Every entry that is not a header, footer or primary carousel view model counts as a
        // secondary carousel, so onBindViewHolder will cast it to
        // CarouselPublicationSecondaryViewModel and a section entry of any other class fails
        // there.
        return when (item) {
            is SoltaFenHeaderViewModel -> VIEW_TYPE_HEADER
            is SoltaFenFooterViewModel -> VIEW_TYPE_FOOTER
            is CarouselPublicationPrimaryViewModel -> VIEW_TYPE_LARGE_CAROUSEL
            else -> VIEW_TYPE_CAROUSEL
        }
    }

    @SuppressLint("KotlinListGet")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class came from getItemViewType for this same position, so each cast matches
        // its entry; a holder of any other class is left unbound.
        when (holder) {
            is SoltaFenHeaderViewHolder -> {
                val viewModel = data[position] as SoltaFenHeaderViewModel
                holder.bind(viewModel)
            }
            is SoltaFenFooterViewHolder -> {
                val viewModel = data[position] as SoltaFenFooterViewModel
                holder.bind(viewModel)
            }
            is CarouselPublicationPrimaryViewHolder -> {
                val viewModel = data[position] as CarouselPublicationPrimaryViewModel
                holder.bind(viewModel)
            }
            is CarouselPublicationSecondaryViewHolder -> {
                val viewModel = data[position] as CarouselPublicationSecondaryViewModel
                holder.bind(viewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_header,
                    parent,
                    false
                )
                // The header holder also receives the adapter's model, not only the binding.
                SoltaFenHeaderViewHolder(
                    model,
                    view
                )
            }
            VIEW_TYPE_FOOTER -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_footer,
                    parent,
                    false
                )
                // The footer layout must generate SoltafenViewholderFooterBinding, or this cast
                // fails at inflation time.
                SoltaFenFooterViewHolder(
                    model,
                    view as SoltafenViewholderFooterBinding
                )
            }
            VIEW_TYPE_CAROUSEL -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_carousel_publication_secondary,
                    parent,
                    false
                )
                CarouselPublicationSecondaryViewHolder(
                    Objects.requireNonNull(
                        view
                    )
                )
            }
            VIEW_TYPE_LARGE_CAROUSEL -> {
                val view = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_carousel_publication_primary,
                    parent,
                    false
                )
                CarouselPublicationPrimaryViewHolder(
                    Objects.requireNonNull(
                        view
                    )
                )
            }
            else -> {
                // An unknown type is reported to the tracker and yields null, which the trailing
                // !! turns into a NullPointerException.
                TealiumTracker.unsupportedViewType()
                null
            }
        }!!
    }

    /**
     * Appends the header, then all sections, then the footer, skipping a null header or footer; a
     * header, three sections and no footer give positions 0 to 3 with the header at 0.
     * notifyDataSetChanged redraws every row because no finer change is tracked.
     */
    fun setData(data: SoltaFenModel) {
        data.headerViewModel?.let {
            this.data.add(it)
        }
        this.data.addAll(data.sectionsViewModel)
        data.footerViewModel?.let {
            this.data.add(it)
        }
        notifyDataSetChanged()
    }
}
