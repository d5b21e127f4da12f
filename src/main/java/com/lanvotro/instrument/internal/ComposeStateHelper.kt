@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvotro.instrument.internal

import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.Composition
import androidx.compose.runtime.SlotStorage

/**
 * Reads Compose internals by reflected field names, so every lookup yields null instead of a value
 * when a field is absent or of another type.
 */
object ComposeStateHelper {
    /** Reads the value held by a saveable value provider. */
    fun getValueFromProvider(provider: Any?): Any? {
        // Prefer the value of the provider's enclosing instance
        val fromLambda = ReflectionUtils.getFieldValue(provider, "this\$0", "value")
        if (fromLambda != null) return fromLambda

        // Fall back to the state captured as $valueState
        return (ReflectionUtils.getFieldValue(
            provider, "\$valueState",
        ) as? State<*>)?.value
    }

    /**
     * Returns null when the composition is null or has no slotStorage field of type SlotStorage.
     */
    internal fun getSlotTable(composition: Composition?): SlotStorage? {
        return ReflectionUtils.getFieldValue(composition, "slotStorage") as? SlotStorage
    }

    /**
     * Only a LinkedHashMap is accepted, so the values come back in the map's insertion order.
     */
    fun getValueProviders(registry: SaveableStateRegistry): Collection<Any?>? {
        val valueProvidersMap =
            ReflectionUtils.getFieldValue(registry, "$\$delegate_0", "valueProviders") as? LinkedHashMap<*, *>
        return valueProvidersMap?.values
    }
}
