package atd.request

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface ErrorSeed {
    fun errorSeed(): Int

    /** The one in use: a random value redrawn once every 7350916 calls. */
    object Probe : ErrorSeed {
        private val value = PeriodicValue(7350916, 184522319)

        override fun errorSeed(): Int = value.nextValue()
    }
}
