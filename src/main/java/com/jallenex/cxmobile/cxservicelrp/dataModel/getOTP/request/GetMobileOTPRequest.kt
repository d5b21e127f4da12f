/*
 * Request for a mobile one-time password, carrying a phone number, country code, correlation id
 * and routing codes, all optional strings.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import java.io.Serializable

data class GetMobileOTPRequest(
  val channel: String = "",
  val countryCode: String = "",
  val phoneNumber: String = "",
  val appName: String = "",
  val actionCode: String = "",
  val appCode: String = "",
  val correlationId: String = "",
  val verifyPhone: String = "",
  val emailAddress: String = ""
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 8791665863463175862L
  }
}
