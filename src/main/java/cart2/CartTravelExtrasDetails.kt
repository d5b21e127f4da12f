package cart2

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Travel extras pricing details in the shopping cart.
 *
 * Breaks down the pricing for the travel extras including taxes.
 *
 * @property insurance Travel insurance pricing details
 * @property totalPrice Total price for all travel extras including taxes
 * @property totalPriceExclTax Total price for all travel extras excluding taxes
 * @property totalTax Total tax amount for all travel extras
 */
data class CartTravelExtrasDetails(
    @SerializedName("totalPrice")
    var totalPrice: BasicPrice,

    @SerializedName("totalTax")
    var totalTax: BasicPrice,

    @SerializedName("totalPriceExclTax")
    var totalPriceExclTax: BasicPrice,

    @SerializedName("insurance")
    var insurance: CartInsuranceExtras
) {
    /**
     * Labelled TspRetrieveCartTravelExtrasDetails; prints the tax-inclusive total, tax and
     * tax-exclusive total side by side, plus nested insurance.
     */
    override fun toString(): String =
        "TspRetrieveCartTravelExtrasDetails(totalPrice=$totalPrice, totalTax=$totalTax, totalPriceExclTax=$totalPriceExclTax, insurance=$insurance)"
}
