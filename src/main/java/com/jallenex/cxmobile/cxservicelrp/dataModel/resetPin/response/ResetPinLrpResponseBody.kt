/*
 * Holds only a status code and a list of LrpError entries as an immutable Serializable data class
 * with a fixed serialVersionUID.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class ResetPinLrpResponseBody(
    val errors: List<LrpError>,
    val statusCode: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -883831293644827603L
    }
}
