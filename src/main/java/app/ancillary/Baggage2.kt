/*
 * Summarises baggage with a list of BaggagePreview entries, nullable total and lowest prices, and
 * an anySelected flag.
 */
package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Fields are val, unlike the var fields in the other models here, so a changed value needs copy().
 */
data class Baggage2(
    @SerializedName("baggagePreviews")
    val baggagePreviews: List<BaggagePreview>,
    
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice?,
    
    @SerializedName("lowestPrice")
    val lowestPrice: BasicPrice?,
    
    @SerializedName("anySelected")
    val anySelected: Boolean
) {
    override fun toString(): String =
        "TspBaggage(baggagePreviews=$baggagePreviews, totalPrice=$totalPrice, " +
            "lowestPrice=$lowestPrice, anySelected=$anySelected)"
}
