/*
 * Pairs a status code string with a list of Errors in one serializable response value.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import java.io.Serializable

data class ConsumeOrVerifyOTPResponse(val errors: List<Errors>, val statusCode: String) :
        Serializable {
    companion object {
        /**
         * Changing it breaks reading earlier serialized instances.
         */
        private const val serialVersionUID: Long = 1730071347883835773
    }
}
