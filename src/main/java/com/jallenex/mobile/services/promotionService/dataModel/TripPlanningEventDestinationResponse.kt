/*
 * Trip-planning event response mapping the JSON origin, which defaults to empty, and an optional
 * list of event cards.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class TripPlanningEventDestinationResponse(
    @SerializedName("origin")
    var origin: String = "",
    @SerializedName("eventCards")
    var eventCards: List<EventCards>? = null,
)
