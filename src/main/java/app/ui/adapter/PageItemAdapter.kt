/*
 * Drives a RecyclerView of ItemLayout page items whose layout ids double as view types. Holders
 * come from NdcViewHolderFactory along with a selection callback, and each item is bound together
 * with a shared RecycledViewPool. The adapter can also find the first payment-method layer item
 * and scroll the given LinearLayoutManager to it, so all fields must be set by the secondary
 * constructor before use.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ndc.viewholder.NdcViewHolderFactory
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.PageItemViewHolder
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel
import com.jallenex.mobile.payment.activity.SelectionCallback

class PageItemAdapter() :
    RecyclerView.Adapter<PageItemViewHolder>() {

    lateinit var inflater: LayoutInflater
    /**
     * Passed into every holder the factory creates.
     */
    lateinit var mCallBack: SelectionCallback
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Handed to each holder on bind, so all holders share the same pool instance.
     */
    lateinit var mRecycledViewPool: RecyclerView.RecycledViewPool
    private var mBasePageItemViewModelList: MutableList<ItemLayout> = ArrayList()
    private lateinit var mContext: Context
    private lateinit var mTypeFactory: NdcViewHolderFactory

    constructor(
        context: Context, data: MutableList<ItemLayout>,
        viewPool: RecyclerView.RecycledViewPool,
        layoutManager: LinearLayoutManager,
        callback: SelectionCallback
    ) : this() {
        mContext = context
        mTypeFactory = NdcViewHolderFactory()
        mBasePageItemViewModelList = data
        mRecycledViewPool = viewPool
        mLayoutManager = layoutManager
        inflater = LayoutInflater.from(context)
        mCallBack = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageItemViewHolder {
        val view = inflater.inflate(viewType, null)
        // The non-null assertion throws if the factory has no page item holder for this layout id.
        return mTypeFactory.createPageItemViewHolder(viewType, view, mCallBack)!!
    }

    override fun getItemCount(): Int {
        return mBasePageItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mBasePageItemViewModelList.getOrNull(position)?.layoutID ?: 0
    }

    /**
     * Returns the index of the first NdcPaymentMethodLayerViewModel, or NO_POSITION (-1) when
     * there is none; for items [A, B, payment, payment] it returns 2.
     */
    fun indexOfFirstSpecialItem(): Int {
        mBasePageItemViewModelList.forEachIndexed { index, item ->
            if (item is NdcPaymentMethodLayerViewModel) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun onBindViewHolder(holderPageItem: PageItemViewHolder, position: Int) {
        mBasePageItemViewModelList.getOrNull(position)?.run {
            holderPageItem.bind(this, mRecycledViewPool)
        }
    }

    /**
     * Negates offset so the found item's start sits that far before the list's start edge; offset
     * 40 with the item at index 2 scrolls to position 2 with offset -40.
     */
    fun scrollToPageWithOffset(offset: Int) {
        mLayoutManager.scrollToPositionWithOffset(indexOfFirstSpecialItem(), 0 - offset)
    }
}
