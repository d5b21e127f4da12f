/*
 * Binds page-item view models from the inherited list to holders made by a
 * PageItemViewHolderFactory. Each view type is the layout resource to inflate.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.content.Context
import android.view.ViewGroup
import bottomsheet.PageItemViewHolderFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder

class PageItemAdapter (context: Context) : MultipleItemAdapter(context, PageItemViewHolderFactory()) {

    override fun onBindViewHolder(holderItem: BaseItemViewHolder, position: Int) {
        // A position outside the list is skipped without binding instead of throwing.
        mBasePageItemViewModelList.getOrNull(position)
            ?.let { holderItem.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // viewType is a layout id, so it is inflated directly and also passed to the factory to
        // choose the holder class.
        val view = inflater.inflate(viewType, parent, false)
        return mTypeFactory.createPageItemViewHolder(viewType, view)
    }
}
