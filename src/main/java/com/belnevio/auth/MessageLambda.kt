/*
 * Wraps a fixed string as a zero-argument function that returns it unchanged.
 */
package com.belnevio.auth

private class MessageLambda(val message: String) : () -> String {
  override fun invoke(): String = message
}
