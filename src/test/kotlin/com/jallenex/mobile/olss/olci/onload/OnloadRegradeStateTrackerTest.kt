package com.jallenex.mobile.olss.olci.onload

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Online check-in: the confirmation is refreshed on leaving once a standby upgrade has been accepted. */
class OnloadRegradeStateTrackerTest {

    @Test
    fun refreshOnlyAfterStandbyTurnsIntoAcceptedAndNotAfterReset() {
        val tracker = OnloadRegradeStateTracker()
        tracker.updateRegradeState(isStandbyWithRegrade = false, isAcceptedWithRegrade = true)
        assertFalse(tracker.shouldRefreshConfirmationOnExit)

        tracker.updateRegradeState(isStandbyWithRegrade = true, isAcceptedWithRegrade = true)
        assertFalse(tracker.shouldRefreshConfirmationOnExit)
        tracker.updateRegradeState(isStandbyWithRegrade = false, isAcceptedWithRegrade = true)
        assertTrue(tracker.shouldRefreshConfirmationOnExit)

        tracker.reset()
        tracker.updateRegradeState(isStandbyWithRegrade = false, isAcceptedWithRegrade = true)
        assertFalse(tracker.shouldRefreshConfirmationOnExit)
    }
}
