/*
 * Gathers the fields read from a barcode into one result object, built by the companion factory
 * from a single native pointer. Plain text fields come straight from JNI string getters, while
 * nested parts arrive as further native pointers that are handed to the matching factories of
 * BarcodeData, DateResult, AddressDetailedInfo, DriverLicenseDetailedInfo and BarcodeElements. All
 * reads happen inside that one factory call, so the native object and its child objects must stay
 * alive until it returns.
 */
package com.microblink.blinkid.core.result.barcode

import com.microblink.blinkid.core.result.AddressDetailedInfo
import com.microblink.blinkid.core.result.DateResult
import com.microblink.blinkid.core.result.DriverLicenseDetailedInfo

/**
 * Unlike BarcodeData this is a plain class, so equals and hashCode are identity-based and there
 * are no copy or componentN functions.
 */
class BarcodeResult(
    val barcodeData: BarcodeData,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val fullName: String,
    val additionalNameInformation: String,
    val address: String,
    val placeOfBirth: String,
    val nationality: String,
    val race: String,
    val religion: String,
    val profession: String,
    val maritalStatus: String,
    val residentialStatus: String,
    val employer: String,
    val sex: String,
    val dateOfBirth: DateResult<String>,
    val dateOfIssue: DateResult<String>,
    val dateOfExpiry: DateResult<String>,
    val documentNumber: String,
    val personalIdNumber: String,
    val documentAdditionalNumber: String,
    val issuingAuthority: String,
    val addressDetailedInfo: AddressDetailedInfo,
    val driverLicenseDetailedInfo: DriverLicenseDetailedInfo<String>,
    val extendedElements: BarcodeElements,
) {
    companion object {
        /** Creates data object from native pointer
         * @param nativePointer native pointer to proper object*/
        @JvmSynthetic
        internal fun fromNativePointer(nativePointer: Long): BarcodeResult {
            // Arguments are evaluated in the listed order, so the native getters run one after
            // another in exactly this sequence, and an exception in any nested factory, such as an
            // out-of-range enum ordinal in BarcodeData, aborts construction of the whole result.
            return BarcodeResult(
                barcodeData = BarcodeData.fromNativePointer(nativeGetBarcodeData(nativePointer)),
                firstName = nativeGetFirstName(nativePointer),
                middleName = nativeGetMiddleName(nativePointer),
                lastName = nativeGetLastName(nativePointer),
                fullName = nativeGetFullName(nativePointer),
                additionalNameInformation = nativeGetAdditionalNameInformation(nativePointer),
                address = nativeGetAddress(nativePointer),
                placeOfBirth = nativeGetPlaceOfBirth(nativePointer),
                nationality = nativeGetNationality(nativePointer),
                race = nativeGetRace(nativePointer),
                religion = nativeGetReligion(nativePointer),
                profession = nativeGetProfession(nativePointer),
                maritalStatus = nativeGetMaritalStatus(nativePointer),
                residentialStatus = nativeGetResidentialStatus(nativePointer),
                employer = nativeGetEmployer(nativePointer),
                sex = nativeGetSex(nativePointer),
                dateOfBirth = DateResult.fromSimpleStringPointer(nativeGetDateOfBirth(nativePointer)),
                dateOfIssue = DateResult.fromSimpleStringPointer(nativeGetDateOfIssue(nativePointer)),
                dateOfExpiry = DateResult.fromSimpleStringPointer(nativeGetDateOfExpiry(nativePointer)),
                documentNumber = nativeGetDocumentNumber(nativePointer),
                personalIdNumber = nativeGetPersonalIdNumber(nativePointer),
                documentAdditionalNumber = nativeGetDocumentAdditionalNumber(nativePointer),
                issuingAuthority = nativeGetIssuingAuthority(nativePointer),
                addressDetailedInfo = AddressDetailedInfo.fromNativePointer(nativeGetAddressDetailedInfo(nativePointer)),
                driverLicenseDetailedInfo = DriverLicenseDetailedInfo.fromBarcodePointer(nativeGetDriverLicenseDetailedInfo(nativePointer)),
                extendedElements = BarcodeElements.fromNativePointer(nativeGetExtendedElements(nativePointer))
            )
        }

        /**
         * Getters declared to return Long hand back pointers to child native objects; in this code
         * those pointers are only passed to other factories and are not stored on the result.
         */
        private external fun nativeGetBarcodeData(nativePointer: Long): Long
        private external fun nativeGetFirstName(nativePointer: Long): String
        private external fun nativeGetMiddleName(nativePointer: Long): String
        private external fun nativeGetLastName(nativePointer: Long): String
        private external fun nativeGetFullName(nativePointer: Long): String
        private external fun nativeGetAdditionalNameInformation(nativePointer: Long): String
        private external fun nativeGetAddress(nativePointer: Long): String
        private external fun nativeGetPlaceOfBirth(nativePointer: Long): String
        private external fun nativeGetNationality(nativePointer: Long): String
        private external fun nativeGetRace(nativePointer: Long): String
        private external fun nativeGetReligion(nativePointer: Long): String
        private external fun nativeGetProfession(nativePointer: Long): String
        private external fun nativeGetMaritalStatus(nativePointer: Long): String
        private external fun nativeGetResidentialStatus(nativePointer: Long): String
        private external fun nativeGetEmployer(nativePointer: Long): String
        private external fun nativeGetSex(nativePointer: Long): String
        private external fun nativeGetDateOfBirth(nativePointer: Long): Long
        private external fun nativeGetDateOfIssue(nativePointer: Long): Long
        private external fun nativeGetDateOfExpiry(nativePointer: Long): Long
        private external fun nativeGetDocumentNumber(nativePointer: Long): String
        private external fun nativeGetPersonalIdNumber(nativePointer: Long): String
        private external fun nativeGetDocumentAdditionalNumber(nativePointer: Long): String
        private external fun nativeGetIssuingAuthority(nativePointer: Long): String
        private external fun nativeGetAddressDetailedInfo(nativePointer: Long): Long
        private external fun nativeGetDriverLicenseDetailedInfo(nativePointer: Long): Long
        private external fun nativeGetExtendedElements(nativePointer: Long): Long
    }
}
