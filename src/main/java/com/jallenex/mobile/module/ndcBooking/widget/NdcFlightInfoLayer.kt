/*
 * Shows flight info rows in a vertical RecyclerView. setViewModel builds a FlightInfoAdapter over
 * the given item's itemViewModelList, stores that adapter back on the item, and attaches it to
 * this view.
 */
package com.jallenex.mobile.module.ndcBooking.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FlightInfoAdapter
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightInfoLayerItem

class NdcFlightInfoLayer : RecyclerView {

    private lateinit var mFlightInfoLayerAdapter: FlightInfoAdapter
    private lateinit var mFlightInfoLayerViewModel: FlightInfoLayerItem

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here, so every creation path gets a LinearLayoutManager.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayoutManager(context)
    }

    private fun initLayoutManager(context: Context) {
        // init layout manager
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call builds a new adapter and replaces the previous one on both this view and the item.
     */
    fun setViewModel(viewModel: FlightInfoLayerItem) {
        this.mFlightInfoLayerViewModel = viewModel

        // init flight list adapter
        this.mFlightInfoLayerAdapter = FlightInfoAdapter(
            context,
            mFlightInfoLayerViewModel.itemViewModelList
        )
        this.mFlightInfoLayerViewModel.flightInfoLayerLayerAdapter = this.mFlightInfoLayerAdapter
        adapter = mFlightInfoLayerAdapter
    }

}
