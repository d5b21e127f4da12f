/*
 * Holds one rounding rule per currency, with its method, unit and decimal place read by Gson from
 * JSON.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves it null.
 */
data class ResponseRoundingLogic(
        @SerializedName("currency")
        var currency: String?,

        @SerializedName("method")
        var method: String?,

        @SerializedName("unit")
        var unit: Double?,

        @SerializedName("decimalPlace")
        var decimalPlace: Int?
)
