package app.flight.model

import app.pricing.TspDuration
import com.google.gson.annotations.SerializedName

/**
 * One journey of a flight search result (the entries of TspCabinFlightV2.journeyList): its card
 * details, its offers per cabin and its segments. Gson fills it, so a key absent from the JSON
 * leaves the field null despite its Kotlin type.
 */
data class JourneyV2(
    @SerializedName("journeyID")
    val journeyID: String?,
    @SerializedName("duration")
    val duration: TspDuration,
    @SerializedName("flightCardDetails")
    val flightCardDetails: FlightCardDetails2,
    @SerializedName("cabinOfferDetails")
    val cabinOfferDetails: TspCabinOfferDetails,
    @SerializedName("segmentsFare")
    val segmentsFare: List<SegmentsFareV2>,
    @SerializedName("hashValue")
    val hashValue: String?
)
