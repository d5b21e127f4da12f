/*
 * Ties an offer plan code to the display messages and prices shown for one insurance offer.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class InsuranceOffer(
    @SerializedName("offerPlanCode")
    var offerPlanCode: String,
    @SerializedName("displayMessages")
    var displayMessages: InsuranceDisplayMessages,
    @SerializedName("prices")
    var prices: InsurancePrices
)
