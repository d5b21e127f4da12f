/*
 * Resource failure whose message is passed straight through to the base class.
 */
package app.resources

internal class ErrorMessageException(message: String) : ResourceException(message)
