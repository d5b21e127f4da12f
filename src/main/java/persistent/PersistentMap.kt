/*
 * Read-only map that is changed by way of a mutable builder.
 */
package persistent

interface PersistentMap<K, V> : Map<K, V> {

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }

    fun builder(): PersistentMapBuilder<K, V>
}
