/*
 * Gson-mapped member profile in which each @SerializedName key equals its property name, so
 * renaming a Kotlin property leaves the JSON key unchanged.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var with no default, so Kotlin callers must pass all eleven, while
 * Gson leaves keys absent from the JSON as null; miles and balances arrive as strings and need
 * parsing before any arithmetic.
 */
data class ResponseMemberInfo(
    @SerializedName("memberId")
    var memberId: String?,

    @SerializedName("memberNumber")
    var memberNumber: String?,

    @SerializedName("memberName")
    var memberName: ResponseMemberName?,

    @SerializedName("currentMembershipStatus")
    var currentMembershipStatus: String?,

    @SerializedName("totalMilesAvailable")
    var totalMilesAvailable: String?,

    @SerializedName("pointsBalance")
    var pointsBalance: String?,

    @SerializedName("mpoClubPtsBalance")
    var mpoClubPtsBalance: String?,

    @SerializedName("tierCode")
    var tierCode: String?,

    @SerializedName("mobilePhoneNumber")
    var mobilePhoneNumber: String?,

    @SerializedName("verifiedIndicator")
    var verifiedIndicator: String?,

    @SerializedName("top100Status")
    var top100Status: String?
)
