/*
 * Collects flight itinerary, passenger counts, booking office and offer code values for Gson,
 * which writes each field as one flat JSON property named by its dotted SerializedName key. Most
 * keys start with itinerary., but officeId goes under booking.office_id and discountCode under
 * offer.discount_code, so one serialized object spans three key groups. Counts and durations such
 * as paxTotal or segmentCount are held as strings, so Gson emits them as JSON strings rather than
 * numbers.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so callers set only the fields they know and the
 * rest serialize as empty strings instead of being left out.
 */
data class TrackItineraryModel(
    @SerializedName("itinerary.trip_type") val tripType: String = "",
    @SerializedName("itinerary.trip_duration") val tripDuration: String = "",
    @SerializedName("itinerary.outbound.date") val outboundDate: String = "",
    @SerializedName("itinerary.inbound.date") val inboundDate: String = "",
    @SerializedName("itinerary.cabin") val cabin: String = "",
    @SerializedName("itinerary.cabin_fullname") val cabinFullName: String = "",
    @SerializedName("itinerary.days_advance") val daysAdvance: String = "",
    @SerializedName("itinerary.origin.city") val originCity: String = "",
    @SerializedName("itinerary.origin.country") val originCountry: String = "",
    @SerializedName("itinerary.origin.airport") val originAirport: String = "",
    @SerializedName("itinerary.destination.city") val destinationCity: String = "",
    @SerializedName("itinerary.destination.country") val destinationCountry: String = "",
    @SerializedName("itinerary.destination.airport") val destinationAirport: String = "",
    @SerializedName("itinerary.pax.infant") val paxInfant: String = "",
    @SerializedName("itinerary.pax.child") val paxChild: String = "",
    @SerializedName("itinerary.pax.young_adult") val paxYoungAdult: String = "",
    @SerializedName("itinerary.pax.adult") val paxAdult: String = "",
    @SerializedName("itinerary.pax.total") val paxTotal: String = "",
    @SerializedName("itinerary.pax.combination") val paxCombination: String = "",
    @SerializedName("itinerary.pax.member_tier_combination") val paxMemberTierCombination: String = "",
    @SerializedName("itinerary.route") val route: String = "",
    @SerializedName("itinerary.flights") val flights: String = "",
    @SerializedName("itinerary.outbound.branded_fare") val outboundBrandedFare: String = "",
    @SerializedName("itinerary.inbound.branded_fare") val inboundBrandedFare: String = "",
    @SerializedName("itinerary.segment_count") val segmentCount: String = "",
    @SerializedName("booking.office_id") val officeId:String = "",

    @SerializedName("offer.discount_code") val discountCode:String = "",
)
