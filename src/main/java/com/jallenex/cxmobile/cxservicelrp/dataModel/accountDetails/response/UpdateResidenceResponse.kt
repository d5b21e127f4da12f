/*
 * Response to a residence update, built the same way as the mailing address response: an Errors
 * list plus a status code.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import java.io.Serializable

data class UpdateResidenceResponse(
  val errors: List<Errors>,
  val statusCode: String
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 4472121525132502016L
  }
}
