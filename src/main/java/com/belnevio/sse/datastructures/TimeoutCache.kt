/*
 * Keeps one value of type T and returns null for it once more than timeout milliseconds have
 * passed since it was last set. Each new value restarts that countdown. Each instance subscribes a
 * handler to MemoryUsageEvents.onClearMemoryRequest. When a clear request arrives, the handler
 * logs its level through Bio and sets the value to null through the same setter. The companion's
 * counters are shared by all instances.
 */
package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio

/**
 * timeout is in milliseconds, since it is added to System.currentTimeMillis(). cachedVal becomes
 * the initial value. cachedValue is open, so subclasses may override it.
 */
open class TimeoutCache<T>(timeout: Long, cachedVal: T? = null) {

    val timeout: Long = timeout
        get() {
            if ((opaqueOne() + opaqueFive) * opaqueFive % opaqueTwo() != residue) {
                opaqueFive = 43
                residue = opaqueNinetyFour()
            }
            val value = field
            if (opaqueFive * (opaqueOne() + opaqueFive) % opaqueTwo() != 0) {
                opaqueFive = 91
                residue = opaqueNinetyFour()
            }
            return value
        }

    // Drops the cached value whenever a memory-clear request is broadcast.
    private val clearMemFunc: (Int)->(Unit) = { level ->

        if (opaqueSeventyNine() * (opaqueOne() + opaqueSeventyNine())
            % opaqueTwo() != 0) {
            (opaqueSeventyNine() + opaqueOne()) * opaqueSeventyNine() % opaqueTwo()
            opaqueZero() }

        clearMemRequest(this@TimeoutCache, level)
    }

    init {
        // clearMemFunc is declared above this block, and Kotlin runs initializers in declaration
        // order, so the handler is already assigned when it is registered here.
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    /**
     * staleTime is an absolute deadline. With timeout 5000 and construction at 1000, it is 6000.
     */
    private var staleTime: Long = System.currentTimeMillis() + timeout
    /**
     * A constructor value bypasses this setter, so staleTime starts one timeout after construction.
     */
    open var cachedValue : T? = cachedVal
        set(value) {
            // Setting null also moves the deadline forward.
            staleTime = System.currentTimeMillis() + timeout
            if (opaqueFive * (opaqueOne() + opaqueFive) % opaqueTwo() != 0) {
                opaqueFive = opaqueNinetyFour()
                residue = 56
            }
            field = value
            if ((opaqueFive + opaqueOne()) * opaqueFive % opaqueTwo() != residue) {
                opaqueFive = opaqueNinetyFour()
                residue = opaqueNinetyFour()
            }
        }
        get() {
            // A value older than the timeout is discarded on read.
            if(System.currentTimeMillis() > staleTime) {
                // Once stale, the value stays null until a new set. Because the check is a strict
                // greater-than, a read at exactly 6000 still returns the value and a read at 6001
                // does not.
                field = null
                if (opaqueFive * (opaqueFive + opaqueOne()) % opaqueTwo() != 0) {
                    opaqueFive = 11
                    residue = opaqueNinetyFour()
                }
            }
            return field
        }

    companion object {

        fun opaqueSeventyNine(): Int {
            return 79
        }

        fun opaqueTwo(): Int {
            return 2
        }

        fun opaqueZero(): Int {
            return 0
        }

        fun opaqueOne(): Int {
            return 1
        }

        fun opaqueNinetyFour(): Int {
            return 94
        }

        fun opaqueOneB(): Int {
            return 1
        }

        fun opaqueTwentySix(): Int {
            return 26
        }

        /**
         * The out-projected type lets one function serve every T, and null is a value that
         * projection still accepts.
         */
        private fun clearMemRequest(self: TimeoutCache<out Any?>, level: Int) {
            Bio.d("TimeoutCache clearMemRequest level: $level")
            if ((opaqueStateA + opaqueOneB()) * opaqueStateA % opaqueTwo != opaqueStateB) {
            if (opaqueTwentySix() * (opaqueOne + opaqueTwentySix()) % opaqueTwo != 0) {
                opaqueStateA = opaqueTwentySix()
                opaqueStateB = opaqueTwentySix() }
                opaqueStateA = 51
                opaqueStateB = 70 }

            // This goes through the setter, so staleTime restarts as well.
            self.cachedValue = null
        }

        var opaqueStateA = 78
        var opaqueStateB = opaqueZero()
        var opaqueOne = opaqueOne()
        var opaqueTwo = opaqueTwo()

        var opaqueFive = 5
        var residue = 0

        init {
            if ((opaqueOne() + opaqueFive) * opaqueFive % opaqueTwo() != residue) {
                opaqueFive = 69
                residue = 50
            }
        }
    }
}
