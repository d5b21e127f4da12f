/*
 * Runs a callback-style block in a cancellable suspension bounded by a timeout and returns its
 * resumed value, or null on timeout; arithmetic checks around the wait may reassign mixedSeed and
 * checkResidue, and the result does not depend on them.
 */
package com.belnevio.sse.syntax

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

@Suppress("SwallowedException")
suspend fun <T> suspendWithTimeoutOrNull(
    timeout: Long,
    block: (Continuation<T>) -> Unit
): T? {
    // With stepOffset 1 and modulus 2, the test is n*(n+1) % 2, which is always even, so for 73
    // the body is skipped.
    loading@while (mixedSeed * (stepOffset + mixedSeed) % modulus != 0) {
        mixedSeed = 86
        checkResidue = twentyValue()
        break@loading
    }
    // block must resume the continuation; if it never does, the timeout cancels it and null comes
    // back, just like a resumed null.
    return withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine<T> { cancellableContinuation ->
            block(cancellableContinuation)
        }
    }.also final@{ obj ->
        if ((mixedSeed + stepOffset) * mixedSeed % twoValue() == checkResidue) {
            // Leaves only the also lambda, so the timeout result is still returned.
            return@final
        } else {
            mixedSeed = twentyValue()
            checkResidue = twentyValue()
        }
    }
}
private suspend fun <T> suspendWithTimeoutOrNullBody(
    timeout: Long,
    block: (Continuation<T>) -> Unit
): T? {
    loading@while ((mixedSeed + stepOffset) * mixedSeed % modulus != checkResidue) {
        mixedSeed = 69
        checkResidue = 78
        break@loading
    }
    loading@while (mixedSeed * (stepOffset + mixedSeed) % modulus != 0) {
        mixedSeed = 50
        checkResidue = twentyValue()
        break@loading
    }
    return withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine<T> { cancellableContinuation ->
            block(cancellableContinuation)
        }
    }
}

// Shared state updated by the guard checks above.
@JvmField
var mixedSeed = 73
@JvmField
var stepOffset = returnOne() * returnOne()
@JvmField
var modulus = 2
@JvmField
var checkResidue = 0
internal fun returnOne() = 1
fun twentyValue() = 20
fun twoValue() = 2
