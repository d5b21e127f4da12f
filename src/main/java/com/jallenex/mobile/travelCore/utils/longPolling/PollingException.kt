package com.jallenex.mobile.travelCore.utils.longPolling

/**
 * Sealed class representing different types of polling failures.
 * 
 * This provides type-safe error handling for polling operations,
 * allowing callers to distinguish between different failure modes.
 */
sealed class PollingException : Exception() {
    
    /**
     * Exception thrown when polling times out before completion.
     */
    object PollingTimeout : PollingException()
    
    /**
     * Exception thrown when polling fails due to a server-side failure status.
     */
    object PollingFailed : PollingException()
}
