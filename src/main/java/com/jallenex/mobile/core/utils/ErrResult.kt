package com.jallenex.mobile.core.utils

/**
 * Class ErrResult
 *
 * Err case for Result2
 *
 * @param E Type of error content
 * @property error The error, expected to be an instance of [E]
 * @property debugMessages Messages for debugging.
 */
class ErrResult<out E : Any?>(val error: E, private val debugMessages: List<Any> = listOf()) :
    Result2<Nothing, E> {

    /**
     * Equality and hashing use only error; debugMessages are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ErrResult<*>) return false
        return error == other.error
    }

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString(): String = "Err($error)"
}
