package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.logging.Bio

class DataCollectionResults(evals: List<Pair<DataIdentifier<*>, CollectionResult>>) {
    /**
     * Duplicate identifiers keep the last pair in evals, since toMap lets later entries overwrite
     * earlier ones.
     */
    private val results = evals.toMap()

    /**
     * Gets the result of the [id] collection, if it was [CollectionOk], or returns [fallback].
     *
     * Any other collected result, including [GeneralError], is passed to [fallback].
     *
     * This method does throw an [Exception] when [id] was not collected.
     */
    fun <T> getOrElse(id: DataIdentifier<T>, fallback: (CollectionResult) -> T): T {
        // The cast is unchecked because of erasure, so a value of the wrong type fails only where
        // the caller uses it as T.
        return when (val result = results[id]) {
            is CollectionOk -> @Suppress("UNCHECKED_CAST") (result.value as T)
            // An absent key throws, so a missing collection is told apart from one that collected
            // null.
            null -> throw NoSuchElementException("$id was not collected")
            else -> fallback(result)
        }
    }

    /**
     * Gets the result of the [id] collection, if it was [CollectionOk], or returns `null`.
     *
     * Any other collected result is logged and `null` is returned; a [GeneralError] is logged
     * as an error.
     *
     * This method does throw an [Exception] when [id] was not collected.
     */
    fun <T> getOrNull(id: DataIdentifier<T>): T? {
        return when (val result = results[id]) {
            is CollectionOk -> @Suppress("UNCHECKED_CAST") (result.value as T)
            null -> throw NoSuchElementException("$id was not collected")
            is GeneralError -> {
                // Only GeneralError is logged at error level; every other non-OK result is logged
                // at info level.
                Bio.e("Datum $id unavailable due to $result")
                null
            }
            else -> {
                Bio.i("Datum $id unavailable due to $result")
                null
            }
        }
    }

    /**
     * Gets the result of the [id] collection.
     *
     * If the result was [CollectionOk], that value is returned.
     * If the result is [LackingDisclosure] or [PermissionDenied], `null` is returned.
     * If the result is [GeneralError] or [InMobileCollectionError], that error is thrown.
     * If the result is [NotApplicable] or [Unsupported], an [Exception] is thrown.
     * If the result was [NoProvider] then `null` is returned.
     * If [id] was not collected at all, an [Exception] is thrown.
     */
    fun <T> getOrThrow(id: DataIdentifier<T>): T? {
        return when (val result = results[id]) {
            is CollectionOk -> @Suppress("UNCHECKED_CAST") (result.value as T)
            is InMobileCollectionError -> throw result.exception
            is GeneralError -> error("$id unavialable due an error: ${result.message}")
            is LackingDisclosure -> {
                // The message is built and then dropped, so no text reaches any log here.
                MessageJoiner.join(StringBuilder().append(id), " unavailable due to missing disclosure: ", result.disclosure)
                null
            }
            is PermissionDenied -> {
                MessageJoiner.join(StringBuilder().append(id), " unavailable due to missing permission: ", result.permission)
                null
            }
            is NoProvider -> {
                MessageJoiner.join(StringBuilder(), "No DataProvider found for ", id)
                null
            }
            // This when has no else branch, so a new result type must be given a branch here.
            NotApplicable, Unsupported -> throw Exception("Datum $id is not available on this device")
            null -> throw NoSuchElementException("$id was not collected")
        }
    }

    /**
     * This returns null for an uncollected id instead of throwing as the getters above do.
     */
    fun <T> getRaw(id: DataIdentifier<T>): CollectionResult? {
        return results[id]
    }
}
