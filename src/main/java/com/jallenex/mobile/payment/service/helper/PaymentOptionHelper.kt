/*
 * Maps payment service card codes to Adyen payment method type strings through a lookup built once
 * from the CreditCardType enum.
 */
package com.jallenex.mobile.payment.service.helper

object PaymentOptionHelper {

    private val creditCardMapByCppCodes = CreditCardType.values()
        .associateBy(
            { it.cppCode },
            { it })

    fun getAdyenTypeByCppCode(cppCode: String): String {
        // Unknown codes return an empty string, and so does NEW; for example, "MSC" gives "mc".
        return creditCardMapByCppCodes[cppCode]?.adyenType ?: ""
    }


    // credit card type code
    enum class CreditCardType(val cppCode: String, val adyenType: String) {
        NEW_CARD("NEW", ""),
        VISA("VSA", "visa"),
        MASTER_CARD("MSC", "mc"),
        AMERICA_EXPRESS("AMX", "amex"),
        JCB("JCB", "jcb"),
        DINERS_CLUB("DNC", "diners"),
        UATP("UTP", "uatp"),
        UNION_PAY("CUS", "unionpay"),
        GOOGLEPAY("GPY", "paywithgoogle"),
        DISCOVER("DCV", "discover"),
        RU_PAY("RUP", "rupay")
    }
}
