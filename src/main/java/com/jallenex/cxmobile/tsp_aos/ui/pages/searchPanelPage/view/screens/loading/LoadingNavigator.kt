/*
 * Builds the ordered chain of booking screens (a search result and a MelmeLio step per segment,
 * then a trip summary) and replays it through the gated navigation controller up to a requested
 * screen. Each step asks the flow target provider for its target and falls back to a plain screen
 * target when that returns null. The segment count is read on every call.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import app.fare.model.BookingScreen
import app.fare.model.fillPath
import app.flight.segment.DeepLinkType
import app.flight.segment.getSegmentCount
import app.flight.segment.SearchErrorState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.SegmentNavigationTarget
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.orhanobut.logger.Logger
import ui.navigation.GatedNavController

class LoadingNavigator(
    private val nav: GatedNavController,
) {
    private val tag = LoadingNavigator::class.java.simpleName
    private val flowCoordinator = FlowTargetProvider()

    fun searchResultStep(segmentIndex: Int): NavRouteKey =
        NavRouteKey(
            flowCoordinator.searchResultTarget(
                segmentIndex = segmentIndex,
                totalSegments = segmentCount(),
                useDeepLinkType = DeepLinkType.NOT_DESTINATION,
            ) ?: SegmentNavigationTarget(BookingScreen.SearchResult),
        )

    fun melmeLioStep(segmentIndex: Int): NavRouteKey =
        NavRouteKey(
            flowCoordinator.melmeLioTarget(
                segmentIndex = segmentIndex,
                totalSegments = segmentCount(),
                useDeepLinkType = DeepLinkType.NOT_DESTINATION,
            ) ?: SegmentNavigationTarget(BookingScreen.MelmeLio),
        )

    fun segmentCount(): Int = getSegmentCount()

    // 构造 TripSummary 步骤
    fun lastStep(): NavRouteKey =
        NavRouteKey(
            flowCoordinator.tripSummaryTarget(
                segmentIndex = (segmentCount() - 1).coerceAtLeast(0),
                totalSegments = segmentCount(),
                useDeepLinkType = DeepLinkType.NOT_DESTINATION,
            ) ?: SegmentNavigationTarget(BookingScreen.TripSummary),
        )

    fun navigateToStep(
        route: BookingScreen,
        argument: SearchErrorState?,
    ) {
        // 检查 tripMetaData 是否存在
        val booking = ApiCaller.bookingContext.searchCriteria
        // Navigation is refused, with only an error log, until the search criteria carry a trip
        // type.
        if (booking?.tripMetadata?.tripType == null) {
            Logger.t(tag).e("the trip type has not been initialized and cannot be jump")
            return
        }

        // 构造步骤序列
        val steps = mutableListOf<NavRouteKey>()
        // With two segments the list is result 0, MelmeLio 0, result 1, MelmeLio 1, summary: five
        // steps. With zero segments, only the summary remains.
        for (i in 0 until segmentCount()) {
            steps.add(searchResultStep(i))
            steps.add(melmeLioStep(i))
        }
        steps.add(lastStep())

        val targetIndex = steps.indexOfFirst { it.isSameRoute(route, argument) }
        // If no step matches the requested route and argument, nothing is navigated.
        if (targetIndex < 0) return

        steps.forEachIndexed { index, step ->
            val arg = if (index == targetIndex) argument else step.data
            val path =
                if (arg != null) {
                    step.route.fillPath(arg)
                } else {
                    step.route.path
                }
            // Every earlier step is navigated before the target, so the chain leading to it is
            // pushed in order, and the loop stops right after the target.
            nav.navigate(path)
            if (index == targetIndex) return
        }
    }
}
