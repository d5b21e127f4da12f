/*
 * Base class for RecyclerView holders. A subclass receives any DividerListItem and must check the
 * item's concrete type itself.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ndcitems.DividerListItem

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T : DividerListItem> bindViewModel(itemViewModel: T)
}
