/*
 * Binds one price row in one of three layouts, chosen by the view model's priceViewType: a
 * confirmation total with an arrow, a flight-summary total, or the payment summary. Each branch
 * binds its own data-binding class to the same itemView and sets the view model and lifecycle
 * owner. It then fills the amount text views through small helpers, each of which hands a TextView
 * to its item to format. The payment branch also wires child bindings, a Compose promotion banner
 * and an HTML holding-fee tip whose links open a web view.
 */
package com.jallenex.mobile.module.ndcBooking.viewHolder.pageItem

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.payment.breakdown.PaymentBreakdownItem
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.ItemLayout
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.BasicHtmlHandler
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.utils.FlowActionViewModel
import com.ixtafen.cxmobile.databinding.PriceArrowBinding
import com.ixtafen.cxmobile.databinding.TotalPriceBinding
import com.ixtafen.cxmobile.databinding.NdcPaymentSummaryBinding2
import uicomponent.promotion.PromotionBannerStyle
import uicomponent.promotion.TspPromotionBanner
import java.util.Objects

class NdcPagePriceViewHolder(itemView: View) : PageItemViewHolder(itemView) {

    override fun <T : ItemLayout> bind(itemViewModel: T, sharePool: RecyclerView.RecycledViewPool?) {
        // Other item types are ignored and the view stays as it was last bound.
        if (itemViewModel !is NdcPriceViewModel) return
        when (itemViewModel.priceViewType) {
            NdcPriceViewModel.NdcPriceViewType.NDC_CONFIRMATION_TOTAL_PRICE -> {
                // The layout behind itemView must match the binding class of the chosen view type,
                // because each branch binds the same view with a different class.
                val binding =
                    DataBindingUtil.bind<PriceArrowBinding>(itemView)
                binding?.viewModel = itemViewModel
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                binding?.root?.setOnClickListener {
                    itemViewModel.priceActionListener
                }
            }
            NdcPriceViewModel.NdcPriceViewType.NDC_FLIGHT_SUMMARY_TOTAL_PRICE -> {
                val binding = DataBindingUtil.bind<TotalPriceBinding>(itemView)
                binding?.viewModel = itemViewModel
                binding?.lifecycleOwner = itemViewModel.lifecycleOwner
                binding?.root?.setOnClickListener {
                    itemViewModel.priceActionListener
                }
                // The flight-summary total text is filled by the view model itself rather than by
                // a binding expression, and a null TextView is passed through unchanged.
                bindPaymentAmount(itemViewModel, binding?.tvCurrencyAndAmount)
            }
            //for Payment page
            NdcPriceViewModel.NdcPriceViewType.NDC_PAYMENT_SUMMARY_TOTAL_PRICE -> {
                val binding = DataBindingUtil.bind<NdcPaymentSummaryBinding2>(itemView)
                binding?.apply {
                    setViewModel(itemViewModel)
                    lifecycleOwner = itemViewModel.lifecycleOwner
                    // Each child binding gets its own sub-item of the same NdcPriceViewModel, so
                    // the header, the total and the three charge rows are bound separately.
                    ndcPaymentSummaryHeader.setViewModel(itemViewModel.mNdcHeaderTitleItem)
                    ndcPaymentTotalItem.setViewModel(itemViewModel.mBookingTotalAmountItem)
                    airTransportationCharges.viewModel = itemViewModel.mAirTransportationCharges
                    otherChargesAndFee.viewModel = itemViewModel.mOtherChargesAndFee
                    surcharge.viewModel = itemViewModel.mSurcharge
                    taxBreakdownExpandButtonTitle.setViewModel(itemViewModel.mExpandButtonItem)
                    ndcPaymentPromotionTag.composeView.setContent {
                        val promotionText = itemViewModel.mPromotionTagItem.promotionCode.value
                        // Show the promotion banner when there is text, otherwise only a top spacing
                        promotionText?.let {
                            // The banner fills the width with 16 horizontal and 12 vertical
                            // design-system spacing, and tapping it calls the promotion item's
                            // onClick.
                            TspPromotionBanner(modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize()
                                .padding(horizontal = DesignSystem.spacings.space16,
                                    vertical = DesignSystem.spacings.space12
                                ),
                                state = TspPromotionBannerUiState(
                                    type = PromotionBannerStyle.BANNER,
                                    content = it,
                                    containerColor = R.color.background_promotion_light,
                                ),
                                onClick = itemViewModel.mPromotionTagItem::onClick)
                        } ?: Spacer(modifier = Modifier.padding(top = DesignSystem.spacings.space24))
                    }
                    // The amount TextViews are filled after all bindings are set, with each item
                    // writing its own amount through bindAmount or bindAmountView.
                    bindTotalAmount(itemViewModel.mBookingTotalAmountItem, ndcPaymentTotalItem.tvBookingTotalAmount)
                    bindAmount(itemViewModel.mAirTransportationCharges, airTransportationCharges.tvAirTransportationChargesAmount)
                    // The other-charges row reuses the air-transportation layout, so its amount
                    // view has the same id.
                    bindAmount(itemViewModel.mOtherChargesAndFee, otherChargesAndFee.tvAirTransportationChargesAmount)
                    bindAmount(itemViewModel.mSurcharge, surcharge.tvSurchargeAmount)
                    val ctvHoldingFeeTips: CustomTextView = ndcPaymentTotalItem.ctvHoldingFeeTips
                    // A null holding-fee tip is rendered as an empty string. Link forcing is off,
                    // and a tapped hyperlink opens a web view with the link URL and its
                    // highlighted text.
                    BasicHtmlHandler(Objects.requireNonNull(ctvHoldingFeeTips), itemViewModel.mBookingTotalAmountItem.holdingFeeTips.value ?: "").initializeWithForceLinkSetting(false, object : BasicHyperlinkCallback {
                        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                            FlowActionViewModel.openWebView(url, highlightText, ctvHoldingFeeTips.context)
                        }
                    })
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each helper below passes the TextView to the item, which owns the formatting of its amount.
     */
    private fun bindAmount(itemViewModel: BelraVexItem, amountTv: TextView) {
        itemViewModel.bindAmountView(amountTv)
    }

    /**
     * Unlike the other helpers this one is public and accepts a null TextView, which matches the
     * nullable binding field used in the flight-summary branch.
     */
    fun bindPaymentAmount(itemViewModel: NdcPriceViewModel, amountTv: TextView?) {
        itemViewModel.bindTotalAmountView(amountTv)
    }

    fun bindTotalAmount(itemViewModel: PaymentBreakdownItem, amountTv: TextView) {
        itemViewModel.bindAmount(amountTv)
    }
}
