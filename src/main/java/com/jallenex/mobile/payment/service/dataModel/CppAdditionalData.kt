/*
 * A Serializable holder for optional airline data and a delivery date string, both null until they
 * are set.
 */
package com.jallenex.mobile.payment.service.dataModel

import java.io.Serializable

class CppAdditionalData : Serializable {
    var airlineData: AirlineData? = null
    var deliveryDate: String? = null

    companion object {
        private const val serialVersionUID = -1490268572505302178L
    }
}
