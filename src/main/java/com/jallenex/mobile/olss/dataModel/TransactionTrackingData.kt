/*
 * Holds the details of one payment transaction as nullable strings plus two boolean flags, shaped
 * for Gson to map to and from JSON.
 */
package com.jallenex.mobile.olss.dataModel

import com.google.gson.annotations.SerializedName

class TransactionTrackingData {
    @SerializedName("transaction_id")
    var transactionId: String? = null
    @SerializedName("aa_transaction_id")
    var aaTransactionId: String? = null
    @SerializedName("payment_ref")
    var paymentRef: String? = null
    @SerializedName("office_id")
    var officeId: String? = null
    /**
     * Both flags default to false rather than null, so a JSON object without these keys leaves
     * them false.
     */
    @SerializedName("is_payment_method_saved")
    var isPaymentMethodSaved = false
    @SerializedName("is_payment_method_new")
    var isPaymentMethodNew = false
    @SerializedName("payment_gateway")
    var paymentGateway: String? = null
    @SerializedName("surcharge_and_tax")
    var surchargeAndTax: String? = null
    @SerializedName("total_with_currency")
    var totalWithCurrency: String? = null
    @SerializedName("payment_method")
    var paymentMethod: String? = null
    var programme: String? = null
    var currency: String? = null
    var subtotal: String? = null
    var miles: String? = null
    var surcharge: String? = null
    var tax: String? = null
    var total: String? = null
}
