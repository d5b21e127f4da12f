@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts ==undispatched== coroutine in the current thread.
 * The thread context of the [completion]'s coroutine context is set while the coroutine
 * runs up to its first suspension and restored afterwards.
 */
public fun <T, R> (suspend T.() -> R).startUndispatched(receiver: T, completion: Continuation<R>) {
    // Later calls must use probeCompletion, not completion, so the debug probes can track this
    // coroutine.
    val probeCompletion = probeCoroutineCreated(completion)

    val result = try {
        val context = probeCompletion.context
        // Installs thread context elements only for the synchronous part; the finally restores
        // them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(probeCompletion)
            startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception before the first suspension completes the coroutine instead of reaching the
        // caller.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes its completion itself later; only an immediate result is delivered
    // here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(result as R))
    }
}

/**
 * Runs [block] undispatched with this coroutine as its completion and returns its result,
 * or [COROUTINE_SUSPENDED] when it suspended or still waits for its children.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapped as a completion state so a thrown exception passes through makeCompletingOnce
        // like a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running: the caller suspends and is resumed once the scope completes.
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    // Throws the scope's final cause, which can differ from the block's own exception, for example
    // after cancellation.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Like [startUndispatchedOrReturn], but when this coroutine was ended by its own timeout,
 * the block's own result is returned (or its own exception thrown) instead.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN)
        return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only this scope's own timeout is masked; a timeout from an outer scope still propagates.
        if (cause is TimeoutCancellationException && cause.coroutine === this) {
            if (result is CompletedExceptionally) throw result.cause
            return result
        } else {
            throw cause
        }
    }
    return state.unboxState()
}
