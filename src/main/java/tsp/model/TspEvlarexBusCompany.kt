/*
 * A bus company read through Gson, holding a code and a display name.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspEvlarexBusCompany(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
