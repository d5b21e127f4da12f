/*
 * Holds the whole bus panel screen as one immutable value: loading flags, trip type and direction
 * filter, committed and draft outbound and inbound rows, and optional reminder and error texts.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

/**
 * Every field has a default, so BusPanelState() starts as a return trip showing all directions in
 * the prime flow.
 */
data class BusPanelState(
    val skeletonLoading: Boolean = false,
    val searchCTALoading: Boolean = false,
    val tripType: BusTripType = BusTripType.RETURN,
    val boundDisplayType: BusDirectionFilter = BusDirectionFilter.ALL,
    val oneWayOnly: Boolean = false,
    val sameStation: Boolean = false,
    val isPrimeFlow: Boolean = true,
    val outbound: BusRouteRow = BusRouteRow(),
    val inbound: BusRouteRow = BusRouteRow(),
    val draftOutbound: BusRouteRow = BusRouteRow(),
    val draftInbound: BusRouteRow = BusRouteRow(),
    val reminderTitle: String? = null,
    val reminderMsg: String? = null,
    val errorTitle: String? = null,
    val errorMsg: String? = null,
    val isBackFromReviewPage: Boolean = false,
    val showLaterPurchase: Boolean = false
)
