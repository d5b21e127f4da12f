package com.jallenex.cxmobile.lrp.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Counts down whole ticks; the value shared through getInstance persists until it is reset or a
 * new countdown starts.
 */
class CountdownTimer {

    private var timer: Long = LONG_ZERO
    private var coroutineScope: CoroutineScope = GlobalScope
    private var countdownJob: Job? = null

    fun getTimer(): Long {
        return timer
    }

    fun resetTimer() {
        timer = LONG_ZERO
    }

    /**
     * @param coroutineScope scope the countdown runs in, default scope is GlobalScope
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    /**
     * @param initDelay Delay before the countdown starts
     * @param remainingSeconds Remaining seconds for the timer, default count by 1 second
     * @param tickSeconds Tick length, default tick length is one second
     * @param onTick Callback for counted seconds
     * @param onCountdownEnd Callback when the countdown has reached the end
     */
    fun startCountdown(
        initDelay: Long = 0L,
        remainingSeconds: Long = LONG_ZERO,
        tickSeconds: Long = TICK_SECONDS,
        onTick: ((Long) -> Unit)? = null,
        onCountdownEnd: (() -> Unit)? = null
    ) {
        // Cancels any running countdown first so two jobs never decrement the same counter.
        synchronized(this) {
            countdownJob?.cancel()
            timer = remainingSeconds
        }

        // Reports the starting value immediately, before initDelay.
        onTick?.invoke(timer)

        countdownJob = coroutineScope.launch {
            delay(initDelay)
            //Countdown won't start if timer is less than 1
            while (timer > LONG_ZERO) {
                // tickSeconds is passed straight to delay, so it is milliseconds; the default 1000
                // is one second. For example, 3 remaining gives ticks 2, 1, 0 about 3 seconds
                // apart.
                delay(tickSeconds)
                synchronized(this@CountdownTimer) {
                    ensureActive()
                    timer--
                }

                withContext(Dispatchers.Main) { onTick?.invoke(timer) }
            }
            // Runs on the launching scope's dispatcher, not necessarily Main like onTick.
            onCountdownEnd?.invoke()
        }
    }

    /**
     * @param onStopTimer Callback when the countdown has been canceled
     */
    fun stopCountdown(onStopTimer: (() -> Unit)? = null) {
        // timer keeps its remaining value after cancelling; call resetTimer to clear it.
        countdownJob?.cancel()
        onStopTimer?.invoke()
    }

    companion object {
        private const val LONG_ZERO: Long = 0
        private const val TICK_SECONDS: Long = 1000
        private const val INT_ZERO: Int = 0
        private const val INT_ONE: Int = 1

        @Volatile
        private var instance: CountdownTimer? = null

        /**
         * Double-checked locking; the volatile field makes the published instance visible across
         * threads.
         */
        fun getInstance(): CountdownTimer {
            return instance ?: synchronized(this) {
                instance ?: CountdownTimer().also { instance = it }
            }
        }
    }
}
