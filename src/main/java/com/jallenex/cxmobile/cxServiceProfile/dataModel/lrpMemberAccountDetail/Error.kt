/*
 * Carries one error entry from the response: a nested ClsError, a code, a message and string
 * parameters, all nullable and Java-serializable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Error(
    @SerializedName("clsError")
    val clsError: ClsError?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("parameters")
    val parameters: ArrayList<String>?
):Serializable{
    companion object{
        private const val serialVersionUID: Long = -3147063047553892677L
    }
}
