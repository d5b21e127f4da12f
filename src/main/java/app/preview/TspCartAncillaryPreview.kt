package app.preview

import app.ancillary.Insurance
import com.google.gson.annotations.SerializedName

/**
 * Gson field names match the JSON keys; evlarex may be absent, while the other two are declared
 * non-null.
 */
data class CartAncillaryPreview(
    @SerializedName("bookingOnHold") val bookingOnHold: PreviewBookingOnHold,
    @SerializedName("insurance") val insurance: Insurance,
    @SerializedName("evlarex") val evlarex: Evlarex?
)
