package collections.persistent

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.o5_2
import immutableinternal.OwnershipToken
import immutablemap.MapNode
import immutablemap.NodeMapBase
import immutablemap.NodeMapBuilder

class PersistentMap(
    node: MapNode<b0_2<Any?>, o5_2<Any?>>,
    size: Int
) : NodeMapBase<b0_2<Any?>, o5_2<Any?>>(node, size), o2_2 {
    companion object PersistentMapFactory {
        /**
         * Shared empty instance with size 0; every map built from it starts from the same empty
         * root node.
         */
        val Empty: PersistentMap = PersistentMap(MapNode.empty(), 0)
    }

    override fun <T> a(key: b0_2<T>): T = h0_2.b(this, key)

    override fun containsKey(key: b0_2<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: o5_2<Any?>): Boolean = super.containsValue(value)

    override fun get(key: b0_2<Any?>): o5_2<Any?>? = super.get(key)

    override fun getOrDefault(key: b0_2<Any?>, defaultValue: o5_2<Any?>): o5_2<Any?> =
        super.getOrDefault(key, defaultValue)

    /**
     * Return a new [o2_2] with the mapping of [key] and [value] added to it.
     * If the [key] was already present in the map, the mapping is replaced and the new map is
     * returned. If no change is needed, the original instance of [o2_2] is returned.
     */
    override fun l(key: b0_2<Any?>, value: o5_2<Any?>): o2_2 {
        // A null result from put means the key already maps to this value, so the same instance is
        // returned and callers can detect no change by identity. The root is searched with shift
        // 0.
        val result = node.put(key.hashCode(), key, value, 0) ?: return this
        // sizeDelta accounts for whether the key was new or replaced, so size stays equal to the
        // entry count.
        return PersistentMap(result.node, size + result.sizeDelta)
    }

    class PersistentMapBuilder(private var map: PersistentMap) :
        NodeMapBuilder<b0_2<Any?>, o5_2<Any?>>(map), o2_2.a_2 {

        override fun containsKey(key: b0_2<Any?>): Boolean = super.containsKey(key)

        override fun containsValue(value: o5_2<Any?>): Boolean = super.containsValue(value)

        override fun get(key: b0_2<Any?>): o5_2<Any?>? = super.get(key)

        override fun getOrDefault(key: b0_2<Any?>, defaultValue: o5_2<Any?>): o5_2<Any?> =
            super.getOrDefault(key, defaultValue)

        override fun remove(key: b0_2<Any?>): o5_2<Any?>? = super.remove(key)

        override fun build(): PersistentMap {
            // If no edit replaced the root node, the previously built map is reused instead of
            // allocating an equal one.
            map = if (node === map.node) {
                map
            } else {
                // A fresh token means nodes now held by the returned map are no longer owned by
                // this builder, so later builder edits cannot change the built map.
                ownership = OwnershipToken()
                PersistentMap(node, size)
            }
            return map
        }
    }

    /**
     * Returns a new builder for this map.
     */
    override fun builder(): PersistentMapBuilder = PersistentMapBuilder(this)
}
