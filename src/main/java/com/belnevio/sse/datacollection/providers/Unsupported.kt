package com.belnevio.sse.datacollection.providers

/**
 * Attribute was not provided because it is not supported on this device.
 */
object Unsupported : CollectionResult {
    /**
     * This fixed text is written as the cause of a snapshot failure.
     */
    override fun toString(): String {
        return "Unsupported"
    }
}
