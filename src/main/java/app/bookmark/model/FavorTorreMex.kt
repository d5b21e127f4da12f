/*
 * Describes one saved itinerary in a member's bookmark list: its trip type, a separate count for
 * each passenger category, its bounds, and optional identifiers, dates, hash and discount code.
 * Gson maps each of these from its JSON key.
 */
package app.bookmark.model

import com.google.gson.annotations.SerializedName

/**
 * Detail of multiple flights data in a member's favor list
 */
data class FavorTorreMex(
        @SerializedName("itineraryId") val itineraryId: String?,
        @SerializedName("tripType") val tripType: String,
        @SerializedName("adult") val adult: Int,
        @SerializedName("youngAdult") val youngAdult: Int,
        @SerializedName("child") val child: Int,
        @SerializedName("infant") val infant: Int,
        @SerializedName("student") val student: Int,
        @SerializedName("bounds") val bounds: List<FavorFlightBound>,
        @SerializedName("createdDate") val createdDate: String?,
        @SerializedName("updatedDate") val updatedDate: String?,
        @SerializedName("tripHashValue") val tripHashValue: String?,
        @SerializedName("discountCode") val discountCode: String?
) {
    /**
     * Prints every property in declaration order. The bounds list expands through each
     * FavorFlightBound's own toString, so one itinerary logs all of its bounds.
     */
    override fun toString(): String {
        return "TspFavorTorreMex(itineraryId=$itineraryId, tripType=$tripType, adult=$adult, youngAdult=$youngAdult, child=$child, infant=$infant, student=$student, bounds=$bounds, createdDate=$createdDate, updatedDate=$updatedDate, tripHashValue=$tripHashValue, discountCode=$discountCode)"
    }
}
