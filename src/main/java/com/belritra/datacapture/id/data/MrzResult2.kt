package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeMrzResult
import com.belritra.datacapture.id.internal.module.toPartialDate

/**
 * Read-only view over the machine readable zone of a captured ID. Every other MRZ field follows
 * from the captured MRZ text, so equality and hashing compare that text.
 */
class MrzResult2 private constructor(private val nativeImpl: NativeMrzResult) {

    /** The MRZ text as captured, lines joined as the native side gives them. */
    val capturedMrz: String
        get() = nativeImpl.getCapturedMrz()

    /** The document code the MRZ starts with ("P", "V", "CR"...). */
    val documentCode: String
        get() = nativeImpl.getDocumentCode()
    val documentNumber: String?
        get() = nativeImpl.getDocumentNumber()
    val firstName: String?
        get() = nativeImpl.getFirstName()
    val lastName: String?
        get() = nativeImpl.getLastName()
    val nationality: String?
        get() = nativeImpl.getNationality()
    val personalIdNumber: String?
        get() = nativeImpl.getPersonalIdNumber()
    /** The sex as written in the MRZ. */
    val sex: String?
        get() = nativeImpl.getSex()
    val dateOfBirth: PartialDate?
        get() = nativeImpl.getDateOfBirth()?.toPartialDate()
    val dateOfExpiry: PartialDate?
        get() = nativeImpl.getDateOfExpiry()?.toPartialDate()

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
