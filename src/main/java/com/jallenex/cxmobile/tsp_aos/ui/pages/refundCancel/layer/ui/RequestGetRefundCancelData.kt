/*
 * Intent object asking the refund-cancel flow to load its data.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

data object RequestGetRefundCancelData : RefundCancelIntent
