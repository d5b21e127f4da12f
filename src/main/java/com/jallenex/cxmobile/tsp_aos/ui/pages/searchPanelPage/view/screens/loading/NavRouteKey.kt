/*
 * Holds the route and optional argument taken from a SegmentNavigationTarget, so they can be
 * compared against another route and argument pair.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.SegmentNavigationTarget
import app.fare.model.BookingScreen
import app.flight.segment.LastSegmentRoute
import app.flight.segment.SearchErrorState
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute

class NavRouteKey(target: SegmentNavigationTarget) {
    val route: BookingScreen = target.route
    val data: SearchErrorState? = target.argument

    /**
     * Routes must be equal first. For the three segment route kinds, a match needs both arguments
     * to be the same kind, and only segmentIndex is compared. For example, two SearchSegmentRoute
     * values with index 2 match even if their other fields differ. Mixed kinds, other types and
     * nulls fall back to equals, so two null arguments match.
     */
    fun isSameRoute(route: BookingScreen, data: SearchErrorState?): Boolean =
        if (this.route == route) {
            when {
                this.data is SearchSegmentRoute && data is SearchSegmentRoute ->
                    this.data.segmentIndex == data.segmentIndex

                this.data is SegmentErrorRoute && data is SegmentErrorRoute ->
                    this.data.segmentIndex == data.segmentIndex

                this.data is LastSegmentRoute && data is LastSegmentRoute ->
                    this.data.segmentIndex == data.segmentIndex

                else -> this.data == data
            }
        } else {
            false
        }
}
