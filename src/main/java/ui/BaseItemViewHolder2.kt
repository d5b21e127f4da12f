package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.LayoutItem

/**
 * base ViewHolder; subclasses bind their item view model in [bind]
 */
abstract class BaseItemViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called with any LayoutItem; each subclass checks the type and ignores items it does not
     * handle.
     */
    abstract fun <T : LayoutItem> bind(itemViewModel: T)
}
