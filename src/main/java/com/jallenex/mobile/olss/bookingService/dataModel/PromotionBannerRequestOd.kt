/*
 * Wraps a single origin or destination code for a promotion banner request, sent as a JSON object
 * under "code".
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Code has no default, so callers must pass it, even if null.
 */
@Keep
data class PromotionBannerRequestOd(
        @SerializedName("code")
        var code: String?
):Serializable {
        companion object {
                private const val serialVersionUID = -1909180683124760239L
        }
}
