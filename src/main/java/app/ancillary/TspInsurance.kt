package app.ancillary

import com.google.gson.annotations.SerializedName

/**
 * Insurance block for a booking; offers is nullable, so callers must handle absent offers.
 */
data class TspInsurance(
    @SerializedName("isEligible")
    var isEligible: Boolean,
    @SerializedName("offers")
    var offers: List<TspInsuranceOffer>?
)
