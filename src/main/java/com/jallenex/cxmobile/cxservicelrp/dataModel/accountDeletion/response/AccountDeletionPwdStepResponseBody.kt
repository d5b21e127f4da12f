/*
 * Gson response body holding the pwStepUID returned by the password step; it has no default value.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response

import com.google.gson.annotations.SerializedName

data class AccountDeletionPwdStepResponseBody(
    @SerializedName("pwStepUID")
    val pwStepUID: String
)
