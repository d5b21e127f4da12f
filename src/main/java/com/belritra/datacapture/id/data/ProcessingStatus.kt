package com.belritra.datacapture.id.data

/**
 * Three-way outcome; UNKNOWN is distinct from FAILED.
 */
enum class ProcessingStatus {
    /**
     * Processing succeeded.
     */
    SUCCEEDED,

    /**
     * Processing failed.
     */
    FAILED,

    /**
     * The processing outcome is unknown.
     */
    UNKNOWN
}
