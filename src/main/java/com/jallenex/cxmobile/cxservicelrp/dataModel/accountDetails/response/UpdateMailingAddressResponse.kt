/*
 * Response to a mailing address update, pairing a list of Errors with a status code string.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import java.io.Serializable

data class UpdateMailingAddressResponse(
  val errors: List<Errors>,
  val statusCode: String
) : Serializable {
  companion object {
    /**
     * A fixed serialVersionUID means Java deserialization compares this value rather than one
     * computed from the class shape.
     */
    private const val serialVersionUID: Long = 8278468182627843152L
  }
}
