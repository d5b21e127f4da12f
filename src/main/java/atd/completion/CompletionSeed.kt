package atd.completion

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface CompletionSeed {
    fun completionSeed(): Int

    /** The one in use: a random value redrawn once every 4498270 calls. */
    object Runner : CompletionSeed {
        private val value = PeriodicValue(4498270, 356107471)

        override fun completionSeed(): Int = value.nextValue()
    }
}
