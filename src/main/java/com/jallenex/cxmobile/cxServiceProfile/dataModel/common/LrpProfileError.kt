/*
 * Holds a profile error's code, message and optional extras under matching Gson JSON keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LrpProfileError(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("parameters")
    val parameters: String? = null,
    @SerializedName("clsError")
    val clsError: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -132036797418590839
    }
}
