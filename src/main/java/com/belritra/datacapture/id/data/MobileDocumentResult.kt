package com.belritra.datacapture.id.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.belritra.datacapture.id.internal.module.data.NativeMobileDocumentResult
import com.belritra.datacapture.id.internal.module.toPartialDate

class MobileDocumentResult internal constructor(
    private val nativeImpl: NativeMobileDocumentResult
) {

    /**
     * Portrait
     *
     * @return Portrait image if present, else null
     */
    val portrait: Bitmap? by lazy {
        // An empty array is treated as no portrait and never reaches BitmapFactory; only the
        // portrait is cached, while every other property asks the native object again on each
        // read.
        nativeImpl.portrait?.takeIf { it.isNotEmpty() }?.decodeBitmap()
    }

    /**
     * Issuing authority
     *
     * @return Issuing authority name
     */
    val issuingAuthority: String
        get() = nativeImpl.getIssuingAuthority()

    /**
     * Administrative number
     *
     * @return Administrative number if present, else null
     */
    val administrativeNumber: String?
        get() = nativeImpl.getAdministrativeNumber()

    /**
     * Height
     *
     * @return Height if present, else null
     */
    val height: Int?
        get() = nativeImpl.getHeight()

    /**
     * Weight
     *
     * @return Weight if present, else null
     */
    val weight: Int?
        get() = nativeImpl.getWeight()

    /**
     * Eye color
     *
     * @return Eye color if present, else null
     */
    val eyeColor: String?
        get() = nativeImpl.getEyeColor()

    /**
     * Hair color
     *
     * @return Hair color if present, else null
     */
    val hairColor: String?
        get() = nativeImpl.getHairColor()

    /**
     * Birth place
     *
     * @return Birth place if present, else null
     */
    val birthPlace: String?
        get() = nativeImpl.getBirthPlace()

    /**
     * Driver's license categories information
     *
     * @return A list with the [DrivingLicenseCategory] entries.
     */
    val drivingLicenseCategories: List<DrivingLicenseCategory>
        get() = nativeImpl.getDrivingLicenseCategories().map { DrivingLicenseCategory.create(it) }

    /**
     * Resident city
     *
     * @return Resident city if present, else null
     */
    val residentCity: String?
        get() = nativeImpl.getResidentCity()

    /**
     * Resident country
     *
     * @return Resident country if present, else null
     */
    val residentCountry: String?
        get() = nativeImpl.getResidentCountry()

    /**
     * First name
     *
     * @return First name if present, else null
     */
    val firstName: String?
        get() = nativeImpl.getFirstName()

    /**
     * Last name
     *
     * @return The last name if present, else null
     */
    val lastName: String?
        get() = nativeImpl.getLastName()

    /**
     * Full name
     *
     * @return The full name
     */
    val fullName: String
        get() = nativeImpl.getFullName()

    /**
     * Sex
     *
     * @return Sex if present, else null
     */
    val sex: String?
        get() = nativeImpl.getSex()

    /**
     * Date of birth
     *
     * @return Date of birth if present, else null
     */
    val dateOfBirth: PartialDate?
        get() = nativeImpl.getDateOfBirth()?.toPartialDate()

    /**
     * Age in years
     *
     * @return Age in years if present, else null
     */
    val age: Int?
        get() = nativeImpl.getAge()

    /**
     * Nationality information
     *
     * @return Nationality if present, else null
     */
    val nationality: String?
        get() = nativeImpl.getNationality()

    /**
     * Address
     *
     * @return Address if present, else null
     */
    val address: String?
        get() = nativeImpl.getAddress()

    /**
     * Issuing country information
     *
     * @return Issuing country code if present, else null
     */
    val issuingCountryIso: String?
        get() = nativeImpl.getIssuingCountryIso()

    /**
     * Issuing jurisdiction information
     *
     * @return Issuing jurisdiction code if present, else null
     */
    val issuingJurisdictionIso: String?
        get() = nativeImpl.getIssuingJurisdictionIso()

    /**
     * Document number
     *
     * @return Document number if present, else null
     */
    val documentNumber: String?
        get() = nativeImpl.getDocumentNumber()

    /**
     * Date of expiry
     *
     * @return Date if present, else null
     */
    val dateOfExpiry: PartialDate?
        get() = nativeImpl.getDateOfExpiry()?.toPartialDate()

    /**
     * Date of Issue
     *
     * @return the date of issue if present, else null
     */
    val dateOfIssue: PartialDate?
        get() = nativeImpl.getDateOfIssue()?.toPartialDate()

    /**
     * Duplicated from IdImages on purpose, because each class keeps its own private copy.
     */
    private fun ByteArray.decodeBitmap(): Bitmap? =
        BitmapFactory.decodeByteArray(this, 0, size)

    /**
     * Unlike IdImages, this uses an is-check, so a subclass instance may compare equal to a base
     * instance.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other !is MobileDocumentResult) {
            false
        } else {
            // The portrait is compared by Bitmap identity, so two results decoded separately are
            // never equal unless both portraits are null. Each comparison also makes a fresh
            // native call and, for the categories and the dates, builds new wrapper objects.
            portrait == other.portrait
                    && issuingAuthority == other.issuingAuthority
                    && administrativeNumber == other.administrativeNumber
                    && height == other.height
                    && weight == other.weight
                    && eyeColor == other.eyeColor
                    && hairColor == other.hairColor
                    && birthPlace == other.birthPlace
                    && drivingLicenseCategories == other.drivingLicenseCategories
                    && residentCity == other.residentCity
                    && residentCountry == other.residentCountry
                    && firstName == other.firstName
                    && lastName == other.lastName
                    && fullName == other.fullName
                    && sex == other.sex
                    && dateOfBirth == other.dateOfBirth
                    && age == other.age
                    && nationality == other.nationality
                    && address == other.address
                    && issuingCountryIso == other.issuingCountryIso
                    && issuingJurisdictionIso == other.issuingJurisdictionIso
                    && documentNumber == other.documentNumber
                    && dateOfExpiry == other.dateOfExpiry
                    && dateOfIssue == other.dateOfIssue
        }

    /**
     * Starts from 17 and folds in each field with a factor of 31, in the same order that equals
     * uses. Any field added to equals must be added here as well, or equal objects could produce
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = 17
        // Uses the portrait's identity hash code, which matches the identity comparison done in
        // equals.
        result = 31 * result + portrait.hashCode()
        result = 31 * result + issuingAuthority.hashCode()
        result = 31 * result + administrativeNumber.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + eyeColor.hashCode()
        result = 31 * result + hairColor.hashCode()
        result = 31 * result + birthPlace.hashCode()
        // A list hash depends on the order of its elements, so the same categories returned in a
        // different order produce a different hash and are not equal.
        result = 31 * result + drivingLicenseCategories.hashCode()
        result = 31 * result + residentCity.hashCode()
        result = 31 * result + residentCountry.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + nationality.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + issuingCountryIso.hashCode()
        result = 31 * result + issuingJurisdictionIso.hashCode()
        result = 31 * result + documentNumber.hashCode()
        result = 31 * result + dateOfExpiry.hashCode()
        result = 31 * result + dateOfIssue.hashCode()
        return result
    }

    companion object {

        /**
         * JvmSynthetic hides this factory from Java callers; Kotlin code in the module can still
         * build results from the native object.
         */
        @JvmSynthetic
        internal fun fromNative(nativeImpl: NativeMobileDocumentResult) =
            MobileDocumentResult(nativeImpl)
    }
}
