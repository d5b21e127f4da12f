/*
 * Holds a journey id and a list of passenger customer ids, both null until set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import java.io.Serializable

class OlssMbpPassengerRequestModel : Serializable {

    var journeyId: String? = null

    var passengersUniqueCustomerId: List<String>? = null
}
