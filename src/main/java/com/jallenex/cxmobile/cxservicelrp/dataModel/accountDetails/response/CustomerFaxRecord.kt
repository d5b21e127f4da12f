/*
 * Holds one fax entry as three non-null strings: its type, number and an indicator.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class CustomerFaxRecord(
    val faxType: String,
    val faxNumber: String,
    val invalidIndicator: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 9216699436221104958
    }
}
