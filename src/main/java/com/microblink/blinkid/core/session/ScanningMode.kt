package com.microblink.blinkid.core.session

/**
 * Represents current scanning mode used for document scanning.
 */
enum class ScanningMode {

    /**
     * Parceled by name, so renaming an entry breaks existing parcels.
     */
    Single,

    Automatic
}
