/*
 * Vibration with a duration of 300 ms and an amplitude of DEFAULT_AMPLITUDE. Equality needs the
 * exact same runtime class, so a Vibration never equals an ArrayVibration even when the fields
 * match.
 */
package feedback

open class Vibration {
    val duration: timing.TimeSpan = timing.TimeSpan.fromMillis(300L)
    val amplitude: Int = DEFAULT_AMPLITUDE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means subclasses are excluded from
        // equality.
        if (javaClass != other?.javaClass) return false

        other as Vibration

        if (duration != other.duration) return false
        if (amplitude != other.amplitude) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + amplitude
        return result
    }

    companion object {
        const val DEFAULT_AMPLITUDE = -1

        @JvmStatic
        fun createDefault(): Vibration {
            return Vibration()
        }
    }
}
