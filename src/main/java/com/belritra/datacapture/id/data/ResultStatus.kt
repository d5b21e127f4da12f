package com.belritra.datacapture.id.data

/**
 * Three-way outcome; UNKNOWN is distinct from FAILED.
 */
enum class ResultStatus {
    /**
     * The result succeeded.
     */
    SUCCEEDED,

    /**
     * The result failed.
     */
    FAILED,

    /**
     * The result is unknown.
     */
    UNKNOWN
}
