/*
 * Shows the search-results error panel as a full-width half-page error view with 24 dp padding.
 * The error type picks the localized title, the message and a single button label. Separately, the
 * state's actions decide whether each button is enabled and which event it sends back through
 * onAction.
 */
package searchresult.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightEvent
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import localization.LocalizedStrings

@Composable
internal fun SearchFlightErrorBlock(
    state: SearchFlightErrorUiState,
    onAction: (SearchFlightEvent) -> Unit,
) {
    // These are declared without initializers, and the when below must assign each one exactly
    // once for every enum value, so an enum value without a branch fails to compile.
    val title: String
    val message: String
    val primaryButtonText: String?
    val secondaryButtonText: String?
    when (state.type) {
        SearchFlightErrorType.SEARCH_ERROR -> {
            title = LocalizedStrings.get("tsp.mobile.searchResultPage.searchFlightAvailability.searchFlightErrorPageTitle")
            // The {{uuid}} placeholder is replaced with the debug id, or removed when the id is
            // null; e.g. "Ref {{uuid}}" with id abc becomes "Ref abc".
            message = LocalizedStrings.get("tsp.mobile.searchResultPage.searchFlightAvailability.searchFlightErrorPageMessage")
                .replace("{{uuid}}", state.debugUuid ?: "")
            secondaryButtonText = LocalizedStrings.get("tsp.mobile.searchResultPage.searchFlightAvailability.searchFlightErrorPageCta")
            // The enabled flags below come from the state's actions, not from these labels.
            primaryButtonText = null
        }

        SearchFlightErrorType.NO_AVAILABLE_FLIGHT -> {
            title = LocalizedStrings.get("tsp.mobile.searchResultPage.noAvailableError.title")
            message = LocalizedStrings.get("tsp.mobile.searchResultPage.noAvailableError.description")
            primaryButtonText = LocalizedStrings.get("tsp.mobile.searchResultPage.noAvailable.modifyDates")
            secondaryButtonText = null
        }
    }

    // Each non-null action is wrapped in a lambda that forwards that event to onAction, while a
    // null action gives a null callback and a false enabled flag.
    LumiHalfPageErrorView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        graphic = LumiHalfPageErrorView.DefaultGraphic,
        title = title,
        body = message,
        primaryButtonText = primaryButtonText,
        primaryEnabled = state.primaryAction != null,
        primaryAction = state.primaryAction?.let { action -> { onAction(action) } },
        secondaryButtonText = secondaryButtonText,
        secondaryEnabled = state.secondaryAction != null,
        secondaryAction = state.secondaryAction?.let { action -> { onAction(action) } },
    )
}
