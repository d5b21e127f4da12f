/*
 * Turns each passkey registration event and the current stage into a Reduction carrying an
 * optional new stage and an optional side effect. Node updates go to handleNodeUpdate, which
 * switches on the node's screen id and attaches the node's first message as an extra effect. Stage
 * values come from PasskeyRegistrationStates and effects from PasskeyRegistrationActions.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import app.auth.flow.ScreenId
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.StateStore.ConsumerPayload
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.StateStore.Reduction

/**
 * The when is exhaustive over the sealed PasskeyEvent, so adding an event type forces a new branch
 * here.
 */
fun reducer(
	stages: PasskeyRegistrationStates,
	sideEffects: PasskeyRegistrationActions,
): StateStore.Consumer2<PasskeyRegistrationStage, PasskeyEvent> = StateStore.Consumer2 { (event, currentState, previousStates) ->
	when (event) {
		is PasskeyEvent.NodeUpdate -> {
			handleNodeUpdate(
				ConsumerPayload(event, currentState, previousStates),
				stages,
				sideEffects
			)
		}

		is PasskeyEvent.VerifyOtp -> {
			Reduction(
				sideEffect = sideEffects.submitOtp(event.otp),
			)
		}

		PasskeyEvent.Dismiss -> {
			Reduction(
				sideEffect = sideEffects.dismissPassword(),
			)
		}

		is PasskeyEvent.Failure -> {
			// Failure and Complete both end the flow and report a result; only Failure also passes
			// its message to handleCcsiMessage.
			Reduction(
				transformedState = stages.end(),
				sideEffect = mergeSideEffects(
					sideEffects.reportResult(false),
					sideEffects.handleCcsiMessage(event.fail.message)
				)
			)
		}

		PasskeyEvent.Begin -> Reduction(sideEffect = sideEffects.retryVerification())
		PasskeyEvent.Resend -> Reduction(sideEffect = sideEffects.requestOtp())
		PasskeyEvent.Complete -> Reduction(
			transformedState = stages.end(),
			sideEffect = sideEffects.reportResult(true)
		)
	}
}

fun handleNodeUpdate(
	payload: ConsumerPayload<PasskeyRegistrationStage, PasskeyEvent.NodeUpdate>,
	stages: PasskeyRegistrationStates,
	sideEffects: PasskeyRegistrationActions,
) = with(payload) {
	// Only the first node message is handled, and it is built before the screen switch and
	// attached to whatever that switch returns, including null.
	val message = event.node.messages.firstOrNull()
		?.let { sideEffects.handleCcsiMessage(it) }

	when (event.node.screenId) {
		ScreenId.DisplaySuccess ->
			Reduction(
				stages.end(),
				sideEffects.reportResult(true),
			)

		ScreenId.GetOtp -> {
			// Already on the OTP stage: only the message, if any, is emitted
			if (currentState is PasskeyRegistrationStage.Otp) {
				null
			} else {
				Reduction(
					stages.failure,
					sideEffects.navigateToOtp(),
				)
			}
		}

		// Unlike GetOtp, email OTP navigates every time, whatever the current stage.
		ScreenId.GetEmailOtp ->
			Reduction(
				stages.failure,
				sideEffects.navigateToOtp(),
			)

		ScreenId.GetPasskeyAuth ->
			Reduction(stages.idle)

		ScreenId.SignInPasswordNoPasskey ->
			Reduction(
				stages.inProgress,
				sideEffects.navigatePasswordInput(),
			)

		ScreenId.DisplayBeforePasskeyRegistration ->
			Reduction(
				sideEffect = sideEffects.resetPasswordInput(),
			)

		ScreenId.ChoiceMFA ->
			Reduction(
				stages.cancelled,
				sideEffects.showVerifyIdentity(),
			)

		ScreenId.ChooseRiskLevel ->
			Reduction(
				stages.success,
				sideEffects.chooseOptionAction(),
			)

		else -> null
	}.withSideEffect(message)
}
