package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.content.Context
import android.view.ViewGroup
import bottomsheet.PageItemViewHolderFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder

/**
 * Binds page-item view models to holders from a PageItemViewHolderFactory and inflates each view
 * type as a layout resource, in the same way as PageItemAdapter.
 */
class SimplePageItemAdapter (context: Context) : MultipleItemAdapter(context, PageItemViewHolderFactory()) {

    override fun onBindViewHolder(holderItem: BaseItemViewHolder, position: Int) {
        // Positions with no matching view model are left unbound instead of raising an index
        // error.
        mBasePageItemViewModelList.getOrNull(position)
            ?.let { holderItem.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // The view type doubles as the layout resource, and the factory picks the holder class
        // from that same value.
        val view = inflater.inflate(viewType, parent, false)
        return mTypeFactory.createPageItemViewHolder(viewType, view)
    }
}
