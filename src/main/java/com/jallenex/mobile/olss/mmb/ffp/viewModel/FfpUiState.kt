/*
 * Holds the frequent flyer screen state as one immutable value: passenger list, banner, edit
 * bottom sheet fields, save button loading, success toast and page enablement.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

/**
 * By default there are no passengers, the banner is hidden, the sheet is closed with an empty id
 * and name, and the page is enabled.
 */
data class FfpUiState(
    val paxFfpInfoList: List<PaxFfpInfoItem> = emptyList(),
    val bannerState: BannerState = BannerState.Hidden,
    val showPaxFfpInfoEditBottomSheet: Boolean = false,
    val paxFfpInfoEditBottomSheetPaxId: String = "",
    val paxFfpInfoEditBottomSheetPaxName: String = "",
    val paxFfpInfoEditBottomSheetDetails: PaxFfpInfoEditDetails = PaxFfpInfoEditDetails(),
    val isSaveButtonLoading: Boolean = false,
    val showSaveFfpInfoSuccessfulToast: Boolean = false,
    val isPageEnabled: Boolean = true
) {
    /**
     * Lists every property in declaration order; add each new field here too.
     */
    override fun toString(): String {
        return "FfpUiState(" +
                "paxFfpInfoList=$paxFfpInfoList, " +
                "bannerState=$bannerState, " +
                "showPaxFfpInfoEditBottomSheet=$showPaxFfpInfoEditBottomSheet, " +
                "paxFfpInfoEditBottomSheetPaxId=$paxFfpInfoEditBottomSheetPaxId, " +
                "paxFfpInfoEditBottomSheetPaxName=$paxFfpInfoEditBottomSheetPaxName, " +
                "paxFfpInfoEditBottomSheetDetails=$paxFfpInfoEditBottomSheetDetails, " +
                "isSaveButtonLoading=$isSaveButtonLoading, " +
                "showSaveFfpInfoSuccessfulToast=$showSaveFfpInfoSuccessfulToast, " +
                "isPageEnabled=$isPageEnabled)"
    }
}
