/*
 * Names four payment request kinds; no behaviour is attached to them here.
 */
package com.jallenex.mobile.payment.helper

enum class PaymentRequestType {
    FETCH,
    XML_HTTP,
    FORM,
    HTML
}
