/*
 * Holds one payment method's code and card number string for refund display.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard

data class RefundPaymentMethodData(

    val paymentCode: String,
    val paymentCardNumber: String
)
