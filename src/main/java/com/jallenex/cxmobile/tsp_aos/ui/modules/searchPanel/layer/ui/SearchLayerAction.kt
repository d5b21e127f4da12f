/*
 * Reduces search-layer actions on BookmarkFlightListState; ShowMessage copies its message into
 * errorBannerMsgAvailable and leaves other fields unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import bookmark.BookmarkFlightListState

sealed interface SearchLayerAction {

    fun reduce(oldState: BookmarkFlightListState): BookmarkFlightListState {
        return when (this) {
            is ShowMessage -> oldState.copy(errorBannerMsgAvailable = message)
        }
    }


    class ShowMessage(val message: String) : SearchLayerAction

}
