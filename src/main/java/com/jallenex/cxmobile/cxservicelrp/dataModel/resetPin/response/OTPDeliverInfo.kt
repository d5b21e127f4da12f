/*
 * Pairs an OTP delivery type with its expiry time, both kept as unparsed strings, in a
 * serializable value.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import java.io.Serializable

data class OTPDeliverInfo(
    val deliveryType: String,
    val expiryTime: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 8100142216597170467L
    }
}
