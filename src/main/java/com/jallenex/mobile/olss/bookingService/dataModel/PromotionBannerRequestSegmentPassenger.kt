/*
 * Gson-mapped passenger entry for a promotion banner request, holding only a nullable flag for
 * whether that passenger is primary.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionBannerRequestSegmentPassenger(
        @SerializedName("isPrimaryPassenger")
        var isPrimaryPassenger: Boolean?
) : Serializable
{
    companion object
    {
        private const val serialVersionUID = 1810024094151424385L
    }
}
