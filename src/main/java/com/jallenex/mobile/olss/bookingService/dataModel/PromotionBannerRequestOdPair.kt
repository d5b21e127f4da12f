/*
 * Pairs an origin and a destination code object, so a request carries a route as two nested JSON
 * objects rather than plain strings.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both ends are nullable and have no defaults, so either may be sent as null.
 */
@Keep
data class PromotionBannerRequestOdPair(
        @SerializedName("origin")
        var origin: PromotionBannerRequestOd?,
        @SerializedName("destination")
        var destination: PromotionBannerRequestOd?
):Serializable {
        companion object {
                private const val serialVersionUID = -5048239003304201306L
        }
}
