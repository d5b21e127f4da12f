/*
 * Feeds a RecyclerView from a list of DividerListItem, one row per entry, where getLayoutID gives
 * both the view type and the layout to inflate, and NdcViewHolderFactory builds the holder for it.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ndc.viewholder.NdcViewHolderFactory
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class RemarkListAdapter() :
    RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Set only by the secondary constructor; an adapter built with the empty constructor throws on
     * first access.
     */
    private lateinit var mInflater: LayoutInflater
    private lateinit var mRemarkListItemViewModelList: List<DividerListItem>
    private lateinit var mViewHolderFactory: NdcViewHolderFactory

    constructor(context: Context, data: List<DividerListItem>) : this() {
        mInflater = LayoutInflater.from(context)
        mRemarkListItemViewModelList = data
        mViewHolderFactory = NdcViewHolderFactory()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(viewType, parent, false)
        return mViewHolderFactory.createViewHolder(viewType, view)!!
    }

    /**
     * Records the position on the item first, then binds it; an out-of-range position leaves the
     * holder untouched.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        mRemarkListItemViewModelList.getOrNull(position)?.run {
            this.setItemPosition(position)
            holder.bindViewModel(this)
        }
    }

    override fun getItemCount(): Int {
        return mRemarkListItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mRemarkListItemViewModelList.getOrNull(position)?.getLayoutID() ?: 0
    }
}
