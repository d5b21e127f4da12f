/*
 * Lists a sealed set of navigation outcomes. Data objects need no data, while the data classes
 * carry a direction or a flag and compare by value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

sealed class BusReviewNavigation {
    data object BackToBusSelectionPage : BusReviewNavigation()
    data class JumpToLTMSBusSearchPanel(val bound: BusDirection): BusReviewNavigation()
    data object JumpToOverviewPage : BusReviewNavigation()
    data object PopBackStack : BusReviewNavigation()
    data class NonePointerEvent( val isNonePointer: Boolean) : BusReviewNavigation()
    /**
     * Has the same boolean field as BusReviewEvent.ShowSelectedToast.
     */
    data class ShowSelectedToast(val isOutbound: Boolean): BusReviewNavigation()
    data class UpdateConfirmed(val bound: BusDirection) : BusReviewNavigation()
}
