/*
 * Holds a fixed string, and invoke returns the same value stringValue gives, typed as Any.
 */
package com.belnevio.auth

internal class StringReturnLambda(private val value: String) : () -> Any {
    fun stringValue(): String = value

    override fun invoke(): Any = stringValue()
}
