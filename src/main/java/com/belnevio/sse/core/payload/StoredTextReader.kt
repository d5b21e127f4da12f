package com.belnevio.sse.core.payload

internal class StoredTextReader(
    private val core: OpaqueObjectCore
) {

    /**
     * Returns the stored value unchanged, or null when the storage yields none.
     */
    fun read(): String? {
        // Read the plain-text value stored under this key.
        val storedValue: String? = core.storage.getPlainText("K9M4b(q")
        return storedValue
    }
}
