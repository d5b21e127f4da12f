package com.jallenex.mobile.module.boardingGuide

/**
 * Every field defaults to an empty string, so a default instance renders blank text; isEmpty marks
 * that state explicitly instead of inferring it.
 */
data class NextBestActionBodyUiState(
    val actionCode: String = "",
    val leftTime: String = "",
    val leftTimeTitle:String = "",
    val centerGateOrLocation: String = "",
    val centerGateOrLocationTitle: String = "",
    val rightGateOrGroup: String = "",
    val rightGateOrGroupTitle: String = "",
    val reminderMessage: String = "",
    val isEmpty:Boolean = false
)
