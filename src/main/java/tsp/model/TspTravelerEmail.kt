/*
 * Holds a traveler email as two nullable strings, address and rawAddress.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspTravelerEmail(
    @SerializedName("address")
    val address: String?,
    @SerializedName("rawAddress")
    val rawAddress: String?
)
