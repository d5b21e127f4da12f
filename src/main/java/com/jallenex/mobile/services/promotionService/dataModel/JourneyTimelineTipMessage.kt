/*
 * Pairs a card identifier with the routing data for that card.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import routing.CommonRoutingDataModel

data class JourneyTimelineTipMessage(
    val cardID : String,
    val data : CommonRoutingDataModel
)
