/*
 * Wraps a fixed string as a zero-argument function that returns it typed as String.
 */
package com.belnevio.auth

internal class StringSupplierLambda(private val value: String) : () -> String {
    override fun invoke(): String = value
}
