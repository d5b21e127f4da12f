/*
 * Lists the one-off navigation and UI outcomes a screen can request. The interface is sealed, so a
 * `when` over it must cover every case. Cases without payload are data objects, which print by
 * name. Cases with payload are data classes, which compare by value.
 */
package app.search.event

import app.fare.model.FareClass
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.BackStep

sealed interface NavigationEffect {
    data class JumpToBookTripPageWithError(val errorMessage: String) : NavigationEffect
    data object JumpToBookTripPage : NavigationEffect
    data object JumpToSignInPage : NavigationEffect
    data object RestartBookingSession : NavigationEffect
    /**
     * Pairs the new SearchFlightData with a flag, so one effect covers both the synced and
     * unsynced variants.
     */
    data class SetSearchFlightData(
        val data: SearchFlightData,
        val syncBookingDraft: Boolean
    ) : NavigationEffect



    data object ShowModifySearchDialog : NavigationEffect
    /**
     * pageType may be null, so this effect can be raised without a known page.
     */
    data class OnUserBackEvent(val pageType: Int?, val backStep: BackStep)
        : NavigationEffect
    data object ShowNoAvailableFlightDialog : NavigationEffect
    data object ShowViewAnotherFlightsDialog : NavigationEffect
    data object RedirectToUO : NavigationEffect
    data class ShowSuccessTopMessage(val fareClass: FareClass) : NavigationEffect
    data class ShowPromotionToast(val content: String) : NavigationEffect
    /**
     * The position comes as index plus total, and this type enforces no range between them.
     */
    data class NavigateToMelmeLio(
        val segmentIndex: Int,
        val totalSegments: Int
    ) : NavigationEffect
}
