package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeMrzResult

/**
 * Read-only view over the machine readable zone of a captured ID. Every other MRZ field follows
 * from the captured MRZ text, so equality and hashing compare that text.
 */
class MrzResult2 private constructor(private val nativeImpl: NativeMrzResult) {

    /** The MRZ text as captured, lines joined as the native side gives them. */
    val capturedMrz: String
        get() = nativeImpl.getCapturedMrz()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MrzResult2) return false
        return capturedMrz == other.capturedMrz
    }

    override fun hashCode(): Int = capturedMrz.hashCode()

    override fun toString(): String = "MrzResult(capturedMrz=$capturedMrz)"

    companion object {
        /**
         * The only way to build an instance, since the constructor is private.
         */
        fun create(nativeImpl: NativeMrzResult): MrzResult2 = MrzResult2(nativeImpl)
    }
}
