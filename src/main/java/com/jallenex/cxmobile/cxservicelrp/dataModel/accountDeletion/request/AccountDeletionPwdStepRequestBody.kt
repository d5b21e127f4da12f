/*
 * Gson request body that carries only the password, under the JSON key "password".
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request

import com.google.gson.annotations.SerializedName

data class AccountDeletionPwdStepRequestBody (
    @SerializedName("password")
    val password: String
)
