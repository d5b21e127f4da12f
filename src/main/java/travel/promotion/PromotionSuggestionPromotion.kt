/*
 * Represents one suggested promotion, nested in the response's promotions list; only the code is
 * non-null, and dates stay raw strings that this class never parses.
 */
package travel.promotion

import com.google.gson.annotations.SerializedName

data class PromotionSuggestionPromotion(
        @SerializedName("code") var code: String,
        @SerializedName("startDate") var startDate: String?,
        @SerializedName("endDate") var endDate: String?,
        @SerializedName("displayCode") var displayCode: String?,
        @SerializedName("promotionType") var promotionType: String?,
        @SerializedName("detail") var detail: PromotionSuggestionDetail?,
        @SerializedName("voucher") var voucher: PromotionSuggestionVoucher?
) {
    /**
     * Nested detail and voucher print through their own toString overrides.
     */
    override fun toString(): String =
            "TspPromotionSuggestionPromotion(code=$code, startDate=$startDate, endDate=$endDate" +
                    ", displayCode=$displayCode, promotionType=$promotionType, detail=$detail" +
                    ", voucher=$voucher)"
}
