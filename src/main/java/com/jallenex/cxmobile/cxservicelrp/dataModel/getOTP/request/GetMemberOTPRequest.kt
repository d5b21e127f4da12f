/*
 * Request for a member one-time password that names the member by id or username, along with
 * channel, app name and email action and app codes.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument JVM constructor.
 */
data class GetMemberOTPRequest(
        @SerializedName("channel")
        val channel: String = "",
        @SerializedName("appName")
        val appName: String = "",
        @SerializedName("emailActionCode")
        val emailActionCode: String = "",
        @SerializedName("emailAppCode")
        val emailAppCode: String = "",
        @SerializedName("memberIdOrUsername")
        val memberIdOrUsername: String = ""
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 7566194533523667448L
  }
}
