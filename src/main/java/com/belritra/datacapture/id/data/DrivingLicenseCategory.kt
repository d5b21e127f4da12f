/*
 * Wraps one native driving-licence category, reading code and dates from it on every access; dates
 * go through toPartialDate and stay null when the native side has none. Instances come only from
 * create, and two are equal when code, issue date and expiry date match.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseCategory
import com.belritra.datacapture.id.internal.module.toPartialDate

class DrivingLicenseCategory private constructor(
    private val nativeImpl: NativeDrivingLicenseCategory
) {
    val code: String
        get() = nativeImpl.getCode()

    val dateOfExpiry: PartialDate?
        get() = nativeImpl.getDateOfExpiry()?.toPartialDate()

    val dateOfIssue: PartialDate?
        get() = nativeImpl.getDateOfIssue()?.toPartialDate()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrivingLicenseCategory) return false

        return code == other.code &&
                dateOfIssue == other.dateOfIssue &&
                dateOfExpiry == other.dateOfExpiry
    }

    /**
     * Folds from 17 in the order code, issue, expiry, matching equals; a null date adds 0.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + code.hashCode()
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun create(nativeImpl: NativeDrivingLicenseCategory): DrivingLicenseCategory {
            return DrivingLicenseCategory(
                nativeImpl
            )
        }
    }
}
