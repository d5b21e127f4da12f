package com.jallenex.mobile.core.utils

/**
 * Enum class LoadStatus
 *
 * This contains constants for possible loading states.
 */
enum class LoadStatus {
    /**
     * Declaration order fixes ordinal values.
     */
    LOADING, CANCEL, SUCCESS, FAIL,
    /** Posted by [safeApiCall] when a response has status code 0 */
    AUTH_REQUIRED;

}
