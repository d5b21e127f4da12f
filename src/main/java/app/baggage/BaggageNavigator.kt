/*
 * Decides which passenger tab comes after the current one.
 */
package app.baggage

import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState

/**
 * Navigation logic for baggage selection flows.
 */
class BaggageNavigator {

    /**
     * Wraps around: index 2 of 3 tabs gives 0; any other button state gives -1.
     */
    fun nextPassengerIndex(state: DrareRiaState): Int =
        if (state.buttonState == DrareRiaState.BUTTON_NEXT)
            (state.tabsState.selectedIndex + 1) % state.tabsState.tabs.size
        else
            -1
}
