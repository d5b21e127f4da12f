/*
 * Gson-mapped discount entry whose fields have no defaults, so constructing it needs all three
 * arguments, though each may be null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseDiscountItem(
    @SerializedName("discountType")
    var discountType: String?,

    @SerializedName("value")
    var value: String?,

    @SerializedName("minMilesToApply")
    var minMilesToApply: Int?
)
