/*
 * Collapses any outcome to a Unit-typed one, keeping only which subtype it was.
 */
package com.jallenex.cxmobile.lrp.common

fun Outcome<*, *>.mapToUnitOutcome(): Outcome<Unit, Unit> {
    return when (this) {
        is ActivityViewModelWrapper<*> -> ActivityViewModelWrapper(Unit)
        is ErrorResult -> ErrorResult(Unit)
    }
}
