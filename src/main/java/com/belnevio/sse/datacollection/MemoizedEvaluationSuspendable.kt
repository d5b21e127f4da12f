package com.belnevio.sse.datacollection

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Provides functionality for awaiting and memoizing the results of [initializer]. Suspends on or returns a memoized
 * result via [get]. If [get] is called any number of times, [initializer] will be called at most one time.
 */
internal class MemoizedEvaluationSuspendable<T>(
        /**
         * Underlying mutual exclusion used to protect against multiple simultaneous runs of [initializer]
         */
        private val mutex: Mutex = Mutex(),
        private val initializer: suspend () -> T
) {
    var result: Result<T>? = null

    /**
     * Suspends if the result of [initializer] is not yet available. Returns or throws the first successful or
     * unsuccessful result of [initializer].
     */
    suspend fun get(): T {
        // Fast path reads the memoized result without taking the lock. Once set, it is never
        // cleared, so later callers skip the mutex.
        result?.let { return it.getOrThrow() } // fast path
        return mutex.withLock {
            // slow path
            result?.let { return@withLock it.getOrThrow() }
            run {
                // Failures are memoized too: after an exception, every later call rethrows it and
                // the initializer never runs again.
                runCatching { initializer() }.also { result = it }.getOrThrow()
            }
        }
    }
}
