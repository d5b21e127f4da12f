/*
 * Gson model splitting a product's price into convertible and non-convertible amounts, with the
 * product's currency string; all fields are nullable.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseProductPrice(
    @SerializedName("convertibleAmount") var convertibleAmount: Double?,
    @SerializedName("nonConvertibleAmount") var nonConvertibleAmount: Double?,
    @SerializedName("productCurrency") var productCurrency: String?
)
