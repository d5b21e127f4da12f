/*
 * Models contact and passenger info buttons as data classes that share an input state and an
 * editable flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard

import app.fare.model.PaxType

sealed interface InfoButtonState {
    val inputState: InputState
    /**
     * This is a nullable var, so it can change after construction, and any change also changes
     * equals and hashCode.
     */
    var isInfoCardEditable: Boolean?

    data class ContactInfoButtonState(
        val emailInfo: String? = null,
        val mobileInfo: String? = null,
        override val inputState: InputState = InputState.ContactInputState.INCOMPLETE,
        override var isInfoCardEditable: Boolean? = true,
    ) : InfoButtonState

    /**
     * Only paxType has no default, so every caller must pass it.
     */
    data class PassengerInfoButtonState(
        val paxName: String? = null,
        val paxType: PaxType,
        val ffpTierLevel: String? = null,
        override val inputState: InputState = InputState.PassengerInputState.INCOMPLETE,
        override var isInfoCardEditable: Boolean? = true,
    ) : InfoButtonState
}
