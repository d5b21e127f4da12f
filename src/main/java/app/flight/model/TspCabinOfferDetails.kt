/*
 * Holds cabin offers read by Gson, grouped into four cabin lists whose entries may each be null.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class TspCabinOfferDetails(
    @SerializedName("economy")
    val economy: List<CabinData?>,
    @SerializedName("premiumEconomy")
    val premiumEconomy: List<CabinData?>,
    @SerializedName("business")
    val business: List<CabinData?>,
    @SerializedName("first")
    val first: List<CabinData?>
)
