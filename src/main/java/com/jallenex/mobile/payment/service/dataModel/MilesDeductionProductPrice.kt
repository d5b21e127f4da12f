/*
 * Splits a price into convertible and non-convertible amounts, either of which may be null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionProductPrice(
    @SerializedName(value = "convertibleAmount")
    var convertibleAmount: Double?,
    @SerializedName(value = "nonConvertibleAmount")
    var nonConvertibleAmount: Double?
)
