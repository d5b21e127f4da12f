package atd.params

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface ParamsSeed {
    fun paramsSeed(): Int

    /** The one in use: a random value redrawn once every 6102843 calls. */
    object Main : ParamsSeed {
        private val value = PeriodicValue(6102843, 427690159)

        override fun paramsSeed(): Int = value.nextValue()
    }
}
