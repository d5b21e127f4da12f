/*
 * Top-level promotion listing payload read by Gson, made of region chips, origin cities and
 * destination cards.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when its key is absent.
 */
data class DestinationListingResponse(
    @SerializedName("regionChipList") val regionChipList: List<DestinationRegion> = emptyList(),
    @SerializedName("originList") val originList: List<NCity> = emptyList(),
    @SerializedName("destinationCardList") val destinationCardList: List<DestinationListingCard> = emptyList()
)
