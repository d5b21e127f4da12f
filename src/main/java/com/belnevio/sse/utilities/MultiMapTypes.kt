package com.belnevio.sse.utilities

/**
 * A map from each key to a list of values (see [SimpleMultiMap]).
 */
interface MultiMap<K, V> {
    val size: Int
    val entries: Set<Entry<K, V>>
    val keys: Set<K>

    fun containsKey(key: K): Boolean

    /** The values of [key]; empty when the key is absent. */
    operator fun get(key: K): List<V>

    fun isEmpty(): Boolean

    /** A key with all its values. */
    interface Entry<K, V> {
        val key: K
        val values: List<V>
    }
}

/**
 * A [MultiMap] that can be changed.
 */
interface MutableMultiMap<K, V> : MultiMap<K, V> {
    fun add(key: K, value: V)

    fun addAll(other: MultiMap<K, V>)

    fun addAll(key: K, values: Collection<V>)

    fun clear()

    /** Removes the key; returns its values, or null when it was absent. */
    fun remove(key: K): List<V>?

    /** Removes one value of the key; true when it was there. */
    fun remove(key: K, value: V): Boolean
}
