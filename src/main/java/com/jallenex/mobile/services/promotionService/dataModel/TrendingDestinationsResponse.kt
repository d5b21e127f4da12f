/*
 * Trending destinations payload holding nullable lists of region chips, origin cities and
 * destination cards.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class TrendingDestinationsResponse(
    @SerializedName("regionChipList")
    var regionChipList: List<DestinationRegion>? = null,
    @SerializedName("originList")
    var originList: List<CityDetail>? = null,
    @SerializedName("destinationCardList", alternate = ["destinationCards"])
    var destinationCards: List<DestinationCard>? = null
)
