/*
 * Gson request body that pairs an optional existing itinerary id with a flight under fixed JSON
 * keys.
 */
package app.bookmark

import app.bookmark.model.FavorTorreMex
import com.google.gson.annotations.SerializedName

data class TspBookmarkFlightRequest(
    @SerializedName(value = "existingItineraryId")
    private val existingItineraryId: String?,
    @SerializedName(value = "favorFlight")
    private val favorFlight: FavorTorreMex
)
