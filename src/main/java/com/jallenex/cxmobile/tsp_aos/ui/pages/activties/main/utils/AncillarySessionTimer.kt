/*
 * Runs the ancillary session countdown as a state machine over integer states: -1 goes to 2, 2
 * goes to 3, 3 goes back to -1, and 4 enters 3 through an extension countdown. SessionTimerBase
 * calls nextCountdown on every refresh and after every finished countdown, and listeners receive
 * the state the timer held when its countdown ended.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import localization.LocalizedStrings

class AncillarySessionTimer : SessionTimerBase() {

    fun addTimeoutListener(
        listener: AncillaryTimeoutListener
    ) {
        if (!ancillarySessionTimeoutListeners.contains(listener)) {
            ancillarySessionTimeoutListeners.add(listener)
        }
    }

    fun removeTimeoutListener(
        listener: AncillaryTimeoutListener
    ) {
        if (ancillarySessionTimeoutListeners.contains(listener)) {
            ancillarySessionTimeoutListeners.remove(listener)
        }
    }

    /**
     * Clears any pending phase, re-enables callbacks and stops the running countdown before
     * setting the state, so updateState starts fresh. For example, restartWithState(4) ends in
     * state 3, with an extension countdown running if that value is nonzero.
     */
    fun restartWithState(newState:Int){
        resetCallbacks()
        updateState(newState)
    }

    /**
     * A value that does not parse as an integer gives 0, and the base refreshCountdown starts no
     * countdown for a zero length.
     */
    fun getExtendSessionTime():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.common.ancillary.extendSessionTime")).trim().toIntOrNull() ?: 0
    }

    private val defaultReminderTimeoutMinute = 9

    fun getReminderTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.common.ancillary.reminderTime")).trim().toIntOrNull() ?: defaultReminderTimeoutMinute
    }

    private val defaultTimeoutMinute = 14
    fun getTimeoutMinute():Int{
        return (LocalizedStrings.getLocalizedString("tsp.mobile.common.ancillary.timeoutTime")).trim().toIntOrNull() ?: defaultTimeoutMinute
    }
    /**
     * With the defaults of 14 and 9 this is 5. A reminder longer than the timeout is floored at 0.
     */
    fun getRemainingAfterReminder(): Int {
        return (getTimeoutMinute() - getReminderTimeoutMinute()).coerceAtLeast(0)
    }

    /**
     * Advances the state before returning the next length. When the state 2 countdown ends,
     * listeners hear 2 and the timer moves to 3. State 3 and any unmatched state return null,
     * which stops the countdown.
     */
    override fun nextCountdown(): Pair<Long, Int>? {
        var nextCountdownSeconds : Int? =null
        when(state){
            // first time trigger, trigger countdown
            -1 ->{
                state = 2
                nextCountdownSeconds =getReminderTimeoutMinute()
                resumeCallbacks()
            }
            // end of first time trigger
            // trigger reminder phase
            2 -> {
                state = 3
                nextCountdownSeconds =getRemainingAfterReminder()
            }
            // trigger session time out well
            3 -> {
                state = -1
            }
            // trigger extend session timer
            4 -> {
                state = 3
                nextCountdownSeconds =getExtendSessionTime()
            }
        }
        return nextCountdownSeconds?.let { Pair(it.toLong(), 2) }
    }
    private val ancillarySessionTimeoutListeners = ArrayList<AncillaryTimeoutListener>()
    private var state = -1

    /**
     * A null keeps the current state, but refreshCountdown still calls nextCountdown, so a matched
     * state advances one step anyway.
     */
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

    interface AncillaryTimeoutListener {
        fun onPhaseChanged(type: Int)
    }


    init {
        addPhaseListener(object : PhaseListener {
            override fun onPhaseChanged(phase: TimerPhase) {
                val state = phase.value
                if (state != -1) {
                    ancillarySessionTimeoutListeners.forEach {
                        it.onPhaseChanged(state)
                    }
                }
            }
        })
    }
}
