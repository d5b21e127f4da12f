/*
 * Wraps a fixed string as a zero-argument function that returns it typed as Any.
 */
package com.belnevio.auth

internal class MessageSupplierLambda(private val message: String) : () -> Any {
    fun stringValue(): String = message

    override fun invoke(): Any = stringValue()
}
