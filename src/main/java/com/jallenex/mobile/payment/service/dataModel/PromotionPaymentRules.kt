/*
 * Carries a promotion's payment rules: an optional minimum cash spend and an optional list of
 * payment-method rules.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

data class PromotionPaymentRules (
    val mpcMinCashSpend : Double? = null,
    val paymentMethods: List<PromotionPaymentRulesMethod>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -6842301948572349812L
    }
}
