/*
 * Base exception type carrying only a message, for API error handling.
 */
package app.errors

open class ApiException(message: String) : Exception(message)
