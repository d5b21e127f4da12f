/*
 * Bundles app, locale, channel, member, action, email and mobile fields into one serializable
 * value; every field defaults to an empty string, so callers may pass only what they need.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import java.io.Serializable

data class GetOTPForNewMobileOrEmailRequest(
    val appName: String = "",
    val locale: String = "",
    val channel: String = "",
    val memberIdOrUsername: String = "",
    val appCode: String = "",
    val actionCode: String = "",
    val emailAddress: String = "",
    val mobileCountryCode: String = "",
    val mobilePhoneNumber: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 3395180575706936000L
    }
}
