package app.savedstate

/**
 * Reports that no value exists for [key]; never returns.
 */
@PublishedApi
internal fun throwMissingKey(key: String): Nothing = keyNotFoundError(key)
