/*
 * Currency entry mapped by Gson from the JSON keys code, displayOrder and description.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class PaymentCurrency(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("displayOrder")
    var displayOrder: Int = 0,
    @SerializedName("description")
    var description: String = ""
)
