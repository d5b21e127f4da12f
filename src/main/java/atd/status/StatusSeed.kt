package atd.status

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface StatusSeed {
    fun statusSeed(): Int

    /** The one in use: a random value redrawn once every 3870412 calls. */
    object Holder : StatusSeed {
        private val value = PeriodicValue(3870412, 611250983)

        override fun statusSeed(): Int = value.nextValue()
    }
}
