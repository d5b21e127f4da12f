/*
 * Describes one region of a destination grouping, with its name, identifier and nested countries.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * countries is empty when the key is absent.
 */
data class DestinationCategorizationRegion(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("identifier")
    val identifier: String = "",
    @SerializedName("countries")
    val countries: List<DestinationCountry> = emptyList()
)
