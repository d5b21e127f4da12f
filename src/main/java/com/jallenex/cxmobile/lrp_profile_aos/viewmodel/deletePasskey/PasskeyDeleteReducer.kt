/*
 * Decides, for each DeletePasskeyAction and the current state, the next DeletePasskeyState and the
 * side effect to run. It draws both from factories that the view model passes in. createReducer
 * wraps reduce for the Store. reduce handles plain actions itself and sends journey node updates
 * to handleJourneyNode, which chooses by the node's screen id.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import app.auth.flow.ScreenId

object PasskeyDeleteReducer {

    fun createReducer(
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
    ): Store.Consumer<DeletePasskeyState, DeletePasskeyAction> {
        // Binds the fixed state factory and effects, so the store only has to supply each payload.
        return Store.Consumer { reduce(stateFactory, sideEffects, it) }
    }

    fun handleJourneyNode(
        payload: Store.DispatchPayload<DeletePasskeyState, DeletePasskeyAction.NodeUpdate>,
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
    ): Store.Consumption<DeletePasskeyState>? {
        val node = payload.event.node
        val state = payload.currentState
        // Only a node's first message is shown; a node with no messages gives null here.
        val messageSideEffect = node.messages.firstOrNull()?.let {
            sideEffects.handleCcsiMessage(it)
        }

        // For example, a ChoiceMFA node moves to Initial and navigates to VerifyIdentity. A
        // DisplayForceLogoutWarning node moves to Processing and opens the delete confirmation
        // dialog. Unlisted screens give null.
        val reduction: Store.Consumption<DeletePasskeyState>? = when (node.screenId) {
            ScreenId.ChooseRiskLevel -> Store.Consumption(
                transformedState = stateFactory.error(),
                sideEffect = sideEffects.onRetry(),
            )
            ScreenId.ChoiceMFA -> Store.Consumption(
                transformedState = stateFactory.initial(),
                sideEffect = sideEffects.onCancel(),
            )
            ScreenId.GetPasskeyAuth -> Store.Consumption(transformedState = stateFactory.removed())
            // While the store is already in Otp, a repeated GetOtp node yields null, so no new OTP
            // view model is built and no countdown restarts; GetEmailOtp has no such check.
            ScreenId.GetOtp -> when (state) {
                is DeletePasskeyState.Otp -> null
                else -> Store.Consumption(
                    transformedState = stateFactory.otp(),
                    sideEffect = sideEffects.onDismiss(),
                )
            }
            ScreenId.GetEmailOtp -> Store.Consumption(
                transformedState = stateFactory.otp(),
                sideEffect = sideEffects.onDismiss(),
            )
            ScreenId.DisplayForceLogoutWarning -> Store.Consumption(
                transformedState = stateFactory.processing(),
                sideEffect = sideEffects.onSuccess(),
            )
            ScreenId.DisplaySuccess -> Store.Consumption(
                transformedState = stateFactory.end(),
                sideEffect = sideEffects.onVerified(true),
            )
            else -> null
        }
        // withSideEffect attaches the message effect to whichever reduction was chosen, including
        // null.
        return reduction.withSideEffect(messageSideEffect)
    }

    fun reduce(
        stateFactory: DeletePasskeyStates,
        sideEffects: DeletePasskeyEffects,
        payload: Store.DispatchPayload<DeletePasskeyState, DeletePasskeyAction>,
    ): Store.Consumption<DeletePasskeyState>? {
        val action = payload.event
        val state = payload.currentState
        val previousStates = payload.previousStates
        // Dismiss, Retry, VerifyOtp and Back set no transformedState and only run an effect on the
        // journey. Failure and Confirm both move to Completed and report false or true; Failure
        // also shows the failure's message.
        return when (action) {
            is DeletePasskeyAction.NodeUpdate -> {
                // Rebuilt with the smart-cast action, so handleJourneyNode receives a payload
                // typed as NodeUpdate.
                handleJourneyNode(
                    Store.DispatchPayload(action, state, previousStates),
                    stateFactory,
                    sideEffects,
                )
            }
            is DeletePasskeyAction.Failure -> Store.Consumption(
                transformedState = stateFactory.end(),
                sideEffect = combine(
                    sideEffects.onVerified(false),
                    sideEffects.handleCcsiMessage(action.fail.message),
                ),
            )
            is DeletePasskeyAction.Dismiss -> Store.Consumption(
                sideEffect = sideEffects.onStart(),
            )
            is DeletePasskeyAction.Retry -> Store.Consumption(
                sideEffect = sideEffects.onBack(),
            )
            is DeletePasskeyAction.VerifyOtp -> Store.Consumption(
                sideEffect = sideEffects.onVerifyOtp(action.otp),
            )
            is DeletePasskeyAction.Confirm -> Store.Consumption(
                transformedState = stateFactory.end(),
                sideEffect = sideEffects.onVerified(true),
            )
            is DeletePasskeyAction.Back -> Store.Consumption(
                sideEffect = sideEffects.onRemove()
            )
        }
    }
}
