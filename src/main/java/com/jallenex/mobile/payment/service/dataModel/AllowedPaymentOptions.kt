/*
 * Pairs a payment option code with its list of card BINs. Both are nullable and stay null unless
 * the JSON supplies them.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AllowedPaymentOptions (
    @SerializedName("paymentOptionCode")
    var paymentOptionCode: String? = null,
    @SerializedName("cardBin")
    var cardBin: List<CardBin>? = null) : Serializable  {
    companion object {


        private const val serialVersionUID: Long = 6739201847561928374L
    }
}
