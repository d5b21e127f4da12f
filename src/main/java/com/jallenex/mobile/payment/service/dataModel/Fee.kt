/*
 * Holds fee settings mapped by Gson from JSON, with money values kept as BigDecimal.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * All parameters have defaults, so a no-arg constructor exists and Gson keeps these defaults for
 * absent keys.
 */
@Suppress("PropertyName")
data class Fee(

        @SerializedName("enabled")
        var enabled: Boolean = false,

        @SerializedName("pctValue")
        var pctValue: BigDecimal = BigDecimal.ZERO,

        @SerializedName("decimalPlace")
        var decimalPlace: Int = 0,

        @SerializedName("roundingMethod")
        var roundingMethod: String = "",

        @SerializedName("maxCharge")
        var maxCharge: BigDecimal = BigDecimal.ZERO
)
