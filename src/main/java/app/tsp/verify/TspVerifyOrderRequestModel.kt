/*
 * Gson request body with order ID, last name and tsp ID; Gson serializes private fields too.
 */
package app.tsp.verify

import com.google.gson.annotations.SerializedName

data class VerifyOrderRequest(
    @SerializedName("orderId") private val orderId: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("tspId") private val tspId: String,
)
