/*
 * Keys a datum by name and KType; equality compares both fields.
 */
package com.belnevio.sse.datacollection.providers

import kotlin.reflect.KType

data class DataIdentifier<T>(
    val name: String,
    val type: KType,
) {
    override fun toString() = "DataIdentifier(\"$name\")"
}
