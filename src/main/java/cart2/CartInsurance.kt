package cart2

import com.google.gson.annotations.SerializedName

/**
 * Travel insurance selection status in the shopping cart.
 *
 * @property isSelected Whether travel insurance has been added to the cart
 */
data class CartInsurance(
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) {
    /**
     * Log output labels this TspRetrieveCartInsurance, not the class name, overriding the
     * data-class default.
     */
    override fun toString(): String = "TspRetrieveCartInsurance(isSelected=$isSelected)"
}
