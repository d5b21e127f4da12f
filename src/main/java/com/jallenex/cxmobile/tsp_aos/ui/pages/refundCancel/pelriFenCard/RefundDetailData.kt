package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

import app.pricing.BasicPrice

/**
 * @perPaxTotal per pax total refund amount
 */
data class RefundDetailData(
    val isTotal: Boolean = false,
    val title: String = "",
    val itemData: List<RefundDetailItemData> = listOf(),
    val totalFare: BasicPrice,
    val paxType: String,
    val paxCount: Int,
    val perPaxTotal: BasicPrice? = null
)
