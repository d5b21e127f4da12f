/*
 * Maps a view type, which is a layout resource id, to the view holder that binds that layout, for
 * two kinds of screen content: createViewHolder for row items and createPageItemViewHolder for
 * page layers. Several layouts share one holder class, and any type without a match yields null,
 * so callers must handle a missing holder. The selection callback is used only by the payment
 * method layer.
 */
package app.ndc.viewholder

import app.viewholder2.AmountViewHolder as PaidAmountViewHolder
import android.view.View
import app.booking.viewholder.FareSummaryViewHolder
import app.booking.viewholder.LifecycleBindingViewHolder
import app.booking.viewholder.PaymentBreakdownViewHolder
import app.ndc.tellatro.NdcTellaTroItemViewModel
import app.ui.ndcitems.HeaderTitleViewModel
import app.viewholder.MealItemViewHolder
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.BindableItemViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.ContentItemViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.DetailItemViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.FlightInfoViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.NdcPageDetailViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.NdcPagePriceViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.NdcPaxListViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.NdcPaymentBreakdownViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.NdcPaymentMethodViewHolder
import com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem.PageItemViewHolder
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaidAmountViewModel
import com.jallenex.mobile.payment.activity.SelectionCallback
import ui.holder.PaxItemViewHolder
import viewholder.AmountViewHolder
import viewholder.BindingViewHolder2
import viewholder.ChargesViewHolder
import viewholder.ItemViewHolder
import viewholder.LineStyleViewHolder
import viewholder2.DataBindingViewHolder

class NdcViewHolderFactory {
    /**
     * Checks run top to bottom and the first match wins, so if a view model's layout id equals a
     * later R.layout id, the earlier branch decides the holder.
     */
    fun createViewHolder(type: Int, itemView: View): ItemViewHolder? {
        if (type == HeaderTitleViewModel.getLayoutId()) {
            return BindingViewHolder2(itemView)
        }
        // Both divider layouts share LineStyleViewHolder.
        if (type == R.layout.layout_ndc_divider_item || type == R.layout.layout_ndc_solid_divider_item) {
            return LineStyleViewHolder(itemView)
        }
        if (type == R.layout.layout_ndc_pax_item) {
            return PaxItemViewHolder(itemView)
        }
        // Flight rows use the plain data binding holder, not the FlightInfoViewHolder used for the
        // flight info page layer.
        if (type == R.layout.layout_ndc_flight_item) {
            return DataBindingViewHolder(itemView)
        }
        // All four breakdown rows, booking total, pax total, sub total and detail, are bound by
        // FareSummaryViewHolder.
        if (type == R.layout.layout_ndc_payment_breakdown_booking_total_item || type == R.layout.layout_ndc_payment_breakdown_pax_total_item || type == R.layout.layout_ndc_payment_breakdown_sub_total_item || type == R.layout.layout_ndc_payment_breakdown_detail_item) {
            return FareSummaryViewHolder(itemView)
        }
        if (type == R.layout.layout_ndc_payment_breakdown_expand_button_item) {
            return LifecycleBindingViewHolder(itemView)
        }
        if (type == R.layout.layout_ndc_payment_breakdown_message_item) {
            return PaymentBreakdownViewHolder(itemView)
        }
        if (type == NdcTellaTroItemViewModel.layoutId) {
            return BindableItemViewHolder(itemView)
        }
        if (type == R.layout.layout_ndc_remark_item) {
            return MealItemViewHolder(itemView)
        }
        if (type == R.layout.layout_payment_breakdown_charges_and_fee_item) {
            return ChargesViewHolder(itemView)
        }
        if (type == PaidAmountViewModel.getLayoutId()) {
            // The paid amount holder is created, but no holder is handed back for this type.
            PaidAmountViewHolder(itemView)
            return null
        }
        // The surcharge row uses viewholder.AmountViewHolder; every other unmatched type falls
        // through to null.
        return if (type == R.layout.layout_payment_surcharge_item) {
            AmountViewHolder(itemView)
        } else null
    }

    /**
     * Unlike createViewHolder, this is a when over the ids, and callBack reaches only
     * NdcPaymentMethodViewHolder; the other holders get just the view.
     */
    fun createPageItemViewHolder(type: Int, itemView: View, callBack: SelectionCallback): PageItemViewHolder? {
        return when (type) {
            R.layout.layout_ndc_flight_info_layer -> FlightInfoViewHolder(itemView)
            R.layout.layout_ndc_payment_breakdown_layer -> NdcPaymentBreakdownViewHolder(itemView)
            R.layout.layout_ndc_pax_list_layer -> NdcPaxListViewHolder(itemView)
            R.layout.layout_ndc_payment_method_layer -> NdcPaymentMethodViewHolder(itemView, callBack)
            // Confirmation, flight summary and payment summary prices all share
            // NdcPagePriceViewHolder.
            R.layout.layout_ndc_confirmation_price,
            R.layout.layout_ndc_flight_summary_price,
            R.layout.layout_ndc_payment_summary -> NdcPagePriceViewHolder(itemView)
            R.layout.layout_ndc_flight_summary_fare_conditions -> ContentItemViewHolder(itemView)
            R.layout.layout_ndc_flight_summary_earning_points -> DetailItemViewHolder(itemView)
            R.layout.layout_ndc_flight_summary_us_service_charge -> NdcPageDetailViewHolder(itemView)
            else -> null
        }
    }
}
