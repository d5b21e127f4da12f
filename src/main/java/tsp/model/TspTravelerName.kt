/*
 * Maps a traveler name from JSON: title and rawTitle side by side, plus first and last name, all
 * non-null.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspTravelerName(
    @SerializedName("title")
    val title: String,
    @SerializedName("rawTitle")
    val rawTitle: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String
)
