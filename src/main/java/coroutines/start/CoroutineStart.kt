@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this continuation through its interceptor; a failure is passed on to [fatalCompletion].
 */
internal fun Continuation<Unit>.startCoroutineUnintercepted(
    fatalCompletion: Continuation<*>
) = try {
    // Goes through the interceptor, so the body may run on another thread, and a cancelled job is
    // not resumed.
    intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    // The failure reaches fatalCompletion and is still rethrown to the caller.
    resumeWithException(fatalCompletion, e)
}

/**
 * Creates a coroutine from this block and starts it through its interceptor;
 * a failure is passed on to [completion].
 */
internal fun <R, T> (suspend R.() -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>
) = try {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    resumeWithException(completion, e)
}

/**
 * Resumes [completion] with [e] and rethrows it.
 */
internal fun resumeWithException(completion: Continuation<*>, e: Throwable): Nothing {
    // Completion is resumed before the throw, so code waiting on it sees the failure even though
    // the caller unwinds.
    completion.resumeWith(Result.failure(e))
    throw e
}
