/*
 * Body that fetchMfaStatus returns, with untyped errors and an integer mfaEnabledStatus.
 */
package com.jallenex.centricloginauth.service.dataModel

import com.google.gson.annotations.SerializedName

data class MfaStatusResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    val mfaEnabledStatus: Int
)
