/*
 * Describes one itinerary for tracking, read and written by Gson. Four strings hold
 * whole-itinerary values. Six lists hold one entry per flight segment: origin, destination,
 * carrier, cabin, departure time and arrival time.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

data class TrackItinerarySegmentModel (
        @SerializedName("itinerary.segmented_rbds")
        val segmentedRbds: String,
        @SerializedName("itinerary.segmented_cabins")
        val segmentedCabins: String,
        @SerializedName("itinerary.segmented_airports")
        val segmentedAirports: String,
        @SerializedName("itinerary.segmented_carriers")
        val segmentedCarriers: String,
        @SerializedName("itinerary.segments.origin")
        val segmentsOrigin: List<String>,
        @SerializedName("itinerary.segments.destination")
        val segmentsDestination: List<String>,
        @SerializedName("itinerary.segments.carrier")
        val segmentsCarrier: List<String>,
        @SerializedName("itinerary.segments.cabin")
        val segmentsCabin: List<String>,
        @SerializedName("itinerary.segments.datetime_depart")
        val segmentsDatetimeDepart: List<String>,
        @SerializedName("itinerary.segments.datetime_arrival")
        val segmentsDatetimeArrival: List<String>
)
