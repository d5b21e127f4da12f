/*
 * match folds a Loadable into one result, calling exactly the lambda for its current state.
 */
package com.jallenex.mobile.uicomponent.utility

inline fun <V, E, R> Loadable<V, E>.match(
    loading: () -> R,
    ready: (V) -> R,
    failed: (E) -> R
): R =
    when (this) {
        is Loading -> loading()
        is Ready -> ready(value)
        is Failed -> failed(error)
    }
