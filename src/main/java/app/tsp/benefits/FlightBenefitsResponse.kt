/*
 * Maps the top-level flight benefits reply, made of a list of errors, one target cabin and a type
 * string, all set by Gson on lateinit fields.
 */
package app.tsp.benefits

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName

internal class FlightBenefitsResponse {
    @SerializedName("errors")
    private lateinit var errors: List<TspErrorMessage>

    @SerializedName("targetCabinFlight")
    private lateinit var targetCabinFlight: FlightBenefitsCabin

    @SerializedName("type")
    private lateinit var type: String


    /**
     * Checks the same three fields that hashCode mixes, so equal replies hash alike, and the cabin
     * check goes down into each offer's data-class equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightBenefitsResponse) return false
        if (targetCabinFlight != other.targetCabinFlight) return false
        if (type != other.type) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int =
        (targetCabinFlight.hashCode() * 31 +
                type.hashCode()) * 31 +
                errors.hashCode()


    /**
     * Labels the output TspFlightBenefitsResponseModel and nests the cabin's own toString.
     */
    override fun toString(): String =
        "TspFlightBenefitsResponseModel(" +
                "targetCabinFlight=$targetCabinFlight, " +
                "type=$type, " +
                "errors=$errors)"
}
