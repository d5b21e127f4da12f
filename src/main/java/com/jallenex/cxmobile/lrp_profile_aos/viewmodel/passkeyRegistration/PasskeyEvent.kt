/*
 * Defines the closed set of events the passkey registration reducer accepts: lifecycle signals,
 * journey node updates and failures, and OTP actions.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import journey.JourneyFailure
import journey.JourneyNode

sealed interface PasskeyEvent {
	object Begin : PasskeyEvent
	data class NodeUpdate(val node: JourneyNode) : PasskeyEvent
	object Complete : PasskeyEvent
	data class Failure(val fail: JourneyFailure) : PasskeyEvent
	object Dismiss : PasskeyEvent
	object Resend : PasskeyEvent
	data class VerifyOtp(
		val otp: String,
	) : PasskeyEvent
}
