/*
 * Events the delete-passkey flow can receive: user choices (dismiss, confirm, retry, back, an OTP
 * to verify) and journey results, either a new node or a failure.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import journey.JourneyFailure
import journey.JourneyNode

sealed interface DeletePasskeyAction {

    object Dismiss : DeletePasskeyAction

    data class Failure(val fail: JourneyFailure) : DeletePasskeyAction

    data class NodeUpdate(val node: JourneyNode) : DeletePasskeyAction

    object Confirm : DeletePasskeyAction

    object Retry : DeletePasskeyAction

    object Back : DeletePasskeyAction

    data class VerifyOtp(val otp:String) : DeletePasskeyAction
}
