/*
 * Holds a request body that Gson maps by the SerializedName keys; text and flag fields start empty
 * or false, while the flight-number list, boarding-pass requests and passenger info stay null
 * until a caller sets them.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class GooglePayBoardingPassesRequestBodyV3(
    @SerializedName("journeyId")
    var journeyId: String = "",
    @SerializedName("cprUniqueCustomerId")
    var cprUniqueCustomerId: String = "",
    @SerializedName("isCarrierConnect")
    var isCarrierConnect: Boolean = false,
    @SerializedName("operateFlightNumbers")
    var operateFlightNumbers: ArrayList<String>? = null,
    @SerializedName("boardingPassRequests")
    var boardingPassRequests: List<GetMbpRequestModel>? = null,
    @SerializedName("carrierConnectPassengerInfo")
    var carrierConnectPassengerInfo: OlssMbpPassengerRequestModel? = null,
) : Serializable {
    companion object {
        /**
         * Fixes the Java serialization version, so changing it makes earlier serialized instances
         * fail to load.
         */
        private const val serialVersionUID = 1453183406501615855L
    }
}
