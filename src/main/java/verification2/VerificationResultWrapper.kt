/*
 * Wraps a native verification result and exposes its optional data consistency and AAMVA results.
 * These are rewrapped on every read and are null when the native side has none. Equality and
 * hashing compare those wrapped results through their own equals.
 */
package verification2

import aamva.AamvaVerifierResult
import com.belritra.datacapture.id.internal.module.verification.NativeVerificationResult

class VerificationResultWrapper private constructor(private val nativeImpl: NativeVerificationResult) {
    val dataConsistencyResult
        get() = nativeImpl.dataConsistencyResult?.let { DataConsistencyResultWrapper.from(it) }
    val aamvaResult
        get() = nativeImpl.aamvaBarcodeVerification?.let { AamvaVerifierResult.wrap(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VerificationResultWrapper

        if (dataConsistencyResult != other.dataConsistencyResult) return false
        if (aamvaResult != other.aamvaResult) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing result contributes 0, so a wrapper that has neither result hashes to 0.
        var result = dataConsistencyResult?.hashCode() ?: 0
        result = 31 * result + (aamvaResult?.hashCode() ?: 0)
        return result
    }

    companion object {

        fun from(nativeImpl: NativeVerificationResult): VerificationResultWrapper {
            return VerificationResultWrapper(nativeImpl)
        }
    }
}
