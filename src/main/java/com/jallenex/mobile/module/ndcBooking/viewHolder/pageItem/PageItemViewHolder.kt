/*
 * Abstract base for page-item rows, each binding only the ItemLayout subtype it expects, with an
 * optional shared pool.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout

abstract class PageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?)
}
