/*
 * Holds what the refund card shows: one total entry, the per-item breakdown entries, payment
 * method entries, hint texts and a loading flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

import app.pricing.BasicPrice

data class PelriFenCardState(
    val isLoading: Boolean = false,
    val totalRefundDetail: RefundDetailData,
    val breakdownRefundDetailList: List<RefundDetailData>,
    val refundPaymentInfoList: List<RefundPaymentMethodData>,
    val refundPaymentHintList: List<String> = listOf(),
) {
    companion object {
        /**
         * Starting value with empty lists, zero price and zero passengers, so the card can render
         * before refund data arrives; the total entry is marked isTotal.
         */
        val INIT = PelriFenCardState(
            totalRefundDetail = RefundDetailData(
                isTotal = true,
                itemData = listOf(),
                totalFare = BasicPrice("", "", 0.0),
                title = "",
                paxType = "",
                paxCount = 0
            ),
            breakdownRefundDetailList = listOf(),
            refundPaymentInfoList = listOf()
        )
    }
}
