/*
 * Holds stateless helpers for the bus search flow: navigation into the search panel, the edit-bus
 * dialog config, and functions that filter, search, group and validate station and panel state.
 * autoOpenSearch reads the booking's eligibility bounds to choose which directions to offer, then
 * hands off to openBusSearchPanel. The filter and validation functions return new values and leave
 * their arguments unchanged, so callers must store what they get back. validateBounds checks
 * stations and dates on both rows, then keeps only the results the display type needs.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LtmsBusSearchArgument
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import ui.navigation.GatedNavController
import app.bus2.BusStationBoundType
import localization.LocalizedStrings

object LtmsBusSearchActions {

    // ──────────────────────────────────────────────
    // Navigation
    // ──────────────────────────────────────────────

    fun openBusSearch(navController: GatedNavController, boundDisplayType: BusDirectionFilter) {
        // Opens the panel without popping the back stack, with both boolean arguments set to
        // false.
        navController.navigate(BookingScreen.LTMSBusSearchPanel.fillPath(
            LtmsBusSearchArgument(boundDisplayType, false, false)))
    }

    fun openBusSearchPanel(
        navController: GatedNavController,
        boundDisplayType: BusDirectionFilter,
        hasUnavailableBound: Boolean,
        showLaterPurchase: Boolean
    ) {
        // Unlike openBusSearch, this passes true as the third argument and clears the screens
        // above TripSummary, which stays on the stack.
        navController.navigate(
            BookingScreen.LTMSBusSearchPanel.fillPath(
                LtmsBusSearchArgument(boundDisplayType, hasUnavailableBound, true, showLaterPurchase)
            )
        ) {
            // pop the back stack up to the trip summary screen
            popUpTo(BookingScreen.TripSummary.path) { inclusive = false }
        }
    }

    fun autoOpenSearch(navController: GatedNavController, showLaterPurchase: Boolean = true) {
        // Returns without navigating when the eligibility or its bounds list is missing.
        val currentBooking = ApiCaller.bookingContext.tspData.evlarexEligibility ?: return
        val bounds = currentBooking.bounds ?: return
        // The first bound is treated as outbound and the second as inbound; a one-element list
        // leaves inboundBound null.
        val outboundBound = bounds.firstOrNull()
        val inboundBound = bounds.getOrNull(1)
        // For example, bounds [eligible, ineligible] give ONLY_OUTBOUND with hasUnavailableBound
        // true. Bounds [ineligible, eligible] fall to the third case, which checks the last bound,
        // and give ONLY_INBOUND with true. When both are eligible the result is ALL with false.
        val (boundDisplayType, hasUnavailableBound) = when {
            outboundBound?.isEligible == true && inboundBound?.isEligible == true -> BusDirectionFilter.ALL to false
            outboundBound?.isEligible == true -> BusDirectionFilter.ONLY_OUTBOUND to bounds.any { !it.isEligible }
            bounds.lastOrNull()?.isEligible == true -> BusDirectionFilter.ONLY_INBOUND to bounds.any { !it.isEligible }
            else -> null to null
        }
        // Both values are null only in the else case, where neither the first nor the last bound
        // is eligible, so nothing opens.
        if (boundDisplayType != null && hasUnavailableBound != null) {
            openBusSearchPanel(navController, boundDisplayType, hasUnavailableBound, showLaterPurchase)
        }
    }

    /**
     * Restarts the booking from its first page: every screen above the main booking screen is
     * popped.
     */
    fun resetBooking(navController: GatedNavController) {
        navController.popBackStack(BookingScreen.MainBooking.path, inclusive = false)
    }

    // ──────────────────────────────────────────────
    // PopUpDialog config
    // ──────────────────────────────────────────────

    fun buildEditBusPopUp(primaryActionType: LtmsBusDialogActionType): LtmsBusDialogState {
        // Only the primary action type varies; the secondary button always dismisses.
        return LtmsBusDialogState(
            showDialog = true,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.editBus.popUp.title"),
            bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.editBus.popUp.content"),
            primaryAction = LtmsBusDialogAction(
                label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.editBus.popUp.continue"),
                type = primaryActionType
            ),
            secondaryAction = LtmsBusDialogAction(
                label = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.editBus.popUp.back"),
                type = LtmsBusDialogActionType.Dismiss
            ),
            hasCloseButton = true
        )
    }

    // ──────────────────────────────────────────────
    // Station filter & grouping
    // ──────────────────────────────────────────────

    fun toStationRole(stationTarget: BusRouteEndpoint): BusStationBoundType = when (stationTarget) {
        // The when covers all four endpoints as an expression, so a new BusRouteEndpoint value
        // fails compilation here until it is mapped.
        BusRouteEndpoint.OUTBOUND_ORIGIN, BusRouteEndpoint.INBOUND_ORIGIN -> BusStationBoundType.ORIGIN
        BusRouteEndpoint.OUTBOUND_DESTINATION, BusRouteEndpoint.INBOUND_DESTINATION -> BusStationBoundType.DESTINATION
    }

    fun filterStationsByState(
        stations: List<BusStation>,
        state: LtmsBusFilterState
    ): List<BusStation> {
        // Region and company selections combine with AND. Within one set, any match passes, and an
        // empty set keeps every station.
        return stations
            .filterBySelection(state.selectedRegions) { it.region }
            .filterBySelection(state.selectedCompanies) { it.companyName }
    }

    private fun List<BusStation>.filterBySelection(
        selected: Set<String>,
        key: (BusStation) -> String
    ): List<BusStation> {
        return if (selected.isEmpty()) this else filter { key(it) in selected }
    }

    fun searchStations(
        stations: List<BusStation>,
        query: String
    ): List<BusStation> {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return stations
        // City must match exactly, ignoring case, while region, name and company match on a
        // substring. For query "bus", city "Bus" matches, but city "Busan" does not unless another
        // field contains "bus".
        return stations.filter {
            it.city.equals(trimmed, ignoreCase = true) ||
                it.region.contains(trimmed, ignoreCase = true) ||
                it.name.contains(trimmed, ignoreCase = true) ||
                it.companyName.contains(trimmed, ignoreCase = true)
        }
    }

    fun groupStationsByCode(stations: List<BusStation>): List<BusStationGroup> {
        // Groups keep the order in which each region first appears, and stations keep their input
        // order within a group. The list is scanned once per distinct region.
        return stations
            .map { it.region }
            .distinct()
            .map { code ->
                BusStationGroup(
                    region = code,
                    stations = stations.filter { it.region == code }
                )
            }
    }

    // ──────────────────────────────────────────────
    // Filter pure functions
    // ──────────────────────────────────────────────

    fun resetFilters(state: LtmsBusFilterState): LtmsBusFilterState = state.copy(
        selectedRegions = emptySet(),
        selectedCompanies = emptySet()
    )

    fun applyRegionOrCompanyFilter(
        state: LtmsBusFilterState,
        region: String?,
        company: String?
    ): LtmsBusFilterState {
        // Region takes priority, so when both are given only the region is toggled. Toggling adds
        // a value missing from the set and removes one already in it, so choosing the same value
        // twice deselects it.
        return when {
            !region.isNullOrEmpty() -> state.copy(
                selectedRegions = state.selectedRegions.toggle(region)
            )
            !company.isNullOrEmpty() -> state.copy(
                selectedCompanies = state.selectedCompanies.toggle(company)
            )
            else -> state
        }
    }

    private fun Set<String>.toggle(value: String): Set<String> =
        if (contains(value)) this - value else this + value

    // ──────────────────────────────────────────────
    // Panel
    // ──────────────────────────────────────────────

    fun isNotLoading(state: BusPanelState): Boolean = !state.skeletonLoading && !state.searchCTALoading

    fun dateValidationFor(bound: BusRouteRow): BusValidationError = if (bound.busDate != null) {
        BusValidationError.NONE
    } else {
        BusValidationError.DATE_VALIDATION_ERROR
    }

    private fun stationValidationFor(bound: BusRouteRow): BusValidationError {
        return if (bound.origin != null && bound.destination != null) {
            BusValidationError.NONE
        } else {
            BusValidationError.STATION_VALIDATION_ERROR
        }
    }

    fun validateBounds(state: BusPanelState): BusValidationResult {
        // Both rows are validated whatever the display type, and the when below picks which
        // results to keep.
        val r = state.outbound
        val rv = state.outbound.copy(
            stationError = stationValidationFor(r),
            dateError = dateValidationFor(r)
        )

        val ri = state.inbound
        val riv = state.inbound.copy(
            stationError = stationValidationFor(ri),
            dateError = dateValidationFor(ri)
        )

        // For a round trip the inbound date is not validated
        val rivWithoutDate = riv.copy(dateError = BusValidationError.NONE)
        return when (state.boundDisplayType) {
            BusDirectionFilter.ALL -> BusValidationResult(
                state = state.copy(outbound = rv, inbound = rivWithoutDate),
                isValid = !rv.stationError.isError &&
                    !rv.dateError.isError &&
                    !rivWithoutDate.stationError.isError
            )
            // Outbound-only leaves the inbound row as it was, including any earlier errors.
            BusDirectionFilter.ONLY_OUTBOUND -> BusValidationResult(
                state = state.copy(outbound = rv),
                isValid = !rv.stationError.isError && !rv.dateError.isError
            )
            // Inbound-only keeps the inbound date check that ALL drops, and leaves the outbound
            // row untouched.
            BusDirectionFilter.ONLY_INBOUND -> BusValidationResult(
                state = state.copy(inbound = riv),
                isValid = !riv.stationError.isError && !riv.dateError.isError
            )
        }
    }
}
