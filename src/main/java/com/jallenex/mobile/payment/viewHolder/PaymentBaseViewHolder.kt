/*
 * Base class for the payment list's RecyclerView holders. Subclasses implement bind to attach an
 * item view model and a selection callback, and they can collapse or restore a child view through
 * setLayoutVisible.
 */
package com.jallenex.mobile.payment.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback

abstract class PaymentBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T : TellaTroItem> bind(itemViewModel: T, clickedCallBack: SelectionCallback)

    /**
     * Hiding sets both dimensions to 0 rather than changing visibility. Showing always restores
     * wrap-content height and match-parent width, whatever the original sizes were. A view without
     * layout params is left untouched.
     */
    fun <T : View> setLayoutVisible(layoutForUpdate: T, isVisible: Boolean) {
        val layoutParams = layoutForUpdate.layoutParams
        layoutParams?.let {
            if (isVisible) {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                it.height = 0
                it.width = 0
            }
            // Reassigning the params makes the view request a new layout, so the size change takes
            // effect.
            layoutForUpdate.layoutParams = it
        }
    }
}
