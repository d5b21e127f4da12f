/*
 * Holds one cabin offer for a bound as decoded from JSON. Each property is tied to its JSON key by
 * a Gson SerializedName annotation, so renaming a property in Kotlin leaves the wire format
 * unchanged.
 */
package app.flight.model

import app.pricing.Price2
import app.tsp.benefits.FlightOfferFareClass
import com.google.gson.annotations.SerializedName

data class CabinData(
    @SerializedName("airboundId")
    val airboundId: String,
    @SerializedName("fareClassForBoundSelection")
    val fareClassForBoundSelection: String?,
    @SerializedName("tellaTro")
    val tellaTro: TellaTro,
    @SerializedName("fareClass")
    val fareClass: FlightOfferFareClass,
    @SerializedName("price")
    val price: Price2,
    @SerializedName("isValteTix")
    val isValteTix: Boolean,
    @SerializedName("segments")
    val segments: List<Segment2>,
    @SerializedName("isCheapestOffer")
    val isCheapestOffer: Boolean?,
    @SerializedName("hashValue")
    val hashValue: String
)
