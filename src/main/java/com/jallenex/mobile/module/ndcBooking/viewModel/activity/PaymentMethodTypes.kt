/*
 * Maps a payment option type to its constant name with a `when` that must list every constant, so
 * a newly added constant fails to compile until it gets a branch here; `typeName` is a short
 * alias.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.activity

import com.jallenex.mobile.payment.service.helper.PaymentOptionType

fun nameOf(type: PaymentOptionType): String {
    return when (type) {
        PaymentOptionType.WECHAT -> PaymentOptionType.WECHAT.name
        PaymentOptionType.CREDIT_CARD -> PaymentOptionType.CREDIT_CARD.name
        PaymentOptionType.DELETE_STORED_CARD -> PaymentOptionType.DELETE_STORED_CARD.name
        PaymentOptionType.ALIPAY -> PaymentOptionType.ALIPAY.name
        PaymentOptionType.APM_ADYEN -> PaymentOptionType.APM_ADYEN.name
        PaymentOptionType.ALIPAY_AYDEN -> PaymentOptionType.ALIPAY_AYDEN.name
        PaymentOptionType.ALIPAY_HK -> PaymentOptionType.ALIPAY_HK.name
        PaymentOptionType.GOOGLEPAY -> PaymentOptionType.GOOGLEPAY.name
        PaymentOptionType.NONE -> PaymentOptionType.NONE.name
        PaymentOptionType.WEB -> PaymentOptionType.WEB.name
    }
}

/**
 * `requestPayment` uses this to fill the payment gateway name for every option type except
 * `CREDIT_CARD`.
 */
fun typeName(t: PaymentOptionType): String = nameOf(t)
