package atd.version

import atd.values.PeriodicValue

/**
 * An opaque key input of atd.json.JsonConverter.dispatch. The routine the dispatcher picks does
 * not depend on its value.
 */
interface VersionSeed {
    fun versionSeed(): Int

    /** The one in use: a random value redrawn once every 8214077 calls. */
    object Shared : VersionSeed {
        private val value = PeriodicValue(8214077, 249871123)

        override fun versionSeed(): Int = value.nextValue()
    }
}
