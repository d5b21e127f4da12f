/*
 * Holds a successfully collected value, which may be null, as a CollectionResult.
 */
package com.belnevio.sse.datacollection.providers

class CollectionOk(val value: Any?) : CollectionResult {
    override fun toString(): String {
        // A null value leaves typeName null, so the text reads "type null".
        val typeName = value?.let { it::class.qualifiedName }
        return "Collected value of type $typeName: $value"
    }
}
