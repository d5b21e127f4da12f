/*
 * Request body confirming a complimentary Diamond entitlement, pairing its entitlementId with a
 * signature string, serialised by Gson.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ConfirmComplimentaryDiamondRequest(
        @SerializedName("entitlementId")
        val entitlementId: String,
        @SerializedName("signature")
        val signature: String
)
