package app.preview

import app.ancillary.Insurance
import com.google.gson.annotations.SerializedName

/**
 * Gson field names match the JSON keys; evlarex may be absent, while the other two are declared
 * non-null.
 */
data class TspCartAncillaryPreview(
    @SerializedName("bookingOnHold") val bookingOnHold: TspPreviewBookingOnHold,
    @SerializedName("insurance") val insurance: Insurance,
    @SerializedName("evlarex") val evlarex: TspEvlarex?
)
