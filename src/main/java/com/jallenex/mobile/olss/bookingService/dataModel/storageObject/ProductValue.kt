/*
 * One priced option of an extra-baggage product: value, amount and currency.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ProductValue (
    @SerializedName("value")
    var value: String = "",

    @SerializedName("amount")
    var amount: String = "",

    @SerializedName("currency")
    var currency: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 5792464907570431441L
    }
}
