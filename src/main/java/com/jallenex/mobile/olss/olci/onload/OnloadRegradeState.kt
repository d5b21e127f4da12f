package com.jallenex.mobile.olss.olci.onload

/**
 * Progress of the boarding pass download that follows an onload or regrade result: IDLE before it
 * starts, LOADING while it runs, then SUCCESS or FAILED.
 */
enum class OnloadRegradeState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED
}
