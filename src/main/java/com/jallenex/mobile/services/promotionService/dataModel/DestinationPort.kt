/*
 * Gson model of a destination port, holding its code and the city name in plain, default and slug
 * forms.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON stay empty strings.
 */
data class DestinationPort(
    @SerializedName("destinationPortCode") val destinationPortCode: String = "",
    @SerializedName("destinationCityName") val destinationCityName: String = "",
    @SerializedName("destinationCityDefaultName") val destinationCityDefaultName: String = "",
    @SerializedName("destinationCitySlugName") val destinationCitySlugName: String = ""
)
