/*
 * A Gson-mapped bus station with an id, a name, a free-text type string and an address.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspEvlarexBusStation(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("address") val address: String
)
