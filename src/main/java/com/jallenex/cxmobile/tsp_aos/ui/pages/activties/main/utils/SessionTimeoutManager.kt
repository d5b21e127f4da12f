/*
 * Keeps one timer for each of the three session kinds and passes their phase changes on to every
 * registered listener. startTimeout gives a timer its state and attaches this object's own adapter
 * for that timer. The adapter's onPhaseChanged calls notifyListeners, which hands the int to each
 * SessionTimeoutListener. stopTimeout clears the timer's callbacks and detaches the same adapter,
 * so notifications from a timer flow only between startTimeout and stopTimeout. The listener list
 * is global, so every listener hears all three timers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper

/**
 * Session timeout manager
 * Manages different types of session timeouts with listener support
 */
object SessionTimeoutManager {
    /**
     * Gets the raw int phase value from whichever timer changed; the value -1 is filtered out
     * before it reaches this method.
     */
    interface SessionTimeoutListener {
        fun onTimeout(type: Int)
    }

    /**
     * Picks which of the three timers a call acts on; every when below has one branch per
     * constant.
     */
    enum class SessionType {
        BOOKING_SESSION, ANCILLARY_SESSION, REFUND_SESSION
    }


    // Timeout listeners
    private val listeners = mutableListOf<SessionTimeoutListener>()

    private val bookingSessionTimeout = BookingSessionTimer()
    private val ancillarySessionTimeout = AncillarySessionTimer()
    private val refundSessionTimeout = RefundSessionTimer()

    /**
     * Each adapter is kept in a field so that stopTimeout removes the same instance that
     * startTimeout added.
     */
    private val bookingSessionTimeoutListener = object : BookingSessionTimer.BookingTimeoutListener {
        override fun onPhaseChanged(type: Int) {
            notifyListeners(type)
        }
    }

    private val ancillarySessionTimeoutListener = object : AncillarySessionTimer.AncillaryTimeoutListener {
        override fun onPhaseChanged(type: Int) {
            notifyListeners(type)
        }
    }


   private val refundSessionTimeoutListener = object : RefundSessionTimer.RefundTimeoutListener {
        override fun onPhaseChanged(type: Int) {
            notifyListeners(type)
        }
    }

    /**
     * Duplicates are found by equals, so adding a listener twice still gives it one callback per
     * change.
     */
    fun addListener(listener: SessionTimeoutListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }


    /**
     * -1 notifies nobody; any other value, e.g. 2, reaches each listener in the order it was
     * added.
     */
    fun notifyListeners(type: Int) {
        if (type == -1) {
            return
        }
        listeners.forEach { it.onTimeout(type) }
    }

    /**
     * Returns early when the timer's current state is -1, so only a timer that holds a state is
     * touched; of the three branches, only the ancillary one acts on the call.
     */
    fun updateTimeoutState(type: SessionType, state: Int) {
        val timeoutValue = getTimeoutValue(type)
        if ( timeoutValue== -1) {
            return
        }
        when (type) {
            SessionType.BOOKING_SESSION -> {

            }
            SessionType.ANCILLARY_SESSION -> {
                ancillarySessionTimeout.restartWithState(state)
            }
            SessionType.REFUND_SESSION -> {

            }
        }
    }

    /**
     * Clear all timeout listeners
     */
    fun clearListeners() {
        listeners.clear()
    }


    /**
     * Get timeout value for specific session type
     */
    fun getTimeoutValue(timeoutType: SessionType): Int {
        return when (timeoutType) {
            SessionType.BOOKING_SESSION -> bookingSessionTimeout.getState()
            SessionType.ANCILLARY_SESSION -> ancillarySessionTimeout.getState()
            SessionType.REFUND_SESSION -> refundSessionTimeout.getState()
        }
    }

    /**
     * Reset timeout for specific session type
     */
    fun resetTimeout(timeoutType: SessionType) {

        when (timeoutType) {
            SessionType.BOOKING_SESSION -> bookingSessionTimeout.flushAndResume()
            SessionType.ANCILLARY_SESSION -> ancillarySessionTimeout.flushAndResume()
            SessionType.REFUND_SESSION -> refundSessionTimeout.flushAndResume()
        }

    }

    /**
     * Start timeout for specific session type
     */
    fun startTimeout(timeoutType: SessionType, state: Int?) {
        when (timeoutType) {
            SessionType.BOOKING_SESSION -> {
                bookingSessionTimeout.updateState(state)
                bookingSessionTimeout.addTimeoutListener(bookingSessionTimeoutListener)
            }

            SessionType.ANCILLARY_SESSION -> {
                ancillarySessionTimeout.updateState(state)
                ancillarySessionTimeout.addTimeoutListener(ancillarySessionTimeoutListener)
            }

            SessionType.REFUND_SESSION -> {
                refundSessionTimeout.updateState(state)
                refundSessionTimeout.addTimeoutListener(refundSessionTimeoutListener)
            }
        }
    }

    /**
     * Stop specific timeout
     */
    fun stopTimeout(timeoutType: SessionType) {
        when (timeoutType) {
            SessionType.BOOKING_SESSION -> {
                bookingSessionTimeout.resetCallbacks()
                bookingSessionTimeout.removeTimeoutListener(bookingSessionTimeoutListener)
            }
            SessionType.ANCILLARY_SESSION -> {
                ancillarySessionTimeout.resetCallbacks()
                ancillarySessionTimeout.removeTimeoutListener(ancillarySessionTimeoutListener)
            }

            SessionType.REFUND_SESSION -> {
                refundSessionTimeout.resetCallbacks()
                refundSessionTimeout.removeTimeoutListener(refundSessionTimeoutListener)
            }
        }


    }

    /**
     * Stop all active timeouts
     */
    fun stopAllTimeouts() {
        // Stop booking session timeout
        stopTimeout(SessionType.BOOKING_SESSION)
        // Stop ancillary session timeout
        stopTimeout(SessionType.ANCILLARY_SESSION)
        // Stop refund session timeout
        stopTimeout(SessionType.REFUND_SESSION)
    }

    /**
     * Chooses the timer by type and returns its callForResult as is; the block must yield a
     * CallResult, which comes back as a ResultWrapper of the same T.
     */
    suspend fun <T> runWithTimeout(timeoutType: SessionType, block: suspend () -> SessionTimerBase.CallResult<T>): ResultWrapper<T> {
        return when (timeoutType) {
            SessionType.BOOKING_SESSION -> bookingSessionTimeout.callForResult(block)

            SessionType.ANCILLARY_SESSION ->  ancillarySessionTimeout.callForResult(block)

            SessionType.REFUND_SESSION -> refundSessionTimeout.callForResult(block)
        }
    }
}
