/*
 * Models the response for a member's bookmarked flight list as Gson reads it, with the saved
 * itineraries split into an available list and an expired list.
 */
package app.bookmark.model

import com.google.gson.annotations.SerializedName

/**
 * Respond of get favor flight list
 */
data class BookmarkFlightListResponse(
        @SerializedName("memberNum") val memberNum: String,
        @SerializedName("availableFavorFlights") val availableFavorFlights: List<FavorTorreMex>,
        @SerializedName("expiredFavorFlights") val expiredFavorFlights: List<FavorTorreMex>

) {
    /**
     * Both lists print through each FavorTorreMex's own toString, so their nested bounds appear in
     * full.
     */
    override fun toString(): String {
        return "TspBookmarkFlightListRespond(memberNum=$memberNum, availableFavorFlights=$availableFavorFlights, expiredFavorFlights=$expiredFavorFlights)"
    }
}
