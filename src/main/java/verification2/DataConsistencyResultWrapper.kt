/*
 * Read-only view over a native data consistency result, built only through from(). Each property
 * reads the native object again on every access instead of caching it. Equality and hashing
 * compare the overall outcome and the three check sets, so wrappers around different native
 * objects with the same contents are equal.
 */
package verification2

import com.belritra.datacapture.id.internal.module.verification.NativeDataConsistencyResult
import com.belritra.datacapture.id.verification.DataConsistencyCheck

class DataConsistencyResultWrapper private constructor(private val nativeImpl: NativeDataConsistencyResult) {
    /**
     * Contains [DataConsistencyCheck]s that returned positive result
     */
    val passedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.passedChecks

    /**
     * Contains [DataConsistencyCheck]s that haven't been run
     */
    val skippedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.skippedChecks

    /**
     * Contains [DataConsistencyCheck]s that returned negative result
     */
    val failedChecks: Set<DataConsistencyCheck>
        get() = nativeImpl.failedChecks

    /**
     * Returns `true` if all checks passed
     */
    fun allChecksPassed() = nativeImpl.allChecksPassed()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DataConsistencyResultWrapper

        if (allChecksPassed() != other.allChecksPassed()) return false
        if (passedChecks != other.passedChecks) return false
        if (skippedChecks != other.skippedChecks) return false
        if (failedChecks != other.failedChecks) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order as equals; with allChecksPassed true (hash 1231) and
        // every set hashing to 0, the result is 1231 × 31³ = 36672721.
        var result = allChecksPassed().hashCode()
        result = 31 * result + passedChecks.hashCode()
        result = 31 * result + skippedChecks.hashCode()
        result = 31 * result + failedChecks.hashCode()
        return result
    }

    companion object {

        fun from(nativeImpl: NativeDataConsistencyResult): DataConsistencyResultWrapper {
            return DataConsistencyResultWrapper(nativeImpl)
        }
    }
}
