/*
 * One promotion, mostly optional text fields, plus an optional voucher attached to it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import travel.promotion.PromotionSuggestionVoucher

data class PromotionTag(
    val code: String,
    val startDate: String?,
    val endDate: String?,
    val name: String?,
    val title: String?,
    val description: String?,
    val url: String?,
    val tncRemark: String?,
    val quotaRemark: String?,
    val promotionType: String?,
    val displayCode: String?,
    val voucher: PromotionSuggestionVoucher?
) {
    /**
     * True only when a voucher exists and its displayCode is non-null and non-empty; a missing or
     * empty code counts as no voucher.
     */
    fun hasVouchers(): Boolean = voucher?.displayCode?.isNotEmpty() == true
}
