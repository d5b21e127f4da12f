package app.privivio

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes these fields under their annotated keys; deptDate and returnDate may be null,
 * and Gson omits null fields by default.
 */
data class TspPriviVioRequest(
    @SerializedName("cabin") val cabin: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("deptDate") val deptDate: String? = null,
    @SerializedName("returnDate") val returnDate: String? = null,
    @SerializedName("destination") val destination: String,
    @SerializedName("tripType") val tripType: String
)

/** The calendar-price request body under the name the API clients and fetchers use. */
typealias PriviVioRequest = TspPriviVioRequest
