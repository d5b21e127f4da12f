package atd.tokens

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface TokenSeed {
    fun tokenSeed(): Int

    /** The one in use: a random value redrawn once every 5519231 calls. */
    object Instance : TokenSeed {
        private val value = PeriodicValue(5519231, 702341197)

        override fun tokenSeed(): Int = value.nextValue()
    }
}
