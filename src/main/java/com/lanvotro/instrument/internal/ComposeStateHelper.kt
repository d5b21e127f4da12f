package com.lanvotro.instrument.internal

import androidx.compose.runtime.i5_2
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x3_2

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
        ) as? i5_2<*>)?.value
    }

    /**
     * Returns null when the composition is null or has no slotTable field of type x3_2.
     */
    fun getSlotTable(composition: v_2?): x3_2? {
        return ReflectionUtils.getFieldValue(composition, "slotTable") as? x3_2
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
