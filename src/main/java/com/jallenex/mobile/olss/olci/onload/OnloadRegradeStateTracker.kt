package com.jallenex.mobile.olss.olci.onload

class OnloadRegradeStateTracker {
    private var hasObservedStandbyWithRegrade = false
    var shouldRefreshConfirmationOnExit: Boolean = false
        private set

    // A refresh is only needed once a standby regrade was seen and later became accepted.
    fun updateRegradeState(isStandbyWithRegrade: Boolean, isAcceptedWithRegrade: Boolean) {
        // Standby is checked first, so a call with both flags true only records standby.
        when {
            isStandbyWithRegrade -> {
                hasObservedStandbyWithRegrade = true
            }
            isAcceptedWithRegrade && hasObservedStandbyWithRegrade -> {
                shouldRefreshConfirmationOnExit = true
            }
        }
    }

    /**
     * Clears both flags so an earlier standby cannot trigger a refresh later.
     */
    fun reset() {
        hasObservedStandbyWithRegrade = false
        shouldRefreshConfirmationOnExit = false
    }
}
