/*
 * Holds the state for the payment breakdown layer: an item list, an adapter and a stored lifecycle
 * owner, plus a view type that starts as NORMAL_EXPANDABLE and a collapsed flag.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import app.ui.adapter.PaymentBreakdownAdapter
import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleBindable
import cn.ixtafen.cxmobile.R
import java.util.ArrayList
import app.ui.ndcitems.DividerListItem

class PaymentBreakdownLayerViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication), LifecycleBindable, ItemLayout {
    /**
     * Starts empty, and no method here adds to it.
     */
    val itemViewModelList: MutableList<DividerListItem> =
        ArrayList<DividerListItem>()
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var paymentBreakdownLayerAdapter: PaymentBreakdownAdapter
    private var viewType: PaymentBreakdownViewType =
        PaymentBreakdownViewType.NORMAL_EXPANDABLE
    private var isExpand = false
    private var paymentBreakdownLayerListener: PaymentBreakdownLayerListener? =
        null
    /**
     * Returns the same companion layout id for every instance, whatever viewType holds.
     */
    override val layoutID: Int get() {
        return layoutId
    }

    /**
     * Stores the owner only; the items in the list are not given it here.
     */
    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    interface PaymentBreakdownLayerListener {}
    enum class PaymentBreakdownViewType {
        NORMAL_EXPANDABLE, SUMMARY_NOT_EXPANDABLE, FIXED_SHOW_DETAILS
    }

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId: Int = R.layout.layout_ndc_payment_breakdown_layer
    }
}
