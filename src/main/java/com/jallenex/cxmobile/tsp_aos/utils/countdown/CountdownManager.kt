/*
 * Runs one Android CountDownTimer at a time. A duration given in milliseconds, seconds or minutes
 * is converted to milliseconds, and the timer ticks every second. Each tick pushes the remaining
 * whole seconds to registered listeners and into a CountdownState flow. When time runs out,
 * listeners are notified and the state is replaced with a finished one.
 */
package com.jallenex.cxmobile.tsp_aos.utils.countdown

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CountdownManager {
    companion object {
        /**
         * onTick receives the remaining seconds; onFinish fires when the timer runs out, not when
         * stop cancels it.
         */
        interface CountdownListener {
            fun onTick(time: Int)
            fun onFinish()
        }

        /**
         * These are unit codes for start. Any value other than SECOND or MINUTE, including
         * MILLISECOND, is treated as milliseconds.
         */
        const val MILLISECOND = 0
        const val SECOND = 1
        const val MINUTE = 2
    }

    private val listeners = mutableListOf<CountdownListener>()
    private var countDownTimer: CountDownTimer? = null

    private val _state = MutableStateFlow(CountdownState())
    private val state: StateFlow<CountdownState> = _state.asStateFlow()

    // Combined start method for all time units
    fun start(t: Long, unit: Int) {
        _state.value = CountdownState(isRunning = true)

        // Cancels any earlier timer so that two countdowns never drive the same listeners and
        // state.
        if (countDownTimer != null) {
            stop()
        }

        // Convert time to milliseconds based on unit
        val millisInFuture: Long = when (unit) {
            SECOND -> t * 1000
            // For example, t = 2 with MINUTE gives 120000 ms.
            MINUTE -> t * 60 * 1000
            else -> t // milliseconds
        }

        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time format will be in seconds.
                val remainingSeconds = (millisUntilFinished / 1000).toInt() + 1

                listeners.forEach { it.onTick(remainingSeconds) }
                _state.value = _state.value.copy(time = remainingSeconds)
            }

            override fun onFinish() {
                listeners.forEach { it.onFinish() }
                _state.value = CountdownState(isFinished = true)
            }
        }.start()
    }

    fun stop() {
        countDownTimer?.cancel()
        _state.value = CountdownState()
    }

    fun addListener(listener: CountdownListener) {
        // A listener equal to one already registered is ignored, so each listener is notified once
        // per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
