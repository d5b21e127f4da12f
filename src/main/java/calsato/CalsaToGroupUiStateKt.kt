/*
 * Builds the reminder UI state from search-result content. It picks a one-way or general tax
 * reminder by trip type and passes the decoration's other-country message through unchanged.
 */
package calsato

import app.fare.model.TripType
import localization.LocalizedStrings
import app.searchresult.state.SearchResultContentState

fun SearchResultContentState.createUiState(tripType: TripType): CalsaToGroupUiState {
    return CalsaToGroupUiState(
        includeTaxReminderText = if (tripType == TripType.ONE_WAY) {
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage." + "priceDisplayedIncludeTaxReminderOW")
        } else {
            // Every trip type other than ONE_WAY lands here.
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage." + "priceDisplayedIncludeTaxReminder")
        },
        otherCountryMsg = decoration.otherCountryMsg,
        preferredCarrierReminderText =
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage." + "USPreferredCarrierDisclaimer"),
    )
}
