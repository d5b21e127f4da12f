package cart2

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Travel insurance pricing details in the shopping cart.
 *
 * Provides pricing breakdown by passenger type for insurance coverage.
 *
 * @property totalPrice Total insurance cost
 * @property perPassengerTypePrices Insurance pricing breakdown for each passenger type
 */
data class CartInsuranceExtras(
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice,

    @SerializedName("perPassengerTypePrices")
    val perPassengerTypePrices: List<CartInsurancePerPassengerTypePrice>
) {
    /**
     * Labelled TspRetrieveCartInsuranceExtras in logs; the per-passenger-type list prints through
     * each element's own toString.
     */
    override fun toString(): String =
        "TspRetrieveCartInsuranceExtras(totalPrice=$totalPrice, perPassengerTypePrices=$perPassengerTypePrices)"
}
