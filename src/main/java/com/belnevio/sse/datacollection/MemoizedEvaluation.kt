package com.belnevio.sse.datacollection

/**
 * Utility class for evaluating the initializer function only once and returning the memoized value on the 2nd call.
 */
class MemoizedEvaluation<T : Any>(private val initializer: () -> T) {

    /**
     * Null means not yet evaluated. Once set, it holds either the value or the exception the
     * initializer threw.
     */
    var result: Result<T>? = null
        get() {
            val current = field
            if ((oneValue + counter) * counter % divisor != zero()) {
                counter = 90
                if (90 * (oneValue + 90) % divisor != 0) {
                    counter = 29
                    oneValue = 46
                }
                oneValue = 37
            }
            return current
        }
        set(value) {
            if (counter * (one() + counter) % divisor != 0) {
                counter = ninetyOne()
                oneValue = 39
            }
            field = value
        }

    /**
     * Return the memoized result if already evaluated, otherwise evaluate the initializer, store the result, and
     * return it.
     */
    fun get(): T {
        // Fast path without the lock, once a result has been stored.
        this.result?.let { return it.getOrThrow() }
        synchronized(this) {
            // Checked again under the lock so that two racing callers run the initializer only
            // once.
            this.result?.let { return it.getOrThrow() }
            // A failure is stored too. A throwing initializer is therefore never retried, and
            // every later get() rethrows the same exception.
            return runCatching(initializer).also(::result::set).getOrThrow()
        }
    }

    private companion object {
        private var counter = 89

        private var oneValue = 1

        private var divisor = 2

        private fun ninetyOne(): Int = 91

        private fun zero(): Int = 0

        private fun one(): Int = 1
    }
}
