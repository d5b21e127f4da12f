package atd.request

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface RequestSeed {
    fun requestSeed(): Int

    /** The one in use: a random value redrawn once every 2967105 calls. */
    object Default : RequestSeed {
        private val value = PeriodicValue(2967105, 538812797)

        override fun requestSeed(): Int = value.nextValue()
    }
}
