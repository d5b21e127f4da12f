/*
 * Holds one refund line: a title plus normal and bold content strings.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

data class RefundDetailItemData(
    val title: String,
    val normalContent: String,
    val boldContent: String
)
