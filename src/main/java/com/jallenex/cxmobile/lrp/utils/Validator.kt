package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper

/**
 * A validator validates data, returning an [Outcome] that is either a success or an error.
 */
fun interface Validator<T, out E> {
    fun validate(value: T): Outcome<Unit, E>

    companion object {
        // Accepts any value and always returns Success; with Nothing as error type it never yields
        // an error.
        val ALWAYS_VALID: Validator<Any, Nothing> = object :
            Validator<Any, Nothing> {
            override fun validate(value: Any): Outcome<Unit, Nothing> = ActivityViewModelWrapper(Unit)
        }

        // A validator for any field type that accepts every value, like ALWAYS_VALID.
        fun <T> defaultValidator(): Validator<T, Nothing> = Validator { ActivityViewModelWrapper(Unit) }
    }
}
