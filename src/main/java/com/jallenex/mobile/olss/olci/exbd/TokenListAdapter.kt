/*
 * RecyclerView adapter where each BottomSheetItem chooses its own layout and fills it. The item's
 * layout id is used as the view type, so onCreateViewHolder inflates that layout through data
 * binding. onBindViewHolder then passes the binding and the click callback to the item's bind.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.bottomsheet.BottomSheetItem

class TokenListAdapter(
    private var context: Context?,
    private val items: List<BottomSheetItem>,
    private val onItemClicked: (item: BottomSheetItem) -> Unit,
) :
    RecyclerView.Adapter<TokenListAdapter.TokenViewHolder>() {

    /**
     * Holds only the binding, and the item does all of the view setup.
     */
    class TokenViewHolder(val itemViewBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        // A position outside the list gives view type 0.
        return item?.getLayoutId() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        return TokenViewHolder(
            DataBindingUtil
                .inflate(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                ) as ViewDataBinding
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val item = items.getOrNull(position)
        // Pending bindings run before the item binds its own data.
        holder.itemViewBinding.executePendingBindings()
        item?.bind(holder.itemViewBinding, onItemClicked)
    }
}
