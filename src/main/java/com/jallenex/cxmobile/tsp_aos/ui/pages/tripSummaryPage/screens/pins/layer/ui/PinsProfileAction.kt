package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState

/**
 * Changes to the stored-profile state of the pins page. [reduce] returns the updated copy and
 * leaves the given state as it was.
 */
sealed class PinsProfileAction {
    abstract fun reduce(state: PinsProfileState): PinsProfileState

    /** Selects the profile at [index], or clears the selection when it is null. */
    data class UpdateSelectedProfileIndex(val index: Int?) : PinsProfileAction() {
        override fun reduce(state: PinsProfileState): PinsProfileState = state.copy(selectedIndex = index)
    }

    /** Shows or hides the profile unlink toast. */
    data class ShowToast(val isShow: Boolean) : PinsProfileAction() {
        override fun reduce(state: PinsProfileState): PinsProfileState = state.copy(isShowToast = isShow)
    }
}
