/*
 * Request body naming the entitlementId to claim, with its origin and locale, serialized under
 * matching JSON keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class RequestedClaimVoucher(
    @SerializedName("entitlementId")
    val entitlementId: String,

    @SerializedName("origin")
    val origin: String,

    @SerializedName("locale")
    val locale: String
)
