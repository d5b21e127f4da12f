/*
 * Carries a code and message pair read from JSON by Gson, each bound to its key by
 * @SerializedName, and is Serializable.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.markingCloudDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Error(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
):Serializable{
    companion object {
        private const val serialVersionUID = 8556771236310260977L
    }
}
