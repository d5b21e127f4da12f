/*
 * Immutable flag for whether user interaction is blocked.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

/**
 * Global interaction state model
 */
data class GlobalInteractionState(
    val isUserInteractionBlocked: Boolean = false
) {
    /**
     * Returns a modified copy and leaves this instance unchanged.
     */
    fun withUserInteractionBlocked(blocked: Boolean): GlobalInteractionState =
        copy(isUserInteractionBlocked = blocked)

    companion object {
        // Default starting value with interaction not blocked.
        val INIT = GlobalInteractionState()
    }
}
