/*
 * Shows payment breakdown rows in a vertical RecyclerView. setViewModel wraps the view model's
 * itemViewModelList in a PaymentBreakdownAdapter, stores that adapter on the view model and
 * attaches it. Until setViewModel runs, the view has a layout manager but no adapter.
 */
package com.jallenex.mobile.module.ndcBooking.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PaymentBreakdownAdapter
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.PaymentBreakdownLayerViewModel

class NdcPaymentBreakdownLayer : RecyclerView {

    private lateinit var mPaymentBreakdownLayerAdapter: PaymentBreakdownAdapter
    private lateinit var mPaymentBreakdownLayerViewModel: PaymentBreakdownLayerViewModel

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors delegate here, so each gets the LinearLayoutManager.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayoutManager(context)
    }

    private fun initLayoutManager(context: Context) {
        // init layout manager
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Calling this again builds a new adapter and overwrites the previous one on this view and on
     * the view model.
     */
    fun setViewModel(viewModel: PaymentBreakdownLayerViewModel) {
        this.mPaymentBreakdownLayerViewModel = viewModel

        // init payment breakdown list adapter
        this.mPaymentBreakdownLayerAdapter = PaymentBreakdownAdapter(
            context,
            mPaymentBreakdownLayerViewModel.itemViewModelList
        )
        // Stored on the view model before being attached to this view.
        this.mPaymentBreakdownLayerViewModel.paymentBreakdownLayerAdapter = this.mPaymentBreakdownLayerAdapter
        adapter = mPaymentBreakdownLayerAdapter
    }

    companion object {

    }

}
