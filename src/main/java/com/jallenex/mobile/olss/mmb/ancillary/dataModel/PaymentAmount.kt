package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Storing payment amount fields
 * @param value The amount for display
 *
 * @param code The currency code
 *
 * @param rawValue The numeric amount
 */
data class PaymentAmount(

    @SerializedName("value")
    val value: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("rawValue")
    val rawValue: Double
)
