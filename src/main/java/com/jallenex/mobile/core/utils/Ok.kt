/*
 * Success case of Result2 holding a value. Equality compares the values, and a null value hashes
 * to 0.
 */
package com.jallenex.mobile.core.utils

class Ok<V>(val value: V) : Result2<V, Nothing> {

    override fun equals(other: Any?): Boolean {
        if (other !is Ok<*>) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ok($value)"
    }
}
