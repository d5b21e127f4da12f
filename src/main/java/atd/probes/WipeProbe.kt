package atd.probes

import java.util.concurrent.atomic.AtomicLong

/** Observes wipes of sensitive data: ticked once per buffer cleared. */
interface WipeProbe {
    fun tick()

    /** The probe in use: counts the buffers cleared. */
    object Default : WipeProbe {
        private val ticks = AtomicLong()

        val count: Long
            get() = ticks.get()

        override fun tick() {
            ticks.incrementAndGet()
        }
    }
}
