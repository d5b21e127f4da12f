/*
 * Maps one card payment option from JSON with Gson, keyed by each SerializedName.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Since mcp lacks a default there is no no-arg constructor, so Gson skips constructor defaults for
 * absent keys.
 */
@Suppress("PropertyName")
data class CrdPaymentOption(

        @SerializedName("isStoreCardEnabled")
        var isStoreCardEnabled: Boolean = false,

        @SerializedName("paymentOptionCode")
        var paymentOptionCode: String = "",

        @SerializedName("mcp")
        var mcp: MultipleCurrencyPreference,

        @SerializedName("optionIconUrl")
        var optionIconUrl: String = "",

        @SerializedName("securityIconUrl")
        var securityIconUrl: String = "",

        @SerializedName("cvvIconUrl")
        var cvvIconUrl: String = "",

        @SerializedName("pspType")
        var pspType: String = ""
)
