/*
 * Gson model of a region, where the JSON identifier key fills id, alongside name.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class DestinationRegion(
    @SerializedName("identifier") val id: String = "",
    @SerializedName("name") val name: String = ""
)
