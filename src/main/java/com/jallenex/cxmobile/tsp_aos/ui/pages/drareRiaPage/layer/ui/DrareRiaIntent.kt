/*
 * Lists the actions the drareRia page can dispatch. Actions that need no input are singleton
 * objects. The others are data classes that carry the bound, passenger index, baggage count, tab
 * or sheet type they act on. Because the interface is sealed, a `when` over it can be exhaustive
 * without an else branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui

sealed interface DrareRiaIntent {
    data object OnNavigateBack : DrareRiaIntent
    data object OnCtaButtonClicked : DrareRiaIntent
    data object Refresh : DrareRiaIntent
    data object UpdateDisplayPrice : DrareRiaIntent
    data object UpdateSummaryState : DrareRiaIntent
    data object UpdateBaggageWhenError : DrareRiaIntent
    /**
     * Only passengerIndex and baggageCount must be given; boundId and action default to empty
     * strings, and selectOrUnSelect defaults to false.
     */
    data class UpdateBaggageCards(
        val boundId: String = "",
        val passengerIndex: Int,
        val baggageCount: Int,
        val selectOrUnSelect: Boolean = false,
        val action: String = ""
    ) : DrareRiaIntent

    /**
     * Wraps other intents, so a list of actions can be nested inside one dispatched intent.
     */
    data class CheckConnection(val intents: List<DrareRiaIntent>) : DrareRiaIntent

    data class ShowErrorMessage(val message: String) : DrareRiaIntent

    data class BaggageSelected(val passengerIndex: Int, val baggageCount: Int) : DrareRiaIntent

    data class RequestExtraBaggage(val passengerIndex: Int, val baggageCount: Int) : DrareRiaIntent

    data class OnTabSelected(val tabIndex: Int) : DrareRiaIntent

    data class ShowBottomSheet(val type: Int) : DrareRiaIntent

    data class MemberBaggageTooltipsClicked(val baggageCount: Int) : DrareRiaIntent
}
