/*
 * Wraps native driving-licence details behind a private constructor, reached through create.
 * Categories are rebuilt as new wrappers on every read, and equality and hashing use categories,
 * restrictions and endorsements.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails

class DrivingLicense private constructor(
    private val nativeImpl: NativeDrivingLicenseDetails
) {
    /**
     * Maps each native category in order, so an empty native list gives an empty list and list
     * equality compares categories pairwise.
     */
    val categories: List<DrivingLicenseCategory>
        get() {
            val nativeCategories = nativeImpl.getDrivingLicenseCategories()
            return nativeCategories.map { DrivingLicenseCategory.create(it) }
        }
    val endorsements: String?
        get() = nativeImpl.getEndorsements()
    val restrictions: String?
        get() = nativeImpl.getRestrictions()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrivingLicense) return false

        return categories == other.categories &&
                restrictions == other.restrictions &&
                endorsements == other.endorsements
    }

    /**
     * Folds from 17 with 31 in the same order as equals; null strings add 0.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + categories.hashCode()
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        result = 31 * result + (endorsements?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun create(nativeImpl: NativeDrivingLicenseDetails): DrivingLicense {
            return DrivingLicense(
                nativeImpl
            )
        }
    }
}
