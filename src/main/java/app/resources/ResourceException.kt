/*
 * Sealed, unchecked base, so every subclass sits in this package and module.
 */
package app.resources

internal sealed class ResourceException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
