/*
 * Gson-mapped response holding status, trace and version strings, member and miles sections and a
 * flag.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson fills instances without the constructor and any absent key,
 * even eligibleForCplusm, reads as null.
 */
data class MemberAndMilesInfoResponseDataModel(
        @SerializedName("cppVersion")
        var cppVersion: String?,
        @SerializedName("statusCode")
        var statusCode: String?,
        @SerializedName("traceId")
        var traceId: String?,
        @SerializedName("memberInfo")
        var memberInfo: ResponseMemberInfo?,
        @SerializedName("memberInfoExt")
        var memberInfoExt: ResponseMemberInfoExt?,
        @SerializedName("milesInfo")
        var milesInfo: ResponseMilesInfo?,
        @SerializedName("eligibleForCplusm")
        var eligibleForCplusm: Boolean?
)
