/*
 * Shows a list of DividerListItem view models in a RecyclerView, using each item's layout id as
 * its view type. getItemViewType reports that id, onCreateViewHolder inflates the same id and asks
 * NdcViewHolderFactory for the matching holder, and onBindViewHolder hands the item to that
 * holder. The list is kept by reference, not copied.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ndc.viewholder.NdcViewHolderFactory
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class FlightInfoAdapter() : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Only the secondary constructor sets these three fields, so an adapter built through the
     * empty constructor throws on its first callback.
     */
    private lateinit var mInflater: LayoutInflater
    private lateinit var mFlightInfoItemViewModelList: List<DividerListItem>
    private lateinit var mViewHolderFactory: NdcViewHolderFactory

    constructor(context: Context, data: List<DividerListItem>) : this() {
        mInflater = LayoutInflater.from(context)
        mFlightInfoItemViewModelList = data
        mViewHolderFactory = NdcViewHolderFactory()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = mInflater.inflate(viewType, null)
        return mViewHolderFactory.createViewHolder(viewType, view)!!
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        mFlightInfoItemViewModelList.getOrNull(position)?.run {
            this.setItemPosition(position)
            holder.bindViewModel(this)
        }
    }

    override fun getItemCount(): Int {
        return mFlightInfoItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mFlightInfoItemViewModelList.getOrNull(position)?.getLayoutID() ?: 0
    }
}
