/*
 * Describes one OTP delivery choice with email and mobile phone fields;
 * EnquirePinResetInfoResponseBody holds a list of these, so this type must stay Serializable too.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import java.io.Serializable

data class OtpOption (
    val deliveryType: String,
    val emailAddress: String,
    val mobilePhoneCountryCode: String,
    val mobilePhoneNumber: String
) : Serializable{
    companion object {
        private const val serialVersionUID = -2316030937751517464L
    }
}
