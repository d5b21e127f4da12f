package app.savedstate

/** Fails a read of saved state whose [key] holds no value of the expected type. */
internal fun keyNotFoundError(key: String): Nothing =
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type."
    )
