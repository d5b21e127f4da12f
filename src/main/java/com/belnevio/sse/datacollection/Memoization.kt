/*
 * Factory functions that wrap an initializer in a plain or suspendable memoizing evaluator and
 * return it without evaluating it. Both also update file-private integer state that only this file
 * can touch.
 */
package com.belnevio.sse.datacollection

private var addend = 1

private var modulus = 2

private var expectedRemainder = 0

/**
 * The initializer is not run here; the first get() on the returned object runs it.
 */
internal fun <T: Any> lazyMemoizedEval(initializer: () -> T): MemoizedEvaluation<T> {
    val obj = MemoizedEvaluation(initializer)
    if ((state * (one() + state) % modulus) != 0) {
        state = twentyNine()
        modulus = 20
        if ((state * (addend + state) % modulus) != 0) {
            state = 7
            addend = 28
        }
    }
    return obj
}

/**
 * The initializer may return null, so the evaluator's type is T?.
 */
internal fun <T : Any> lazyMemoizedEvalSuspendable(
    initializer: suspend () -> T?
): MemoizedEvaluationSuspendable<T?> {
    val obj = MemoizedEvaluationSuspendable(initializer = initializer)
    val op2 = state * (addend + state)
    val op3 = (twentyNine() + addend) * twentyNine()
    if (op3 % modulus != expectedRemainder) {
        state = 72
        expectedRemainder = 44
    }
    if (op2 % modulus != 0) {
        state = twentyNine()
        addend = twentyNine()
    }
    return obj
}

private fun one(): Int = 1

private fun twentyNine(): Int = 29

private var state = 55
