package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeProfessionalDrivingPermit
import com.belritra.datacapture.id.internal.module.toPartialDate

/**
 * A professional driving permit printed on a driving licence: its codes and its expiry date.
 * Every property reads through to the native object.
 */
class DrivingPermit private constructor(
    private val nativeImpl: NativeProfessionalDrivingPermit
) {
    val codes: List<String>
        get() = nativeImpl.getCodes()

    val dateOfExpiry: PartialDate?
        get() = nativeImpl.getDateOfExpiry()?.toPartialDate()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrivingPermit) return false

        return codes == other.codes && dateOfExpiry == other.dateOfExpiry
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + codes.hashCode()
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun create(nativeImpl: NativeProfessionalDrivingPermit): DrivingPermit {
            return DrivingPermit(nativeImpl)
        }
    }
}
