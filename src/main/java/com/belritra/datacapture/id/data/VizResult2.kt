/*
 * Presents the fields of a NativeVizResult as read-only properties, and each getter reads the
 * wrapped native object at the moment of access, so nothing is cached here. Native dates pass
 * through toPartialDate, which turns a day or month of 0 into null. Driving-licence details are
 * wrapped through DrivingLicense.create. Instances come only from create, because the constructor
 * is private. equals and hashCode work on the values read through these getters rather than on the
 * native object, so two wrappers around different native results with the same content can be
 * equal.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeVizResult
import com.belritra.datacapture.id.internal.module.toPartialDate

class VizResult2 private constructor(private val nativeImpl: NativeVizResult) {

  val capturedSides: CapturedSides
    get() = nativeImpl.capturedSides

  val isBackSideCaptureSupported: Boolean
    get() = nativeImpl.isBackSideCaptureSupported

  val additionalAddressInformation: String?
    get() = nativeImpl.additionalAddressInformation

  val additionalNameInformation: String?
    get() = nativeImpl.additionalNameInformation

  val address: String?
    get() = nativeImpl.address

  val bloodType: String?
    get() = nativeImpl.bloodType

  /**
   * Each read builds a fresh PartialDate; for example, a native date with day 0, month 5 and year
   * 1990 gives day null, month 5, year 1990.
   */
  val dateOfBirth: PartialDate?
    get() = nativeImpl.dateOfBirth?.toPartialDate()

  val dateOfExpiry: PartialDate?
    get() = nativeImpl.dateOfExpiry?.toPartialDate()

  val dateOfIssue: PartialDate?
    get() = nativeImpl.dateOfIssue?.toPartialDate()

  val documentAdditionalNumber: String?
    get() = nativeImpl.documentAdditionalNumber

  val documentNumber: String?
    get() = nativeImpl.documentNumber

  /**
   * A new DrivingLicense is built on every read, so the equality check below matches two results
   * only if DrivingLicense.equals treats separately built objects with the same content as equal.
   */
  val drivingLicenseDetails: DrivingLicense?
    get() = nativeImpl.drivingLicenseDetails?.let { DrivingLicense.create(it) }

  val employer: String?
    get() = nativeImpl.employer

  val fathersName: String?
    get() = nativeImpl.fathersName

  val firstName: String?
    get() = nativeImpl.firstName

  val fullName: String
    get() = nativeImpl.fullName

  val issuingAuthority: String?
    get() = nativeImpl.issuingAuthority

  val issuingJurisdiction: String?
    get() = nativeImpl.issuingJurisdiction

  val issuingJurisdictionIso: String?
    get() = nativeImpl.issuingJurisdictionIso

  val lastName: String?
    get() = nativeImpl.lastName

  val maritalStatus: String?
    get() = nativeImpl.maritalStatus

  val mothersName: String?
    get() = nativeImpl.mothersName

  val nationality: String?
    get() = nativeImpl.nationality

  val passportNumber: String?
    get() = nativeImpl.passportNumber

  val personalIdNumber: String?
    get() = nativeImpl.personalIdNumber

  val placeOfBirth: String?
    get() = nativeImpl.placeOfBirth

  val profession: String?
    get() = nativeImpl.profession

  val race: String?
    get() = nativeImpl.race

  val religion: String?
    get() = nativeImpl.religion

  val residentialStatus: String?
    get() = nativeImpl.residentialStatus

  val secondaryLastName: String?
    get() = nativeImpl.secondaryLastName

  val sex: String?
    get() = nativeImpl.sex

  val sponsor: String?
    get() = nativeImpl.sponsor

  val vehicleOwner: String?
    get() = nativeImpl.vehicleOwner

  val visaNumber: String?
    get() = nativeImpl.visaNumber

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VizResult2) return false
    // capturedSides is compared by reference with ===, so it matches only when both results hand
    // back the very same CapturedSides object. Every other property uses ==, which is null-safe
    // and treats two nulls as equal.
    return capturedSides === other.capturedSides &&
      isBackSideCaptureSupported == other.isBackSideCaptureSupported &&
      additionalAddressInformation == other.additionalAddressInformation &&
      additionalNameInformation == other.additionalNameInformation &&
      placeOfBirth == other.placeOfBirth &&
      race == other.race &&
      religion == other.religion &&
      profession == other.profession &&
      maritalStatus == other.maritalStatus &&
      residentialStatus == other.residentialStatus &&
      employer == other.employer &&
      personalIdNumber == other.personalIdNumber &&
      documentAdditionalNumber == other.documentAdditionalNumber &&
      issuingJurisdiction == other.issuingJurisdiction &&
      issuingJurisdictionIso == other.issuingJurisdictionIso &&
      issuingAuthority == other.issuingAuthority &&
      bloodType == other.bloodType &&
      sponsor == other.sponsor &&
      mothersName == other.mothersName &&
      fathersName == other.fathersName &&
      drivingLicenseDetails == other.drivingLicenseDetails &&
      firstName == other.firstName &&
      lastName == other.lastName &&
      secondaryLastName == other.secondaryLastName &&
      fullName == other.fullName &&
      visaNumber == other.visaNumber &&
      passportNumber == other.passportNumber &&
      sex == other.sex &&
      dateOfBirth == other.dateOfBirth &&
      nationality == other.nationality &&
      address == other.address &&
      documentNumber == other.documentNumber &&
      dateOfExpiry == other.dateOfExpiry &&
      dateOfIssue == other.dateOfIssue &&
      vehicleOwner == other.vehicleOwner
  }

  /**
   * Folds each property that equals compares into one Int with the multiply-by-31 scheme. Kotlin's
   * hashCode on a nullable value gives 0 for null, so absent fields still shift the result, and
   * Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    // The seed is 31 * 17 = 527 plus the capturedSides hash. With that hash at 3 the start is 530,
    // and a false flag (Boolean false hashes to 1237) then gives 31 * 530 + 1237 = 17667.
    var result = 31 * 17 + capturedSides.hashCode()
    result = 31 * result + isBackSideCaptureSupported.hashCode()
    // Name information is folded in before address information, the reverse of their order in
    // equals; the order changes only the resulting number, not which objects hash alike.
    result = 31 * result + additionalNameInformation.hashCode()
    result = 31 * result + additionalAddressInformation.hashCode()
    result = 31 * result + placeOfBirth.hashCode()
    result = 31 * result + race.hashCode()
    result = 31 * result + religion.hashCode()
    result = 31 * result + profession.hashCode()
    result = 31 * result + maritalStatus.hashCode()
    result = 31 * result + residentialStatus.hashCode()
    result = 31 * result + employer.hashCode()
    result = 31 * result + personalIdNumber.hashCode()
    result = 31 * result + documentAdditionalNumber.hashCode()
    result = 31 * result + issuingJurisdiction.hashCode()
    result = 31 * result + issuingJurisdictionIso.hashCode()
    result = 31 * result + issuingAuthority.hashCode()
    result = 31 * result + bloodType.hashCode()
    result = 31 * result + sponsor.hashCode()
    result = 31 * result + mothersName.hashCode()
    result = 31 * result + fathersName.hashCode()
    result = 31 * result + drivingLicenseDetails.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + secondaryLastName.hashCode()
    result = 31 * result + fullName.hashCode()
    result = 31 * result + visaNumber.hashCode()
    result = 31 * result + passportNumber.hashCode()
    result = 31 * result + sex.hashCode()
    result = 31 * result + dateOfBirth.hashCode()
    result = 31 * result + nationality.hashCode()
    result = 31 * result + address.hashCode()
    result = 31 * result + documentNumber.hashCode()
    result = 31 * result + dateOfExpiry.hashCode()
    result = 31 * result + dateOfIssue.hashCode()
    result = 31 * result + vehicleOwner.hashCode()
    return result
  }

  companion object {
    /**
     * Stores the given native result by reference, so later reads reflect whatever that native
     * object reports.
     */
    fun create(nativeImpl: NativeVizResult): VizResult2 = VizResult2(nativeImpl)
  }

}
