package promotion

import routing.CommonRoutingDataModel

/**
 * One quick link of the home screen: where it routes and the title it shows (the pair that
 * HomeViewModel.getQuickLinks gives per link).
 */
data class QuickLinkItem(
    val routingData: CommonRoutingDataModel,
    val title: String,
)
