package atd.hooks

import java.util.concurrent.atomic.AtomicLong

/** Told each time a wiper has cleared a buffer of sensitive data. */
interface WipeHook {
    fun tick()

    /** The hook in use: counts the buffers cleared. */
    object Default : WipeHook {
        private val ticks = AtomicLong()

        val count: Long
            get() = ticks.get()

        override fun tick() {
            ticks.incrementAndGet()
        }
    }
}
