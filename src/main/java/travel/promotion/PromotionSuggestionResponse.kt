/*
 * Top-level promotion suggestion model; a missing promotions key leaves the list null, not empty.
 */
package travel.promotion

import com.google.gson.annotations.SerializedName

data class PromotionSuggestionResponse(
        @SerializedName("promotions") var promotions: List<PromotionSuggestionPromotion>?
) {
    override fun toString(): String = "TspPromotionSuggestionResponse(promotions=$promotions)"
}
