/*
 * Turns a view inflated from a layout into its view holder; type is that layout's resource ID.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.factory

import android.view.View
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder

interface IPageItemTypeFactory {
    fun createPageItemViewHolder(type: Int, itemView: View): BaseItemViewHolder
}
