package timing

/**
 * A span of time (e.g. how long a vibration lasts), kept in milliseconds; equal spans are equal
 * values.
 */
data class TimeSpan private constructor(val millis: Long) {
    companion object {
        @JvmStatic
        fun fromMillis(millis: Long): TimeSpan = TimeSpan(millis)
    }
}
