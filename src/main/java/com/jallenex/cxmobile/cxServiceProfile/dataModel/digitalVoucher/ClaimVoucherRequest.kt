/*
 * Request body that sends the RequestedClaimVoucher entries to claim under the
 * requestedClaimVoucherList key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ClaimVoucherRequest(
    @SerializedName("requestedClaimVoucherList")
    val requestedClaimVoucherList: List<RequestedClaimVoucher>
)
