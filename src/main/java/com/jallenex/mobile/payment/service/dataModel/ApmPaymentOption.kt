/*
 * Describes one APM payment option parsed by Gson: its code, three icon URLs and its PSP type.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a missing JSON key keeps its empty-string default.
 */
data class ApmPaymentOption(
    @SerializedName("paymentOptionCode")
    var paymentOptionCode: String = "",
    @SerializedName("optionIconUrl")
    var optionIconUrl: String = "",
    @SerializedName("securityIconUrl")
    var securityIconUrl: String = "",
    @SerializedName("cvvIconUrl")
    var cvvIconUrl: String = "",
    @SerializedName("pspType")
    var pspType: String = ""
)
