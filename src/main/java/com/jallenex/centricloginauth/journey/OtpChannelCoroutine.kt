/*
 * Runs the OTP channel step: it reads the offered channel from the current node, asks the caller
 * to confirm it, then either advances with the call-now choice or ends the journey.
 */
package com.jallenex.centricloginauth.journey

import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import journey.JourneyNode

suspend fun CxJourneyHandler.startOtpChannel(
    confirmToCall: suspend (String) -> Boolean,
    onOtpSent: (JourneyNode) -> Boolean
) {
    val choice = getCurrentCxNode()
        ?.outputs?.get("uiOtpChannel") ?: ""

    val isConfirm = confirmToCall.invoke(choice)

    if (isConfirm) {
        // Each node update counts as sent only when the screen is GetOtp and onOtpSent accepts
        // that node.
        next(
            choice = OtpAction.CallNow.backendValue,
            onNodeUpdate = { node ->
                isOtpSent(onOtpSent, node)
            }
        )
    } else {
        end()
    }
}

// Only an OTP input screen counts as sent
private fun isOtpSent(check: (JourneyNode) -> Boolean, node: JourneyNode): Boolean {
    return if (node.screenId == ScreenId.GetOtp) {
        check.invoke(node)
    } else {
        false
    }
}
