/*
 * Gson request body carrying a PNR and a last name under matching JSON keys.
 */
package app.boh

import com.google.gson.annotations.SerializedName

data class CombinedBohOrderConfirmationRequest(
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String
)
