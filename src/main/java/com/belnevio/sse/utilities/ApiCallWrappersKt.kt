package com.belnevio.sse.utilities

import android.content.Context
import com.belnevio.InMobileCallback
import com.belnevio.InMobileException
import com.belnevio.InvalidParameterException
import com.belnevio.MMEWrapperCallback
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Wrappers around the implementations of the public API. The callback variants launch the given
 * block in the incoming [CoroutineScope] and always invoke the callback, with either the result or
 * an [InMobileException]. The suspending and blocking variants return the block's result or throw
 * an [InMobileException] created by [asInMobileException] for the method code of the call.
 */

/**
 * An [InMobileException] is returned as it is; when a method code is given, it is prepended to the
 * error code unless the error code already equals it or starts with it.
 * Any other exception is logged and reduced to a generic [InMobileException].
 */
fun Throwable.asInMobileException(methodCode: String? = null): InMobileException =
    when (this) {
        is InMobileException -> {
            methodCode?.let { m ->
                val e = this as InMobileException
                // The check keeps the prefix from stacking: an exception that passes through two
                // wrappers with the same method code gets the code once, e.g. "1100 X" stays as it
                // is instead of becoming "1100 1100 X".
                if (e.errorCode != m && !e.errorCode.startsWith("$m ")) {
                    e.prependCode(m)
                }
            }
            // The same instance is returned, so prependCode changes an exception that other
            // holders may still reference.
            this
        }
        else -> {
            // Only non-InMobileException failures are logged; InMobileExceptions pass through
            // silently.
            Bio.w("An internal exception made its way to the external API surface and " +
                    "will be reduced to a generic InMobileException. Original stacktrace follows.")
            Bio.w(this)
            // Without a method code the generic code "1100" is used, and the message falls back to
            // toString() when the throwable has none.
            InMobileException("INMOBILE_EXCEPTION", methodCode ?: "1100", message ?: toString())
        }
    }

/**
 * Returns the given [context] after starting up [CoreHelper] with it. An
 * [InvalidParameterException] is thrown if the provided [context] is `null`.
 */
fun requireAndroidContext(context: Context?): Context {
    // The check runs before coreStartup, so a null context never reaches CoreHelper.
    context ?: throw InvalidParameterException("MISSING_PARAMETER : APP", "1101", "Application is null during initialize")
    CoreHelper.coreStartup(context)
    return context
}

/**
 * Suspending wrapper: stores the call to [ApiStats] and runs the block on the IO dispatcher. Any
 * failure is rethrown as an [InMobileException] for the given method code.
 */
suspend fun <T>runWrapping(
    methodCode: String,
    statsKey: String,
    block: suspend () -> T
): T =
    try {
        // The stats entry is stored inside the IO context, so a failure in ApiStats.store is
        // caught below and reported under the method code like a failure of the block.
        withContext(Dispatchers.IO) {
            ApiStats.store(statsKey)
            block()
        }
    }
    catch (e: Throwable) {
        // Every throwable, CancellationException included, is converted here; a cancelled caller
        // receives an InMobileException rather than the cancellation itself.
        throw e.asInMobileException(methodCode)
    }

/**
 * Blocking variant of the suspending wrapper: runs the block in [runBlocking] and rethrows any
 * failure as an [InMobileException] for the given method code.
 */
fun <T>runWrappingBlocking(
    methodCode: String,
    statsKey: String,
    block: suspend () -> T,
): T = runBlocking {
    try {
        // Storing inside the try makes a stats failure surface as an InMobileException, same as in
        // the suspending variant.
        ApiStats.store(statsKey)
        block()
    } catch (e: Throwable) {
        throw e.asInMobileException(methodCode)
    }
}

/**
 * Launches the block in the given scope after storing the call to [ApiStats]. The call counts as
 * successful only if the [InMobileResult] has a result and no error; an error gets the method code
 * prepended. A failure of the block is passed to the callback as an [InMobileException].
 */
fun runWrappingResult(
    scope: CoroutineScope,
    methodCode: String,
    statsKey: String,
    callback: MMEWrapperCallback,
    block: suspend () -> InMobileResult<Map<String, Any>>
) {
    scope.launch {
        // runCatching also catches cancellation of the launched coroutine, so the callback can
        // still be invoked with an error after the scope is cancelled.
        runCatching {
            ApiStats.store(statsKey)
            block()
        }.onSuccess { inMobileResult ->
            val success = inMobileResult.error == null && inMobileResult.result != null
            // Unlike asInMobileException, this prepends without checking for an existing prefix,
            // so an error that already carries the method code gets it a second time.
            inMobileResult.error?.prependCode(methodCode)
            callback.onComplete(success, inMobileResult.result, inMobileResult.error)
        }.onFailure { e ->
            callback.onComplete(false, null, e.asInMobileException(methodCode))
        }
    }
}

/**
 * Launches the block in the given scope after storing the call to [ApiStats], then gives the
 * callback the result and error of the returned [InMobileResult]; the error gets the method code
 * prepended. A failure of the block is passed to the callback as an [InMobileException].
 */
fun <T>runWrappingResult(
    scope: CoroutineScope,
    methodCode: String,
    statsKey: String,
    callback: InMobileCallback<T>,
    block: suspend () -> InMobileResult<T>
) {
    scope.launch {
        runCatching {
            ApiStats.store(statsKey)
            block()
        }.onSuccess { inMobileResult ->
            (inMobileResult.result to inMobileResult.error
                .also { e -> e?.let { it.prependCode(methodCode) } })
                .let { (result, error) ->
                    callback.onComplete(result, error)
                }
        }.onFailure { e ->
            callback.onComplete(null, e.asInMobileException(methodCode))
        }
    }
}

/**
 * Suspending wrapper without [ApiStats]: runs the block and rethrows any failure as an
 * [InMobileException] for the given method code.
 */
suspend fun <T>runWrapping(
    methodCode: String,
    block: suspend () -> T
): T =
    try {
        // Runs on the caller's dispatcher and records nothing in ApiStats, unlike the statsKey
        // overload.
        block()
    }
    catch (e: Throwable) {
        throw e.asInMobileException(methodCode)
    }

/**
 * Analogue to the above callback function, with the block returning a plain [T] instead of an
 * [InMobileResult]. A failure of the block is passed to the callback as an [InMobileException].
 */
fun <T>runWrapping(
    scope: CoroutineScope,
    methodCode: String,
    statsKey: String,
    callback: InMobileCallback<T>,
    block: suspend () -> T
) {
    scope.launch {
        runCatching {
            ApiStats.store(statsKey)
            block()
        }.onSuccess { blockResult ->
            callback.onComplete(blockResult, null)
        }.onFailure { e ->
            callback.onComplete(null, e.asInMobileException(methodCode))
        }
    }
}

/**
 * Analogue to the above for an [MMEWrapperCallback]: a returned map is passed as a successful call,
 * a failure of the block as an unsuccessful call with an [InMobileException].
 */
fun runWrapping(
    scope: CoroutineScope,
    methodCode: String,
    statsKey: String,
    callback: MMEWrapperCallback,
    block: suspend () -> Map<String, Any?>
) {
    scope.launch {
        runCatching {
            ApiStats.store(statsKey)
            block()
        }.onSuccess { blockResult ->
            callback.onComplete(true, blockResult, null)
        }.onFailure { e ->
            callback.onComplete(false, null, e.asInMobileException(methodCode))
        }
    }
}
