package com.belnevio.auth

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the FIDO client registration activity result to the agent's suspending handler.
 */
internal class RegistrationResponseContinuation(
    private val agent: LifecycleAwareFidoAgent,
    private val result: ActivityResult
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the handler runs on whatever coroutine invokes this, so the
     * caller's scope controls its cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        agent.handleFidoClientRegistrationResponse(result)
    }
}
