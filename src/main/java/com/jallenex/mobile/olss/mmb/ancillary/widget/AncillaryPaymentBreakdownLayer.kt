/*
 * Shows payment breakdown items as a vertical list. All three constructors end in the
 * three-argument one, which installs a LinearLayoutManager. setViewModel then builds a
 * PaymentBreakdownAdapter over the view model's item list, gives that adapter back to the view
 * model, and attaches it. The view model and this view then share one adapter instance.
 */
package com.jallenex.mobile.olss.mmb.ancillary.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.mmb.ancillary.adapter.PaymentBreakdownAdapter
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaymentBreakdownViewModel

class AncillaryPaymentBreakdownLayer : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun initLayoutManager(context: Context) {
        layoutManager = LinearLayoutManager(context)
    }

    private lateinit var mPaymentBreakdownLayerAdapter: PaymentBreakdownAdapter
    private lateinit var mPaymentBreakdownLayerViewModel: PaymentBreakdownViewModel

    /**
     * The lateinit fields are set only here, so setViewModel must run before anything reads them;
     * each call replaces the previous adapter.
     */
    fun setViewModel(viewModel: PaymentBreakdownViewModel) {
        mPaymentBreakdownLayerViewModel = viewModel
        mPaymentBreakdownLayerAdapter =
            PaymentBreakdownAdapter(context, mPaymentBreakdownLayerViewModel.mItemViewModelList)
        mPaymentBreakdownLayerViewModel.mPaymentBreakdownLayerAdapter = mPaymentBreakdownLayerAdapter
        adapter = mPaymentBreakdownLayerAdapter
    }
}
