package com.belnevio.sse.core.ids

/**
 * One device identifier: how it is read (fresh, or from the value read last) and the key it is
 * stored under in secure storage.
 */
interface IDeviceId {
    val storageKey: String

    /** Reads the identifier; an empty string when it cannot be read. */
    fun id(): String

    /** Reads the identifier; null when it cannot be read. */
    fun idOrNull(): String?

    /** The value read last, else a fresh read. */
    fun idFromCache(): String

    /** The value read last, else a fresh read; null when it cannot be read. */
    fun idFromCacheOrNull(): String?
}
