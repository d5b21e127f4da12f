/*
 * Shows a payment breakdown as a RecyclerView list of LayoutItems, using each item's layout id as
 * its view type. getItemViewType reads that id. onCreateViewHolder inflates the layout, and
 * createViewHolder maps the id to a holder class. onBindViewHolder writes the position into the
 * item before binding. The adapter must be built with the context-and-data constructor, because
 * both lateinit fields are set only there.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.LayoutItem
import ui.BaseItemViewHolder2
import ui.ChargesFeeViewHolder
import ui.DividerViewHolder
import ui.PriceSummaryViewHolder
import ui.SimpleItemViewHolder
import viewholder.SurchargeViewHolder
import app.viewholder2.AmountViewHolder
import ancillary.ui.DividerItem
import ancillary.ui.FareSummaryItem
import ancillary.ui.HeaderTitleItem
import ancillary.ui.PaymentBreakdownItem
import ancillary.ui.SurchargeItem
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaidAmountViewModel

class PaymentBreakdownAdapter() : RecyclerView.Adapter<BaseItemViewHolder2>() {
    /**
     * Set only in the secondary constructor; it inflates each view type as a layout.
     */
    private lateinit var mInflater: LayoutInflater
    /**
     * Items supply their own layout id and receive their list position before each bind.
     */
    private lateinit var mPaymentBreakdownItemViewModelList: List<LayoutItem>
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives 0 instead of throwing.
        return mPaymentBreakdownItemViewModelList.getOrNull(position)
            ?.getLayoutID() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder2 {
        val view = mInflater.inflate(viewType, parent, false)
        return createViewHolder(viewType, view)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder2, position: Int) {
        mPaymentBreakdownItemViewModelList.getOrNull(position)
            ?.also {
                // Position is written before bind so the holder reads the current index; recycled
                // items get it refreshed on every bind.
                it.setItemPosition(position)
                holder.bind(it)
            }
    }

    override fun getItemCount() = mPaymentBreakdownItemViewModelList.size

    /**
     * Several layouts can share one holder. Both divider styles map to DividerViewHolder, and the
     * four fare-summary layouts map to PriceSummaryViewHolder.
     */
    fun createViewHolder(type: Int, itemView: View): BaseItemViewHolder2 {
        return when {
            type == HeaderTitleItem.getLayoutId() -> {
                SimpleItemViewHolder(itemView)
            }
            type == DividerItem.getLayoutDottedId()
                    || type == DividerItem.getLayoutSolidId() -> {
                DividerViewHolder(itemView)
            }
            type == FareSummaryItem.getBookingTotalLayoutId()
                    || type == FareSummaryItem.getPaxTotalLayoutId()
                    || type == FareSummaryItem.getSubTotalLayoutId()
                    || type == FareSummaryItem.getChargeLayoutId() -> {
                PriceSummaryViewHolder(itemView)
            }
            type == PaidAmountViewModel.getLayoutId() -> {
                AmountViewHolder(itemView)
            }
            type == SurchargeItem.getLayoutId() -> {
                SurchargeViewHolder(itemView)
            }
            type == PaymentBreakdownItem.getLayoutId() -> {
                ChargesFeeViewHolder(itemView)
            }
            else -> {
                // Any layout id without a branch throws IllegalStateException, so each new item
                // type needs a case here.
                error("Unknown view type: $type")
            }
        }
    }

    /**
     * Builds the inflater from the context and keeps the given list as it is.
     */
    constructor(context: Context, data: List<LayoutItem>) : this() {
        mInflater = LayoutInflater.from(context)
        mPaymentBreakdownItemViewModelList = data
    }
}
