/*
 * Carries a priced booking's summary amounts as BasicPrice values plus a per-passenger-type
 * breakdown list, all read from JSON by Gson.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * The airTransportationCharge property reads the plural JSON key airTransportationCharges, so
 * renaming either side breaks the mapping; the last three properties are nullable and stay null
 * when a response omits them.
 */
data class PaymentConclusion(
    @SerializedName("totalAmount")
    val totalAmount: BasicPrice,
    @SerializedName("baseAmount")
    val baseAmount: BasicPrice,
    @SerializedName("totalTax")
    val totalTax: BasicPrice,
    @SerializedName("totalSurcharge")
    val totalSurcharge: BasicPrice,
    @SerializedName("totalBaseAndSurcharge")
    val totalBaseAndSurcharge: BasicPrice,
    @SerializedName("totalTaxAndSurcharge")
    val totalTaxAndSurcharge: BasicPrice,
    @SerializedName("airTransportationCharges")
    val airTransportationCharge: BasicPrice,
    @SerializedName("paymentBreakdown")
    val paymentBreakdown: List<PaymentBreakdown>,
    @SerializedName("totalSavingsAmount")
    val totalSavingsAmount: BasicPrice?,
    @SerializedName("bookingSponsorshipAmount")
    val bookingSponsorshipAmount: BasicPrice?,
    @SerializedName("displayPerPaxType")
    val displayPerPaxType: Boolean?
) {
    /**
     * Prints the nested breakdown list through each PaymentBreakdown's own toString, so output
     * grows with the number of passenger types.
     */
    override fun toString(): String {
        return "TspPaymentConclusion(totalAmount=$totalAmount, baseAmount=$baseAmount, totalTax=$totalTax, " +
            "totalSurcharge=$totalSurcharge, totalBaseAndSurcharge=$totalBaseAndSurcharge, " +
            "totalTaxAndSurcharge=$totalTaxAndSurcharge, airTransportationCharge=$airTransportationCharge, " +
            "paymentBreakdown=$paymentBreakdown, totalSavingsAmount=$totalSavingsAmount, " +
            "bookingSponsorshipAmount=$bookingSponsorshipAmount, displayPerPaxType=$displayPerPaxType)"
    }
}
