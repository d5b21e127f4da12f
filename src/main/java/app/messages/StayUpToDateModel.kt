/*
 * Pairs a content card's display model with the routing data that goes with it.
 */
package app.messages

import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import routing.CommonRoutingDataModel

data class StayUpToDateModel (
    val displayModel: ExplorationContentCardModel,
    val routingModel: CommonRoutingDataModel
)
