/*
 * Turns a message request into a new InContentState, storing the text and toggling
 * errorTriggerPulse so observers see a changed state even when the same message repeats.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState

sealed interface MessageAction {

    class ShowMessage(val message: String) : MessageAction

    fun reduce(oldState: InContentState): InContentState = when (this) {
        is ShowMessage -> {
            // Only a non-empty message flips the pulse so the error is shown again
            val withValidMessage = message.takeIf { it.isNotEmpty() }
            // An empty message is still stored, but the pulse keeps its value; e.g. pulse false
            // with "Timeout" becomes true, with "" stays false.
            oldState.copy(
                message = message,
                errorTriggerPulse = withValidMessage?.let { !oldState.errorTriggerPulse }
                    ?: oldState.errorTriggerPulse
            )
        }
    }
}
