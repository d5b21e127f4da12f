/*
 * Holds a voucher's display codes as a nullable list of strings from Gson.
 */
package travel.promotion

import com.google.gson.annotations.SerializedName

data class PromotionSuggestionVoucher(
        @SerializedName("displayCode") var displayCode: List<String>?
) {
    override fun toString(): String = "TspPromotionSuggestionVoucher(displayCode=$displayCode)"
}
