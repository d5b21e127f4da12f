/*
 * Gson-mapped, Serializable container that pairs optional passenger details with an optional list
 * of flight legs, both null by default.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AirlineData(
    @SerializedName("airlinePassengerDetails")
    var airlinePassengerDetails : AirlinePassengerDetails? = null,
    @SerializedName("airlineLegDetails")
    var airlineLegDetails : List<AirlineLegDetails>? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable while the class shape stays
         * compatible.
         */
        private const val serialVersionUID: Long = 1141770629996843807
    }

}
