/*
 * Feeds a list of item view models to a RecyclerView, using each model's layout resource ID as its
 * view type. getItemViewType reports that ID, and onCreateViewHolder inflates it and hands the
 * view to the type factory. onBindViewHolder then passes the model and the shared view pool to the
 * holder. setData swaps the list and tells the RecyclerView to redraw.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class MultipleItemAdapter() : RecyclerView.Adapter<BaseItemViewHolder>() {
    lateinit var inflater: LayoutInflater
    lateinit var mContext: Context
    lateinit var mTypeFactory: IPageItemTypeFactory
    var mBasePageItemViewModelList: List<BasePageItemViewModel> = emptyList()
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Set only when a non-null pool reaches the main constructor; binding checks isInitialized
     * first because reading it unset would throw.
     */
    private lateinit var mRecycledViewPool: RecyclerView.RecycledViewPool

    constructor(
        context: Context,
        pageItemViewModels: List<BasePageItemViewModel>,
        itemTypeFactory: IPageItemTypeFactory,
        viewPool: RecyclerView.RecycledViewPool?,
        layoutManager: LinearLayoutManager?
    ): this() {
        mContext = context
        mTypeFactory = itemTypeFactory
        mBasePageItemViewModelList = pageItemViewModels
        viewPool?.let { mRecycledViewPool = it }
        layoutManager?.let { mLayoutManager = it }
        inflater = LayoutInflater.from(context)
    }

    /**
     * Starts with an empty list and no pool or layout manager, so the base onBindViewHolder binds
     * no rows for adapters built this way.
     */
    constructor(
        context: Context,
        itemTypeFactory: IPageItemTypeFactory,
    ): this(context, arrayListOf(), itemTypeFactory, null, null) {
        mContext = context
        mTypeFactory = itemTypeFactory
    }

    constructor(
        context: Context,
        itemTypeFactory: IPageItemTypeFactory,
        viewPool: RecyclerView.RecycledViewPool,
        layoutManager: LinearLayoutManager
    ): this(context, arrayListOf(), itemTypeFactory, viewPool, layoutManager)

    override fun getItemCount(): Int {
        return mBasePageItemViewModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields -1 instead of throwing.
        val viewModel = mBasePageItemViewModelList.getOrNull(position) ?: return -1
        return viewModel.getLayoutID()
    }

    override fun onBindViewHolder(holderItem: BaseItemViewHolder, position: Int) {
        // Binding is skipped entirely when no pool was supplied.
        if (!::mRecycledViewPool.isInitialized) {
            return
        }

        val itemViewModel = mBasePageItemViewModelList.getOrNull(position) ?: return
        holderItem.bind(itemViewModel, mRecycledViewPool)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // viewType is a layout ID here, so the factory receives the view inflated from the same
        // layout its model reported.
        val view = inflater.inflate(viewType, parent, false)
        return mTypeFactory.createPageItemViewHolder(viewType, view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(pageItemViewModels: List<BasePageItemViewModel>, useNotifyItemRangeChanged: Boolean = false) {
        mBasePageItemViewModelList = pageItemViewModels
        // With the flag, only positions 0 to size-1 are reported as changed, e.g. a new list of 5
        // items refreshes positions 0-4 and signals no inserts or removals; otherwise every row is
        // rebound.
        if (useNotifyItemRangeChanged) {
            notifyItemRangeChanged(0, pageItemViewModels.size)
        } else {
            notifyDataSetChanged()
        }
    }
}
