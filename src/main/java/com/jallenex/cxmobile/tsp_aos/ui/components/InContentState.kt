/*
 * Immutable value holding a status message, its icon type and two flags; the defaults describe an
 * empty, idle state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import com.jallenex.mobile.uicomponent.homeScreen.StatusMessage

data class InContentState(
    val message: String = "",
    val iconType: StatusMessage.IconType = StatusMessage.IconType.BUSSIDE,
    val isLoading: Boolean = false,
    val errorTriggerPulse: Boolean = false
)
