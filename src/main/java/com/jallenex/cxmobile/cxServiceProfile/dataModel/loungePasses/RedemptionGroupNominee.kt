/*
 * Gson maps one redemption group nominee from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

/**
 * The nominee carries a number, name parts, a member number and a valid-email flag, all nullable,
 * so readers must handle missing values.
 */
data class RedemptionGroupNominee(
    @SerializedName("nomineeNumber")
    var nomineeNumber: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("familyName")
    var familyName: String?,
    @SerializedName("givenName")
    var givenName: String?,
    @SerializedName("nomineeMemberNumber")
    var nomineeMemberNumber: String?,
    @SerializedName("hasValidEmail")
    var hasValidEmail: Boolean?
)
