/*
 * Request body confirming a complimentary entitlement for a nominee, serialised by Gson under the
 * annotated keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * complimentaryType is a plain string and every field is non-null, so the caller must supply all
 * five values, including the nominee's number and separate family and given names.
 */
data class ConfirmComplimentaryRequest(
        @SerializedName("entitlementId")
        val entitlementId: String,
        @SerializedName("complimentaryType")
        val complimentaryType: String,
        @SerializedName("nomineeNumber")
        val nomineeNumber: String,
        @SerializedName("nomineeFamilyName")
        val nomineeFamilyName: String,
        @SerializedName("nomineeGivenName")
        val nomineeGivenName: String
)
