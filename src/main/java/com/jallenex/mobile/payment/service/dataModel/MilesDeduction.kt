/*
 * Gson-mapped model pairing the member record with the miles details; both properties are required
 * and non-null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeduction(
    @SerializedName("memberInfo") var memberInfo: MilesDeductionMemberInfo,
    @SerializedName("milesInfo") var milesInfo: MilesDeductionMilesInfo
)
