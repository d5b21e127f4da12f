/*
 * Shows passenger rows in a vertical RecyclerView. setViewModel builds a PaxListAdapter over the
 * view model's itemViewModelList, stores it on the view model and attaches it here.
 */
package com.jallenex.mobile.module.ndcBooking.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PaxListAdapter
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.PaxListLayerViewModel

class NdcPaxListLayer : RecyclerView {

    /**
     * Public and lateinit: reading it before setViewModel throws.
     */
    lateinit var mPaxListLayerViewModel: PaxListLayerViewModel
    private lateinit var mPaxListLayerAdapter: PaxListAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor path reaches here, so a LinearLayoutManager is always set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayoutManager(context)
    }

    private fun initLayoutManager(context: Context) {
        // init layout manager
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call creates a fresh adapter and replaces the one on both this view and the view model.
     */
    fun setViewModel(viewModel: PaxListLayerViewModel) {
        this.mPaxListLayerViewModel = viewModel

        // init pax list adapter
        this.mPaxListLayerAdapter = PaxListAdapter(
            context,
            mPaxListLayerViewModel.itemViewModelList
        )
        this.mPaxListLayerViewModel.paxListLayerLayerAdapter = this.mPaxListLayerAdapter
        adapter = mPaxListLayerAdapter
    }

}
