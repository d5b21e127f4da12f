/*
 * Supplies the rows of the list view, one per CxListViewItemViewModel. onCreateViewHolder inflates
 * and data-binds each row. onBindViewHolder stores the row index on the model, attaches the
 * lifecycle owner so the model's LiveData updates the row, and wires row clicks to
 * handleItemClick. A click first calls the shared dismiss listener when the item asks for
 * auto-dismiss, then the item's own listener.
 */
package com.jallenex.mobile.uicomponent.cxListView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.ItemListViewContentBinding

class CxListViewContentAdapter(
    private val owner: LifecycleOwner,
    private val items: List<CxListViewItemViewModel>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set by CxListView.setContentList after construction; when null, clicks only reach the item's
     * own listener.
     */
    var mItemDismissListener: CxListView.ItemClickListener? = null

    // Item's view holder
    class ContentViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Attaches the generated binding to the inflated row view, so every ContentViewHolder has
         * one.
         */
        var binding: ItemListViewContentBinding? = DataBindingUtil.bind(itemView)
        fun applyData(viewModel: CxListViewItemViewModel) {
            binding?.viewModel = viewModel
        }
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            0
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getOrNull leaves the holder untouched for an out-of-range position instead of throwing.
        items.getOrNull(position)?.let { item ->
            item.itemPosition = position
            if (holder is ContentViewHolder) {
                // Without a lifecycle owner, later changes to the model's LiveData would not
                // refresh the row.
                holder.binding?.lifecycleOwner = owner
                // Replaced on each bind, so a recycled holder reports the model and position from
                // its latest bind.
                holder.binding?.ctvItemViewContainer?.setOnClickListener {
                    handleItemClick(item,this,holder,position,it)
                }
                holder.applyData(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ContentViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_list_view_content, parent, false)
        )
    }

    companion object {
        /**
         * Both listeners get the row's root view and the position captured at bind time. Example:
         * with autoDismissSheet true, clicking row 2 calls the dismiss listener with 2, then the
         * item's listener with 2.
         */
        private fun handleItemClick(
            model: CxListViewItemViewModel,
            adapter: CxListViewContentAdapter,
            holder: ViewHolder,
            position: Int,
            it: View
        ) {
                // Auto dismiss the sheet
                if (model.autoDismissSheet) {
                    adapter.mItemDismissListener?.onClick(
                        (holder as ContentViewHolder).binding?.root,
                        position
                    )
                }
                model.mItemClickListener?.onClick(
                    (holder as ContentViewHolder).binding?.root,
                    position
                )
        }
    }
}
