/*
 * Intent object asking the refund-cancel flow to split the passengers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

data object RequestPaxSplit : RefundCancelIntent
