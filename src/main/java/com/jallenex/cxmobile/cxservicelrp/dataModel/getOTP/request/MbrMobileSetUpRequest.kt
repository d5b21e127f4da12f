/*
 * Holds a member's mobile setup request: the old and new country code and phone number pairs, SMS
 * action and app codes, a locale and a login OTP token. Every property defaults to an empty
 * string, so callers can pass only the fields they need.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import java.io.Serializable

data class MbrMobileSetUpRequest(val correlationId : String = "",
                                 val memberNumber : String = "",
                                 val oldCountryCode : String = "",
                                 val oldPhoneNumber : String = "",
                                 val countryCode : String = "",
                                 val phoneNumber : String = "",
                                 val smsActionCode : String = "",
                                 val smsAppCode : String = "",
                                 val locale : String = "",
                                 val loginMobileOtpToken : String = ""
) : Serializable {
    companion object {
        /**
         * Fixed, so Java serialization still accepts instances written before the class is
         * recompiled.
         */
        private const val serialVersionUID: Long = -7713473098655826016L
    }
}
