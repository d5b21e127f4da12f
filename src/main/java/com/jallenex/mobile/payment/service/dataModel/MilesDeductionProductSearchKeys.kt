/*
 * Carries five string search keys (product code, origin and destination countries, cabin class and
 * member tier), each Gson-mapped under its own property name.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionProductSearchKeys(
    @SerializedName(value = "productCode")
    var productCode: String,
    @SerializedName(value = "originCountry")
    var originCountry: String,
    @SerializedName(value = "destinationCountry")
    var destinationCountry: String,
    @SerializedName(value = "cabinClass")
    var cabinClass: String,
    @SerializedName(value = "memberTier")
    var memberTier: String
)
