/*
 * Vibration described by timing and amplitude arrays, whose equality and hash come from the array
 * contents rather than array identity.
 */
package feedback

class ArrayVibration : Vibration() {
    val timings: LongArray? = null
    val amplitudes: IntArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArrayVibration) {
            return false
        }

        // Only the two arrays are compared, never the inherited duration or amplitude; two null
        // arrays count as equal.
        if (!timings.contentEquals(other.timings)) return false
        return amplitudes.contentEquals(other.amplitudes)
    }

    override fun hashCode(): Int {
        var result = timings.contentHashCode()
        result = 31 * result + (amplitudes?.contentHashCode() ?: 0)
        return result
    }
}
