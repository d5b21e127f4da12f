/*
 * Gson-mapped wrapper holding only the member number, under the JSON key memberNumber.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionMemberInfo(
    @SerializedName("memberNumber") var memberNumber: String
)
