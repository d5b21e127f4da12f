/*
 * Lists DividerListItem entries in a RecyclerView, using each entry's layout id as its view type;
 * holders come from NdcViewHolderFactory and receive the entry after its position is set on it.
 * The list passed to the constructor is held directly, so later changes to it appear only after
 * the adapter is notified.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ndc.viewholder.NdcViewHolderFactory
import app.ui.ndcitems.DividerListItem
import viewholder.ItemViewHolder

class PaymentBreakdownAdapter() :
    RecyclerView.Adapter<ItemViewHolder>() {

    private lateinit var mInflater: LayoutInflater
    private lateinit var mPaymentBreakdownItemViewModelList: List<DividerListItem>
    private lateinit var mViewHolderFactory: NdcViewHolderFactory

    constructor(context: Context, data: List<DividerListItem>) : this() {
        mInflater = LayoutInflater.from(context)
        mPaymentBreakdownItemViewModelList = data
        mViewHolderFactory = NdcViewHolderFactory()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating against parent without attaching applies the parent's layout params and leaves
        // attaching to RecyclerView.
        val view = mInflater.inflate(viewType, parent, false)
        return mViewHolderFactory.createViewHolder(viewType, view)!!
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        mPaymentBreakdownItemViewModelList.getOrNull(position)?.run {
            this.setItemPosition(position)
            holder.bindViewModel(this)
        }
    }

    override fun getItemCount(): Int {
        return mPaymentBreakdownItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mPaymentBreakdownItemViewModelList.getOrNull(position)?.getLayoutID() ?: 0
    }
}
