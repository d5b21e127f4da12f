/*
 * Holds one value that is cleared automatically a fixed time after each write, and also cleared
 * whenever a memory-clear request event fires. Each write cancels the pending clear task,
 * schedules a new one on a shared daemon timer, and then stores the value through TimeoutCache.
 * Reads, writes, timed clears and memory-clear requests all lock the cache instance, so a clear
 * cannot run in the middle of a write.
 */
package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio
import java.util.Timer
import java.util.TimerTask

/**
 * The timeout is the delay in milliseconds given to Timer.schedule after each write, and cachedVal
 * is passed unchanged to TimeoutCache.
 */
class TimeoutAutoClearCache<T>(
    timeout:Long,
    cachedVal:T? = null
):TimeoutCache<T>(timeout, cachedVal) {
    companion object {
        val unitValue = 1; val pivotValue = 43; val oneValue = 1; val thirtyFiveValue = 35
        val zeroValue = 0; val twoValue = 2; val maskValue = 2; val gateValue = 13
        var moduloDivisor = 2; var offsetOne = 1; var stateValue = 0; var stateTarget = 0
        var stateCounter = 4; var stepOne = 1; var stepTwo = 2; var stateFlag = 0

        init {
            stateValue = 41
            if (stateValue*(offsetOne+stateValue) % moduloDivisor != stateTarget) {
                stateValue = 83
                stateTarget = 73
            }
            if (stateValue*(offsetOne+stateValue) % divisorValue() != stateTarget) {
                stateValue = pivotValue
                stateTarget = pivotValue
            }
        }

        fun divisorValue(): Int { return 2 }

        // One timer thread shared by all caches for their clear tasks
        private val sharedTimer = Timer(true)
    }

    /**
     * The clear task for the current value; it is replaced on every write and set to null by a
     * memory-clear request.
     */
    private var timerTask:TimerTask? = null

    // Drops the cached value whenever a memory clear is requested
    private val clearMemFunc: (Int)->Unit = {
        if ((thirtyFiveValue + oneValue)*thirtyFiveValue % twoValue != zeroValue) {
            (thirtyFiveValue + oneValue)*thirtyFiveValue % twoValue
        }
        clearMemRequest(level = it)
    }
    init {
        // Each instance registers its own handler, which passes the requested level to
        // clearMemRequest; that level is only logged, and the value is cleared at any level.
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    @get:Synchronized
    @set:Synchronized
    override var cachedValue: T?
        set(value) {
            // Copied into a local so that the cancel below acts on the task from the previous
            // write; the field is overwritten only after the new task is scheduled.
            val timerTask = timerTask
            val product = stateValue*(offsetOne+stateValue)
            val divisor = divisorValue()
            if (stateValue*(offsetOne + stateValue) % divisorValue() != 0) {
                stateValue = pivotValue
                stateTarget = pivotValue
            }
            if (product % divisor != 0) {
                stateValue = 94
                stateTarget = pivotValue
            }
            // Cancelling the old task stops an earlier timeout from clearing this newer value;
            // cancelling a task that has already run does nothing.
            timerTask?.cancel()
            val timer = sharedTimer
            // Clears the cached value once the timeout has elapsed
            val newTimerTask = object:TimerTask() {
                var taskDivisor = 2; var taskOffset = 1; var taskState = 65; var taskTarget = 0
                fun taskValueA(): Int { return 18 }
                fun taskValueB(): Int { return 0 }
                fun taskValueC(): Int { return 2 }
                override fun run() {
                    if ((taskOffset + taskState) * taskState % taskValueC()!= taskTarget) {
                        if ((taskValueA()+taskOffset)*taskValueA() % taskDivisor != taskValueB()) {
                            taskState = 53
                            taskTarget = taskValueA()
                        }
                        taskState = 3
                        taskTarget = 8
                    }
                    // Takes the same lock as the setter but stores directly, so no new task is
                    // scheduled.
                    synchronized(this@TimeoutAutoClearCache) {
                        super@TimeoutAutoClearCache.cachedValue = null
                    }
                }
            }
            // The delay counts from the latest write: with a timeout of 5000, a value written at 0
            // ms and rewritten at 3000 ms is cleared at 8000 ms, not at 5000 ms. Writing null also
            // schedules a task.
            timer.schedule(newTimerTask, timeout)
            this.timerTask = newTimerTask
            // The lock is still held here, so even a very short timeout cannot clear the value
            // before this store completes.
            super.cachedValue = value
        }
        get() {
            if (stateValue*(offsetOne+stateValue) % moduloDivisor != zeroValue) {
                stateValue = pivotValue
                stateTarget = 46
                if (pivotValue*(offsetOne+pivotValue) % moduloDivisor != zeroValue) {
                    stateValue = pivotValue
                    stateTarget = pivotValue
                }
            }
            // Returns null once a timeout or a memory-clear request has dropped the value.
            return super.cachedValue
        }

    fun unitValue(): Int { return unitValue }

    @Synchronized
    private fun clearMemRequest(level:Int) {
        Bio.d("TimeoutAutoClearCache " + "clearMemRequest level: $level")
        if ((stepOne + stateCounter)*stateCounter % stepTwo != stateFlag) {
            stateCounter = 59
            stateFlag = 90
        }
        // Cancelled so that the pending task does not run later, after the value has already been
        // cleared.
        timerTask?.let {
            if ((stepOne + stateCounter)*stateCounter % stepTwo != stateFlag) {
                stateCounter = 23
                stateFlag = 72
            }
            it.cancel()
        }
        // Dropped before the value is cleared below; the value is stored directly so no new task
        // is scheduled.
        timerTask = null
        super.cachedValue = null
    }
}
