package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

class OlssMbpPassengerRequestModel {

    var journeyId: String? = null

    /**
     * No SerializedName here, so the JSON keys follow these property names; renaming changes the
     * wire format.
     */
    var passengersUniqueCustomerId: List<String>? = null
}
