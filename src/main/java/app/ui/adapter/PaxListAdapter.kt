/*
 * Renders a DividerListItem list in a RecyclerView where each item's getLayoutID value is both its
 * view type and the layout inflated for it, with NdcViewHolderFactory choosing the holder class.
 * Before binding, each item is given its adapter position.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ndc.viewholder.NdcViewHolderFactory
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class PaxListAdapter() : RecyclerView.Adapter<ItemViewHolder>() {

    private lateinit var mInflater: LayoutInflater
    private lateinit var mPaxListItemViewModelList: List<DividerListItem>
    private lateinit var mViewHolderFactory: NdcViewHolderFactory

    constructor(context: Context, data: List<DividerListItem>) : this() {
        mInflater = LayoutInflater.from(context)
        mPaxListItemViewModelList = data
        mViewHolderFactory = NdcViewHolderFactory()
    }

    /**
     * Throws if the factory returns no holder for the layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(viewType, null)
        return mViewHolderFactory.createViewHolder(viewType, view)!!
    }

    /**
     * A position outside the list binds nothing, and getItemViewType falls back to 0 for the same
     * case.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        mPaxListItemViewModelList.getOrNull(position)?.run {
            this.setItemPosition(position)
            holder.bindViewModel(this)
        }
    }

    override fun getItemCount(): Int {
        return mPaxListItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mPaxListItemViewModelList.getOrNull(position)?.getLayoutID() ?: 0
    }
}
