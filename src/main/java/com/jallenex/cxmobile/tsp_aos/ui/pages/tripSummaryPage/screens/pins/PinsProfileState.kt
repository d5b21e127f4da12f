/*
 * Holds a profile list and an optional selected index. selectedItem is null when the index is null
 * or outside the list.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins

import app.passenger.ProfileInfoModel

data class PinsProfileState(
    val list: List<ProfileInfoModel> = emptyList(),
    val selectedIndex: Int? = null,
    val isShowToast: Boolean = false,
) {
    val selectedItem: ProfileInfoModel?
        get() = selectedIndex?.let(list::getOrNull)
}
