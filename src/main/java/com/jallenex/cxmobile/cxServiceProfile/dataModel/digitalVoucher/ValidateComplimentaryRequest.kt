/*
 * Request body for validating a complimentary voucher entitlement for a nominee. All five fields
 * are non-null strings, so the caller must supply the signature, the nominee number and both names
 * before building it.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ValidateComplimentaryRequest(
    @SerializedName("entitlementId")
    val entitlementId: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("nomineeNumber")
    val nomineeNumber: String,
    @SerializedName("nomineeFamilyName")
    val nomineeFamilyName: String,
    @SerializedName("nomineeGivenName")
    val nomineeGivenName: String
)
