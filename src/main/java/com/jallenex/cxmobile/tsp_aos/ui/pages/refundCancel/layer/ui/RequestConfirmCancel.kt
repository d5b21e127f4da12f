/*
 * Intent object asking the refund-cancel flow to confirm the cancellation.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

data object RequestConfirmCancel : RefundCancelIntent
