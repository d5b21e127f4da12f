/*
 * Reply to a complimentary validation, holding a referenceId (empty by default when constructed in
 * Kotlin) and an optional list of VoucherError entries.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ValidateComplimentaryResponse(
    @SerializedName("referenceId")
    val referenceId: String = "",
    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
