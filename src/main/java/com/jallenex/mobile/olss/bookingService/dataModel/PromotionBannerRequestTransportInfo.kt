/*
 * Gson-mapped transport details for a promotion banner request: aircraft type and operating
 * company, both nullable, so an absent value stays null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionBannerRequestTransportInfo(
        @SerializedName("airCraftType")
        var airCraftType: String?,
        @SerializedName("operatingCompany")
        var operatingCompany: String?
) : Serializable
{
    companion object
    {
        private const val serialVersionUID = 3884043682297964697L
    }
}
