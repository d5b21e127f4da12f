/*
 * Runs a two-stage session countdown. State -1 moves to 0 with the reminder length, 0 moves to 1
 * with the time left until timeout, and any other state ends the countdown. Listeners registered
 * here receive each finished phase except -1, relayed from the base PhaseListener.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import localization.LocalizedStrings

class BookingSessionTimer : SessionTimerBase() {

    /**
     * Duplicate registrations are ignored, so each listener is called once per phase.
     */
    fun addTimeoutListener(
        listener: BookingTimeoutListener
    ) {
        if (!bookingSessionTimeoutListeners.contains(listener)) {
            bookingSessionTimeoutListeners.add(listener)
        }
    }

    fun removeTimeoutListener(
        listener: BookingTimeoutListener
    ) {
        if (bookingSessionTimeoutListeners.contains(listener)) {
            bookingSessionTimeoutListeners.remove(listener)
        }
    }


    private val defaultReminderTimeoutMinute = 9

    fun getReminderTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.common.flightSelection.reminderTime")).trim().toIntOrNull() ?: defaultReminderTimeoutMinute
    }

    private val defaultTimeoutMinute = 14
    fun getTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.common.flightSelection.timeoutTime")).trim().toIntOrNull() ?: defaultTimeoutMinute
    }
    /**
     * The defaults give 14 - 9 = 5. A reminder longer than the timeout yields 0, so the base
     * delivers any pending phase and starts nothing.
     */
    private fun getRemainingAfterReminder(): Int {
        return (getTimeoutMinute() - getReminderTimeoutMinute()).coerceAtLeast(0)
    }

    /**
     * When the countdown in state 1 finishes, listeners hear 1, this returns null and the base
     * stops the countdown. The state stays at 1 until updateState changes it.
     */
    override fun nextCountdown(): Pair<Long, Int>? {
        var nextCountdownSeconds : Int? =null
        when(state){
            // first time trigger, trigger countdown
            -1 ->{
                state = 0
                nextCountdownSeconds =getReminderTimeoutMinute()
                resumeCallbacks()
            }
            // end of first time trigger
            // trigger reminder phase
            0 -> {
                state = 1
                nextCountdownSeconds =getRemainingAfterReminder()
            }
        }
        return nextCountdownSeconds?.let { Pair(it.toLong(), 2) }
    }

    private val bookingSessionTimeoutListeners = ArrayList<BookingTimeoutListener>()
    private var state = -1

    fun updateState(newState: Int?){
        newState?.let { state = it }
        super.refreshCountdown()
    }

    override fun currentPhase(): TimerPhase {
        return TimerPhase(state)
    }

    fun getState():Int{
        return state
    }


    interface BookingTimeoutListener {
        fun onPhaseChanged(type: Int)
    }

    init {
        // Forwards every phase except -1 to the booking listeners, so a countdown that ends while
        // the state is -1 is not relayed.
        addPhaseListener(object : PhaseListener {
            override fun onPhaseChanged(phase: TimerPhase) {
                val state = phase.value
                if (state != -1) {
                    bookingSessionTimeoutListeners.forEach {
                        it.onPhaseChanged(state)
                    }
                }
            }
        })
    }
}
