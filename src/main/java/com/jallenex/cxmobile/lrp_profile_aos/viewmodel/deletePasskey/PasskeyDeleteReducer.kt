package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import app.auth.flow.ScreenId

object PasskeyDeleteReducer {

    fun createReducer(
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
    ): Store.Consumer2<DeletePasskeyState, DeletePasskeyAction> {
        return Store.Consumer2 { reduce(stateFactory, sideEffects, it) }
    }

    fun handleJourneyNode(
        payload: Store.DispatchPayload<DeletePasskeyState, DeletePasskeyAction.NodeUpdate>,
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
    ): Store.Reduction<DeletePasskeyState>? {
        val node = payload.event.node
        val state = payload.currentState
        // Only the first message on a node is shown; any later ones are dropped.
        val messageSideEffect = node.messages.firstOrNull()?.let {
            sideEffects.handleCcsiMessage(it)
        }

        // A page stage not listed here gives a null reduction, so that node leaves the state
        // unchanged apart from any message side effect.
        val reduction = when (node.pageStage) {
            ScreenId.ChooseRiskLevel -> Store.Reduction(
                state = stateFactory.error(),
                sideEffect = sideEffects.onRetry(),
            )
            ScreenId.ChoiceMFA -> Store.Reduction(
                state = stateFactory.initial(),
                sideEffect = sideEffects.onCancel(),
            )
            ScreenId.GetPasskeyAuth -> Store.Reduction(state = stateFactory.removed())
            // When the state is already Otp, a repeated GetOtp node returns null, so no second OTP
            // view model or countdown is created and the screen does not navigate again.
            ScreenId.GetOtp -> when (state) {
                is DeletePasskeyState.Otp -> null
                else -> Store.Reduction(
                    state = stateFactory.otp(),
                    sideEffect = sideEffects.onDismiss(),
                )
            }
            ScreenId.GetEmailOtp -> Store.Reduction(
                state = stateFactory.otp(),
                sideEffect = sideEffects.onDismiss(),
            )
            ScreenId.DisplayForceLogoutWarning -> Store.Reduction(
                state = stateFactory.processing(),
                sideEffect = sideEffects.onSuccess(),
            )
            ScreenId.DisplaySuccess -> Store.Reduction(
                state = stateFactory.end(),
                sideEffect = sideEffects.onVerified(true),
            )
            else -> null
        }
        // The message side effect is attached even when the stage produced no reduction, so a
        // message still shows on an unhandled or repeated node.
        return reduction.withSideEffect(messageSideEffect)
    }

    fun reduce(
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
        payload: Store.DispatchPayload<DeletePasskeyState, DeletePasskeyAction>,
    ): Store.Reduction<DeletePasskeyState>? {
        val action = payload.event
        val state = payload.currentState
        val previousStates = payload.previousStates
        // The when is exhaustive over DeletePasskeyAction, so adding an action without a branch
        // here fails to compile.
        return when (action) {
            is DeletePasskeyAction.NodeUpdate -> {
                handleJourneyNode(
                    Store.DispatchPayload(action, state, previousStates),
                    stateFactory,
                    sideEffects,
                )
            }
            is DeletePasskeyAction.Failure -> Store.Reduction(
                state = stateFactory.end(),
                sideEffect = combine(
                    sideEffects.onVerified(false),
                    sideEffects.handleCcsiMessage(action.fail.message),
                ),
            )
            is DeletePasskeyAction.Dismiss -> Store.Reduction(
                sideEffect = sideEffects.onStart(),
            )
            is DeletePasskeyAction.Retry -> Store.Reduction(
                sideEffect = sideEffects.onBack(),
            )
            is DeletePasskeyAction.VerifyOtp -> Store.Reduction(
                sideEffect = sideEffects.onVerifyOtp(action.otp),
            )
            is DeletePasskeyAction.Confirm -> Store.Reduction(
                state = stateFactory.end(),
                sideEffect = sideEffects.onVerified(true),
            )
            is DeletePasskeyAction.Back -> Store.Reduction(
                sideEffect = sideEffects.onRemove()
            )
        }
    }
}
