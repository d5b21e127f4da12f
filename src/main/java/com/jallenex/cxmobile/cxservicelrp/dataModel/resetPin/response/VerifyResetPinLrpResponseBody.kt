/*
 * Holds the response to a reset-PIN verification: a status code plus the list of errors it
 * carries.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class VerifyResetPinLrpResponseBody(
    val errors: List<LrpError>,
    val statusCode: String
) : Serializable {
    companion object {
        /**
         * A fixed version id lets Java serialization read back saved instances after compatible
         * changes to this class.
         */
        private const val serialVersionUID = 7478118531782271603L
    }
}
