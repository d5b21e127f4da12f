/*
 * Reducer-style actions for the pins profile: each action turns a PinsProfileState into an updated
 * copy. Choosing a profile index, null included, also clears the toast flag, while ShowToast
 * changes only that flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState

sealed class PinsLayerAction2 {
    data class UpdateSelectedProfileIndex(val index: Int?) : PinsLayerAction2()
    data class ShowToast(val isShow: Boolean) : PinsLayerAction2()

    fun reduce(state: PinsProfileState): PinsProfileState {
        return when (this) {
            is UpdateSelectedProfileIndex -> state.copy(selectedIndex = index, isShowToast = false)
            is ShowToast -> state.copy(isShowToast = isShow)
        }
    }
}
