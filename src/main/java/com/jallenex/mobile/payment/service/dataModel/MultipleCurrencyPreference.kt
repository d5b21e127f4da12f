/*
 * Pairs an on/off flag, which defaults to false in the constructor, with an optional list of
 * PaymentCurrency entries.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MultipleCurrencyPreference(
    @SerializedName(value = "enabled")
    var enabled: Boolean = false,
    @SerializedName(value = "currencies")
    var currencies: List<PaymentCurrency>?
)
