/*
 * Wraps a list of fax records so the whole set serializes as one value.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import java.io.Serializable

data class CustomerFaxInfo(val customerFaxRecord: List<CustomerFaxRecord>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1755113263283844805
    }
}
