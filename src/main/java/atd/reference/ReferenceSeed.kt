package atd.reference

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface ReferenceSeed {
    fun referenceSeed(): Int

    /** The one in use: a random value redrawn once every 9183654 calls. */
    object Base : ReferenceSeed {
        private val value = PeriodicValue(9183654, 671538907)

        override fun referenceSeed(): Int = value.nextValue()
    }
}
