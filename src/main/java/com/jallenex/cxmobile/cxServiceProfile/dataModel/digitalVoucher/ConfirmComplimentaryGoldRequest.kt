/*
 * Request body confirming a complimentary Gold entitlement, identified only by its referenceId.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ConfirmComplimentaryGoldRequest(
    @SerializedName("referenceId")
    val referenceId: String
)
