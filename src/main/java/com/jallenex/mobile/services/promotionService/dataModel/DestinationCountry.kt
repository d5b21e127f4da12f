/*
 * Describes one country within a region and the ports it lists.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * defaultName is read from its own JSON key, apart from name.
 */
data class DestinationCountry(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("defaultName")
    val defaultName: String = "",
    @SerializedName("ports")
    val ports: List<DestinationPort> = emptyList()
)
