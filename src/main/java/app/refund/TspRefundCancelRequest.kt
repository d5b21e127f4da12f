/*
 * Gson request body that serializes the booking's pnr and lastName fields.
 */
package app.refund

import com.google.gson.annotations.SerializedName

data class TspRefundCancelRequest(
    @SerializedName("pnr")
    private val pnr: String,
    @SerializedName("lastName")
    private val lastName: String
)
