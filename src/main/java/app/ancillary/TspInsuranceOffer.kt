package app.ancillary

import com.google.gson.annotations.SerializedName

/**
 * One purchasable insurance plan, identified by offerPlanCode, with its display text and prices.
 */
data class TspInsuranceOffer(
    @SerializedName("offerPlanCode")
    var offerPlanCode: String,
    @SerializedName("displayMessages")
    var displayMessages: TspInsuranceDisplayMessages,
    @SerializedName("prices")
    var prices: InsurancePrices
)
