/*
 * Request body asking for an email one-time password.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import dependencies.BusSearchData
import java.io.Serializable

data class GetEmailOTPRequest(
    val applicationName: String = BusSearchData.defaultApplicationName(),
    val emailAddress: String = ""
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 38508559517357922L
  }
}
