/*
 * Builds a VizResult from a native session handle, giving one Kotlin object that holds every
 * extracted document field. fromNativeSession asks the native side for each field through a
 * private external getter, passing the same session handle each time. Most getters return a Long
 * pointer that is handed to a factory on StringResult, DateResult, DriverLicenseDetailedInfo or
 * DependentInfo, which turns it into a Kotlin value. The date-of-expiry-permanent flag comes back
 * as a plain Boolean. The dependents come back as an array of pointers, each converted on its own.
 * VizResult keeps no session handle, so only the factory call needs a live session.
 */
package com.microblink.blinkid.core.result.viz

import com.microblink.blinkid.core.result.DateResult
import com.microblink.blinkid.core.result.DependentInfo
import com.microblink.blinkid.core.result.DriverLicenseDetailedInfo
import com.microblink.blinkid.core.result.StringResult

/**
 * Every field except dateOfExpiryPermanent and dependentsInfo is nullable, so each can be null on
 * its own without affecting the rest. The generated equals and hashCode compare dependentsInfo by
 * array reference, not by contents. Two instances built from the same session therefore compare
 * unequal whenever their dependent arrays are separate objects. copy() passes the same array
 * instance along, so it is shared between the original and the copy.
 */
public data class VizResult(
    public val firstName: StringResult?,
    public val lastName: StringResult?,
    public val fullName: StringResult?,
    public val additionalNameInformation: StringResult?,
    public val localizedName: StringResult?,
    public val fathersName: StringResult?,
    public val mothersName: StringResult?,
    public val address: StringResult?,
    public val additionalAddressInformation: StringResult?,
    public val additionalOptionalAddressInformation: StringResult?,
    public val placeOfBirth: StringResult?,
    public val nationality: StringResult?,
    public val race: StringResult?,
    public val religion: StringResult?,
    public val profession: StringResult?,
    public val maritalStatus: StringResult?,
    public val residentialStatus: StringResult?,
    public val employer: StringResult?,
    public val sex: StringResult?,
    public val sponsor: StringResult?,
    public val bloodType: StringResult?,
    public val dateOfBirth: DateResult<StringResult>?,
    public val dateOfIssue: DateResult<StringResult>?,
    public val dateOfExpiry: DateResult<StringResult>?,
    public val dateOfExpiryPermanent: Boolean,
    public val documentNumber: StringResult?,
    public val personalIdNumber: StringResult?,
    public val documentAdditionalNumber: StringResult?,
    public val documentOptionalAdditionalNumber: StringResult?,
    public val additionalPersonalIdNumber: StringResult?,
    public val issuingAuthority: StringResult?,
    public val visaType: StringResult?,
    public val driverLicenseDetailedInfo: DriverLicenseDetailedInfo<StringResult>?,
    public val documentSubtype: StringResult?,
    public val remarks: StringResult?,
    public val residencePermitType: StringResult?,
    public val manufacturingYear: StringResult?,
    public val vehicleType: StringResult?,
    public val eligibilityCategory: StringResult?,
    public val specificDocumentValidity: StringResult?,
    public val dependentsInfo: Array<DependentInfo>,
    public val vehicleOwner: StringResult?
) {
    // Holds the single factory and all the external declarations. Because they live in the
    // companion, callers need no VizResult instance to convert a session. Each external symbol is
    // bound as a member of the companion, so its name and signature must match what the native
    // library provides. If no native implementation is linked, the first call fails with
    // UnsatisfiedLinkError.
    public companion object {
        /**
         * Precondition: nativeSession must stay a valid handle for the whole call, because it is
         * passed unchanged to every getter below. Each invocation reads every field again and
         * builds new StringResult, DateResult and DependentInfo objects; nothing is cached. If a
         * factory or native call throws partway through, no VizResult is returned and the objects
         * already built are discarded.
         */
        public fun fromNativeSession(nativeSession: Long): VizResult {
            // Dependents are read from the native session before any other field
            val dependentsInfo = nativeGetDependentsInfo(nativePointer = nativeSession)
                .map { DependentInfo.fromNativePointer(nativePointer = it) }
                .toTypedArray()
            // Kotlin evaluates named arguments in the order they are written, so the native
            // getters run top to bottom as listed here. Moving an argument therefore changes the
            // call order: for example, nativeGetFirstName runs before nativeGetLastName. The
            // dependentsInfo argument only passes the array computed above, so its position
            // triggers no native call. Each pointer is converted right after it is fetched, before
            // the next getter runs.
            return VizResult(
                firstName = StringResult.fromNative(nativeGetFirstName(nativePointer = nativeSession)),
                lastName = StringResult.fromNative(nativeGetLastName(nativePointer = nativeSession)),
                fullName = StringResult.fromNative(nativeGetFullName(nativePointer = nativeSession)),
                additionalNameInformation = StringResult.fromNative(
                    nativeGetAdditionalNameInformation(
                        nativePointer = nativeSession
                    )
                ),
                localizedName = StringResult.fromNative(
                    nativeGetLocalizedName(nativePointer = nativeSession)
                ),
                fathersName = StringResult.fromNative(
                    nativeGetFathersName(nativePointer = nativeSession)
                ),
                mothersName = StringResult.fromNative(
                    nativeGetMothersName(nativePointer = nativeSession)
                ),
                address = StringResult.fromNative(nativeGetAddress(nativePointer = nativeSession)),
                additionalAddressInformation = StringResult.fromNative(
                    nativeGetAdditionalAddressInformation(
                        nativePointer = nativeSession
                    )
                ),
                additionalOptionalAddressInformation = StringResult.fromNative(
                    nativeGetAdditionalOptionalAddressInformation(
                        nativePointer = nativeSession
                    )
                ),
                placeOfBirth = StringResult.fromNative(
                    nativeGetPlaceOfBirth(nativePointer = nativeSession)
                ),
                nationality = StringResult.fromNative(
                    nativeGetNationality(nativePointer = nativeSession)
                ),
                race = StringResult.fromNative(nativeGetRace(nativePointer = nativeSession)),
                religion = StringResult.fromNative(
                    nativeGetReligion(nativePointer = nativeSession)
                ),
                profession = StringResult.fromNative(
                    nativeGetProfession(nativePointer = nativeSession)
                ),
                maritalStatus = StringResult.fromNative(
                    nativeGetMaritalStatus(nativePointer = nativeSession)
                ),
                residentialStatus = StringResult.fromNative(
                    nativeGetResidentialStatus(nativePointer = nativeSession)
                ),
                employer = StringResult.fromNative(
                    nativeGetEmployer(nativePointer = nativeSession)
                ),
                sex = StringResult.fromNative(nativeGetSex(nativePointer = nativeSession)),
                sponsor = StringResult.fromNative(
                    nativeGetSponsor(nativePointer = nativeSession)
                ),
                bloodType = StringResult.fromNative(
                    nativeGetBloodType(nativePointer = nativeSession)
                ),
                dateOfBirth = DateResult.fromStringResultPointer(
                    nativeGetDateOfBirth(nativePointer = nativeSession)
                ),
                dateOfIssue = DateResult.fromStringResultPointer(
                    nativeGetDateOfIssue(nativePointer = nativeSession)
                ),
                dateOfExpiry = DateResult.fromStringResultPointer(
                    nativeGetDateOfExpiry(nativePointer = nativeSession)
                ),
                dateOfExpiryPermanent = nativeGetDateOfExpiryPermanent(nativePointer = nativeSession),
                documentNumber = StringResult.fromNative(
                    nativeGetDocumentNumber(nativePointer = nativeSession)
                ),
                personalIdNumber = StringResult.fromNative(
                    nativeGetPersonalIdNumber(nativePointer = nativeSession)
                ),
                documentAdditionalNumber = StringResult.fromNative(
                    nativeGetDocumentAdditionalNumber(nativePointer = nativeSession)
                ),
                documentOptionalAdditionalNumber = StringResult.fromNative(
                    nativeGetDocumentOptionalAdditionalNumber(nativePointer = nativeSession)
                ),
                additionalPersonalIdNumber = StringResult.fromNative(
                    nativeGetAdditionalPersonalIdNumber(nativePointer = nativeSession)
                ),
                issuingAuthority = StringResult.fromNative(
                    nativeGetIssuingAuthority(nativePointer = nativeSession)
                ),
                visaType = StringResult.fromNative(
                    nativeGetVisaType(nativePointer = nativeSession)
                ),
                driverLicenseDetailedInfo = DriverLicenseDetailedInfo.fromNativePointer(
                    nativeGetDriverLicenseDetailedInfo(nativePointer = nativeSession)
                ),
                documentSubtype = StringResult.fromNative(
                    nativeGetDocumentSubtype(nativePointer = nativeSession)
                ),
                remarks = StringResult.fromNative(
                    nativeGetRemarks(nativePointer = nativeSession)
                ),
                residencePermitType = StringResult.fromNative(
                    nativeGetResidencePermitType(nativePointer = nativeSession)
                ),
                manufacturingYear = StringResult.fromNative(
                    nativeGetManufacturingYear(nativePointer = nativeSession)
                ),
                vehicleType = StringResult.fromNative(
                    nativeGetVehicleType(nativePointer = nativeSession)
                ),
                eligibilityCategory = StringResult.fromNative(
                    nativeGetEligibilityCategory(nativePointer = nativeSession)
                ),
                specificDocumentValidity = StringResult.fromNative(
                    nativeGetSpecificDocumentValidity(nativePointer = nativeSession)
                ),
                dependentsInfo = dependentsInfo,
                vehicleOwner = StringResult.fromNative(
                    nativeGetVehicleOwner(nativePointer = nativeSession)
                )
            )
        }

        /**
         * Like most getters here, it takes the session handle and returns a Long pointer for one
         * field, which StringResult.fromNative converts. The Kotlin side never frees or reuses
         * this pointer; it only hands it to the factory.
         */
        private external fun nativeGetFirstName(nativePointer: Long): Long

        private external fun nativeGetLastName(nativePointer: Long): Long

        private external fun nativeGetFullName(nativePointer: Long): Long

        private external fun nativeGetAdditionalNameInformation(nativePointer: Long): Long

        private external fun nativeGetLocalizedName(nativePointer: Long): Long

        private external fun nativeGetFathersName(nativePointer: Long): Long

        private external fun nativeGetMothersName(nativePointer: Long): Long

        /**
         * The address is split across three getters (this one and the two additional address
         * getters below). Each is read separately into its own field, and none is merged or
         * derived from another.
         */
        private external fun nativeGetAddress(nativePointer: Long): Long

        private external fun nativeGetAdditionalAddressInformation(nativePointer: Long): Long

        private external fun nativeGetAdditionalOptionalAddressInformation(nativePointer: Long): Long

        private external fun nativeGetPlaceOfBirth(nativePointer: Long): Long

        private external fun nativeGetNationality(nativePointer: Long): Long

        private external fun nativeGetRace(nativePointer: Long): Long

        private external fun nativeGetReligion(nativePointer: Long): Long

        private external fun nativeGetProfession(nativePointer: Long): Long

        private external fun nativeGetMaritalStatus(nativePointer: Long): Long

        private external fun nativeGetResidentialStatus(nativePointer: Long): Long

        private external fun nativeGetEmployer(nativePointer: Long): Long

        private external fun nativeGetSex(nativePointer: Long): Long

        private external fun nativeGetSponsor(nativePointer: Long): Long

        private external fun nativeGetBloodType(nativePointer: Long): Long

        /**
         * The three date getters return pointers consumed by DateResult.fromStringResultPointer
         * rather than StringResult.fromNative. That is why those fields have the type
         * DateResult<StringResult>? instead of StringResult?.
         */
        private external fun nativeGetDateOfBirth(nativePointer: Long): Long

        private external fun nativeGetDateOfIssue(nativePointer: Long): Long

        private external fun nativeGetDateOfExpiry(nativePointer: Long): Long

        /**
         * The only getter whose result is used as-is, with no factory and no null. It fills the
         * non-null dateOfExpiryPermanent flag, which is stored separately from the nullable
         * dateOfExpiry.
         */
        private external fun nativeGetDateOfExpiryPermanent(nativePointer: Long): Boolean

        /**
         * The document and personal number getters from here through
         * nativeGetAdditionalPersonalIdNumber all feed StringResult.fromNative. Each one fills a
         * distinct field, so none of them falls back to another.
         */
        private external fun nativeGetDocumentNumber(nativePointer: Long): Long

        private external fun nativeGetPersonalIdNumber(nativePointer: Long): Long

        private external fun nativeGetDocumentAdditionalNumber(nativePointer: Long): Long

        private external fun nativeGetDocumentOptionalAdditionalNumber(nativePointer: Long): Long

        private external fun nativeGetAdditionalPersonalIdNumber(nativePointer: Long): Long

        private external fun nativeGetIssuingAuthority(nativePointer: Long): Long

        private external fun nativeGetVisaType(nativePointer: Long): Long

        /**
         * The returned pointer goes to DriverLicenseDetailedInfo.fromNativePointer, producing the
         * nested DriverLicenseDetailedInfo<StringResult>? value rather than a single string field.
         */
        private external fun nativeGetDriverLicenseDetailedInfo(nativePointer: Long): Long

        private external fun nativeGetDocumentSubtype(nativePointer: Long): Long

        private external fun nativeGetRemarks(nativePointer: Long): Long

        private external fun nativeGetResidencePermitType(nativePointer: Long): Long

        private external fun nativeGetManufacturingYear(nativePointer: Long): Long

        private external fun nativeGetVehicleType(nativePointer: Long): Long

        private external fun nativeGetEligibilityCategory(nativePointer: Long): Long

        private external fun nativeGetSpecificDocumentValidity(nativePointer: Long): Long

        /**
         * Returns one pointer per dependent. Each is mapped through
         * DependentInfo.fromNativePointer in the same order and collected into a typed array. An
         * empty LongArray yields an empty dependentsInfo array, so that field is never null. This
         * getter runs before every other getter in fromNativeSession.
         */
        private external fun nativeGetDependentsInfo(nativePointer: Long): LongArray

        /**
         * The last getter called during fromNativeSession, because vehicleOwner is the final
         * argument of the constructor call. Its pointer goes through StringResult.fromNative like
         * the other string fields.
         */
        private external fun nativeGetVehicleOwner(nativePointer: Long): Long
    }
}
