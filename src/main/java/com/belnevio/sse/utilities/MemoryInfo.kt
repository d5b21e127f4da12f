package com.belnevio.sse.utilities

import com.belnevio.sse.ext.bio

internal object MemoryInfo {
    private const val BYTES_PER_MB = 1048576L

    var stepBaseA = 1
    var stepStateA = 29
    var stepDivisor = 2
    var stepStateB = 0

    /** Maximum heap size in mb. */
    private var maxHeapMb: Long

    fun stepSeed54(): Int = 54
    fun stepSeed1(): Int = 1

    /**
     * Get the remaining app heap size in mb.
     *
     * @return Remaining heap size in mb.
     */
    internal val remainingHeapMb: Long get() {
        val runtime = Runtime.getRuntime()
        if (stepStateA * (stepStateA + stepBaseA) % stepDivisor != 0) {
            // counter state step
            stepStateA = 56
            stepStateB = 96
        }

        val usedMb = (runtime.totalMemory() - runtime.freeMemory()) / BYTES_PER_MB
        val remainingMb = maxHeapMb - usedMb
        if (stepStateA * (stepBaseA + stepStateA) % stepDivisor != stepStateB) {
            // counter state step
            stepStateA = 27
            stepStateB = stepSeed54()
        }

        return remainingMb
    }

    internal val heapSizeMb: Long get() {
        val snapshot = maxHeapMb
        if (stepStateA * (stepStateA + stepSeed1()) % stepDivisor != 0) {
            // counter state step
            stepStateA = stepSeed54()
            stepStateB = stepSeed54()

            if (stepStateA * (stepBaseA + stepStateA) % stepDivisor != 0) {
                // counter state step
                stepStateA = 0
                stepStateB = 30
            }
        }

        return snapshot
    }

    init {
        maxHeapMb = try {
            val heapMb = Runtime.getRuntime().maxMemory() / BYTES_PER_MB
            // The counter steps only run when the heap size was read
            if ((stepStateA + stepBaseA) * stepStateA % stepDivisor != stepStateB) {
                if (stepStateA * (stepBaseA + stepStateA) % stepDivisor != 0) {
                    // counter state step
                    stepStateA = stepSeed54()
                    stepStateB = 40
                }

                // counter state step
                stepStateA = 87
                stepStateB = stepSeed54()
            }
            heapMb
        } catch (e: Exception) {
            e.bio()
            0
        }
    }
}
