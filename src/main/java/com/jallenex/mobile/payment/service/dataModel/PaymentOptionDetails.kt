/*
 * Describes one payment option as a data class whose properties bind to JSON keys of the same name
 * through Gson's SerializedName. Every property except mcp has a default, so code that constructs
 * one must always pass mcp explicitly.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class PaymentOptionDetails(
    @SerializedName("isStoreCardEnabled")
    var isStoreCardEnabled: Boolean = false,
    @SerializedName("paymentOptionCode")
    var paymentOptionCode: String = "",
    @SerializedName("cppPaymentOptionDescription")
    var cppPaymentOptionDescription: String = "",
    @SerializedName("cppPaymentMethod")
    var cppPaymentMethod: String = "",
    @SerializedName("mcp")
    var mcp: MultipleCurrencyPreference,
    @SerializedName("optionIconUrl")
    var optionIconUrl: String = "",
    @SerializedName("securityIconUrl")
    var securityIconUrl: String = "",
    @SerializedName("cvvIconUrl")
    var cvvIconUrl: String = "",
    @SerializedName("pspType")
    var pspType: String = "",
    @SerializedName("merchantAccount")
    var merchantAccount: String = "",
    @SerializedName("fee")
    var fee: Fee? = null,
    @SerializedName("amadeusCardTypeCode")
    var amadeusCardTypeCode: String = ""
)
