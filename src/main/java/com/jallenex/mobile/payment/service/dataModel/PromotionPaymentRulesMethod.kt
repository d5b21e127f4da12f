/*
 * Serializable value holding a card BIN start, BIN end and payment option code, each defaulting to
 * null.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

/**
 * Payment method details of promotion payment rules.
 */
data class PromotionPaymentRulesMethod(
    val cardBinStart: String? = null,
    val cardBinEnd: String? = null,
    val paymentOptionCode: String? = null
) : Serializable {
    companion object {
        /**
         * Pinned so serialized instances stay readable after the class changes.
         */
        private const val serialVersionUID = 7293847501293847561L
    }
}
