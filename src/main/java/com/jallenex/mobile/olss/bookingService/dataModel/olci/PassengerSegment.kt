/*
 * Carries one passenger's data for one segment as a record that Gson maps to JSON and Java can
 * serialize: identifiers, optional error and ADC message lists, a display object and two flags.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.AdcMessage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass every property. Only errors and
 * adcMessages are nullable.
 */
data class PassengerSegment(
    @SerializedName("errors") val errors: List<OlssError>?,
    @SerializedName("passengerId") val passengerId: String,
    @SerializedName("cprUniqueCustomerId") val cprUniqueCustomerId: String,
    @SerializedName("segmentId") val segmentId: String,
    @SerializedName("cprProductIdentifierDID") val cprProductIdentifierDID: String,
    @SerializedName("adcMessages") val adcMessages: List<AdcMessage>?,
    @SerializedName("secondarySolleBexDisplay") val secondarySolleBexDisplay: SecondarySolleBexDisplay,
    @SerializedName("ticketDeclarationRequired") val ticketDeclarationRequired: Boolean,
    @SerializedName("interActiveError") val interActiveError: Boolean
) : Serializable {
    companion object {
        /**
         * Fixed serialization version; a different value rejects earlier serialized forms.
         */
        private const val serialVersionUID = 4985743292060691289
    }
}
