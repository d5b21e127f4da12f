/*
 * Holds one transaction's tracking values, each mapped by Gson to a dotted key under the
 * transaction prefix; amounts such as tax and total are kept as strings.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, so Gson keeps
 * these defaults for keys absent from the JSON.
 */
data class TrackTransactionModel(
    @SerializedName("transaction.aa_transaction_id")
    val transactionId: String = "",
    @SerializedName("transaction.currency")
    val currency: String = "",
    @SerializedName("transaction.payment_method")
    val paymentMethod: String = "",
    @SerializedName("transaction.payment_gateway")
    val paymentGateway: String = "",
    @SerializedName("transaction.surcharge")
    val surcharge: String = "",
    @SerializedName("transaction.tax")
    val tax: String = "",
    @SerializedName("transaction.subtotal")
    val subtotal: String = "",
    @SerializedName("transaction.total")
    val total: String = "",
    @SerializedName("transaction.isDynamicWaiver")
    val isDynamicWaiver: Boolean = false,
    @SerializedName("transaction.cancellation_fee")
    val cancellationFee: String = "",
)
