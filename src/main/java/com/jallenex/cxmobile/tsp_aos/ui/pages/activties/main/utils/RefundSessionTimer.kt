/*
 * Runs a session countdown with states 5 and 6. State -1 moves to 5 with the reminder length, and
 * 5 moves to 6 with the time left before timeout. After that, nextCountdown returns null and the
 * countdown stops.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import localization.LocalizedStrings

class RefundSessionTimer :SessionTimerBase() {

    fun addTimeoutListener(
        listener: RefundTimeoutListener
    ) {
        if (!refundSessionTimeoutListeners.contains(listener)) {
            refundSessionTimeoutListeners.add(listener)
        }
    }

    fun removeTimeoutListener(
        listener: RefundTimeoutListener
    ) {
        if (refundSessionTimeoutListeners.contains(listener)) {
            refundSessionTimeoutListeners.remove(listener)
        }
    }


    private val defaultReminderTimeoutMinute = 9
    /**
     * Both length getters trim the localized value and fall back to 9 and 14 when it is not an
     * integer, which leaves 5 after the reminder.
     */
    fun getReminderTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.session.reminderTime")).trim().toIntOrNull() ?: defaultReminderTimeoutMinute
    }

    private val defaultTimeoutMinute = 14
    fun getTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.session.timeoutTime")).trim().toIntOrNull() ?: defaultTimeoutMinute
    }
    private fun getRemainingAfterReminder(): Int {
        return (getTimeoutMinute() - getReminderTimeoutMinute()).coerceAtLeast(0)
    }
    /**
     * Starting from -1 also calls resumeCallbacks, so a delay left by callForResult no longer
     * suppresses later phases.
     */
    override fun nextCountdown(): Pair<Long, Int>? {
        var nextCountdownSeconds : Int? =null
        when(state){
            // first time trigger, trigger countdown
            -1 ->{
                state = 5
                nextCountdownSeconds =getReminderTimeoutMinute()
                resumeCallbacks()
            }
            // end of first time trigger
            // trigger reminder phase
            5 -> {
                state = 6
                nextCountdownSeconds =getRemainingAfterReminder()
            }
        }
        return nextCountdownSeconds?.let { Pair(it.toLong(), 2) }
    }

    private val refundSessionTimeoutListeners = ArrayList<RefundTimeoutListener>()
    private var state = -1

    /**
     * Sets the state and then refreshes, which steps it once more. updateState(-1) ends in state 5
     * with the reminder countdown running, while updateState(6) gets null and stops the countdown.
     */
    fun updateState(newState: Int?){
        newState?.let { state = it }
        super.refreshCountdown()
    }

    fun getState():Int{
        return state
    }

    override fun currentPhase(): TimerPhase {
        return TimerPhase(state)
    }


    interface RefundTimeoutListener {
        fun onPhaseChanged(type: Int)
    }

    init {
        // Relays each phase except -1 to the refund listeners in the order they were registered.
        addPhaseListener(object : PhaseListener {
            override fun onPhaseChanged(phase: TimerPhase) {
                val state = phase.value
                if (state != -1) {
                    refundSessionTimeoutListeners.forEach {
                        it.onPhaseChanged(state)
                    }
                }
            }
        })
    }

}
