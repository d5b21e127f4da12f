/*
 * Enumerates ten payment option kinds as plain constants without fields.
 */
package com.jallenex.mobile.payment.service.helper

enum class PaymentOptionType {
    ALIPAY,
    CREDIT_CARD,
    WECHAT,
    GOOGLEPAY,
    WEB,
    DELETE_STORED_CARD,
    ALIPAY_HK,
    ALIPAY_AYDEN,
    NONE,
    APM_ADYEN
}
