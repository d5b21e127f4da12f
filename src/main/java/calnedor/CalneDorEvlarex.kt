/*
 * Holds the origin and destination strings of evlarex, both nullable.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorEvlarex(
    @SerializedName("origin")
    var origin: String?,
    @SerializedName("destination")
    var destination: String?
)
