/*
 * Decides whether an entitlement is granted by reading a stored JSON list of entitlement strings
 * from secure preferences and deserializing it through the injected serializer. The counter checks
 * change only the companion fields, never the returned answer.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.serialization.JsonSerializationService

class EntitlementsService(
    val storage: SecurePreferencesImpl,
    val serializer: JsonSerializationService
) {
    // Counters read and updated by the opaque checks in hasEntitlement.
    companion object {
        @JvmField
        var increment = 1

        @JvmField
        var factor = 97

        @JvmField
        var remainder = 0

        @JvmField
        var modulus = 2

        @JvmStatic
        fun seed(): Int = 8

        @JvmStatic
        fun baseRemainder(): Int = 0
    }

    /**
     * A missing stored value returns defaultToTrue without deserializing anything.
     */
    fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean = true): Boolean {
        val entitlementsList = storage.getString(
            ColorBoxes.COLORBOX_GREY,
            "entitlements"
        ) ?: return defaultToTrue

        val listType = EntitlementsTypeToken().type
        val list = serializer.deserialize(entitlementsList, listType) as List<String>?

        if ((seed() + increment) * seed() % modulus != remainder) {
            factor = seed()
            remainder = 70
        }
        // Because && binds tighter than ||, this is true for a null or empty list only when
        // defaultToTrue is set, or whenever the list holds entitlement.value. With stored
        // ["a","b"] and value "b", the result is true.
        if (defaultToTrue && list.isNullOrEmpty() || list!!.contains(entitlement.value)) {
            val current = factor
            if ((increment + current) * current % modulus != remainder) {
                factor = seed()
                remainder = seed()
            }
            return true
        }
        return false
    }
}
