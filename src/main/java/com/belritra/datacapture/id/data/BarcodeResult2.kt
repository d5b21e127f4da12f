/*
 * Wraps a native barcode result in a read-only Kotlin view. The private constructor leaves the
 * companion factory as the only way to build one, and each property getter reads its value from
 * the held native object at the moment it is called. Scalar values pass through unchanged. List
 * and map values fall back to empty collections, dates become PartialDate through toPartialDate,
 * and nested native records are wrapped by their own factories. Nothing is cached, so repeated
 * reads rebuild wrapped lists and dates. equals and hashCode combine the native object with the
 * exposed property values, so the two must be kept in step whenever a property is added.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeBarcodeResult
import com.belritra.datacapture.id.internal.module.toPartialDate

/**
 * Holds one native result for its whole life, storing only the reference. Because the constructor
 * is private, callers get instances only through BarcodeResultFactory.create. What a getter
 * returns depends on the native object's state at the time of the call, not at construction.
 */
class BarcodeResult2 private constructor(private val nativeImpl: NativeBarcodeResult) {

    /**
     * The companion is named, so from Java the factory is reached as
     * BarcodeResult2.BarcodeResultFactory.create rather than through an unnamed Companion.
     */
    companion object BarcodeResultFactory {
        /**
         * Wraps the given native result without reading or checking any of its fields. Each call
         * yields a new wrapper, even for the same native object.
         */
        fun create(nativeImpl: NativeBarcodeResult) : BarcodeResult2 {
            return BarcodeResult2(nativeImpl)
        }
    }

    /**
     * Scalar getters like this one return the native value unchanged, null included. The order of
     * properties in the class has no effect on equals or hashCode, which refer to properties by
     * name.
     */
    val directCareFlagDescription: String?
    get() { return nativeImpl.directCareFlagDescription }

    val relationshipDescription: String?
        get() { return nativeImpl.relationshipDescription }

    val documentCopy: String?
        get() { return nativeImpl.documentCopy }

    val restrictionsCode: String?
        get() { return nativeImpl.restrictionsCode }

    val documentDiscriminatorNumber: String?
        get() { return nativeImpl.documentDiscriminatorNumber }

    val securityCode: String?
        get() { return nativeImpl.securityCode }

    val documentNumber: String?
        get() { return nativeImpl.documentNumber }

    val serviceCode: String?
        get() { return nativeImpl.serviceCode }

    val driverNamePrefix: String?
        get() { return nativeImpl.driverNamePrefix }

    val sex: String?
        get() { return nativeImpl.sex }

    val driverNameSuffix: String?
        get() { return nativeImpl.driverNameSuffix }

    val sponsorFlag: String?
        get() { return nativeImpl.sponsorFlag }

    /**
     * Never null: a missing native list becomes an empty list, so callers can iterate without a
     * null check. At the level of this property, a missing list and an empty one compare and hash
     * the same.
     */
    val driverRestrictionCodes: List<Int>
        get() { return nativeImpl.driverRestrictionCodes ?: listOf() }

    val sponsorName: String?
        get() { return nativeImpl.sponsorName }

    val ediPersonIdentifier: String?
        get() { return nativeImpl.ediPersonIdentifier }

    val sponsorPersonDesignatorIdentifier: Int?
        get() { return nativeImpl.sponsorPersonDesignatorIdentifier }

    val endorsementsCode: String?
        get() { return nativeImpl.endorsementsCode }

    val statusCode: String?
        get() { return nativeImpl.statusCode }

    val exchangeFlagCode: String?
        get() { return nativeImpl.exchangeFlagCode }

    val statusCodeDescription: String?
        get() { return nativeImpl.statusCodeDescription }

    val exchangeFlagDescription: String?
        get() { return nativeImpl.exchangeFlagDescription }

    val vehicleClass: String?
        get() { return nativeImpl.vehicleClass }

    val eyeColor: String?
        get() { return nativeImpl.eyeColor }

    /**
     * Builds a new list on every read by wrapping each native restriction through
     * VehicleRestriction.create. For example, a native list of two entries yields two new wrappers
     * on each read, while a null native list yields an empty list and makes no create calls.
     */
    val vehicleRestrictions: List<VehicleRestriction>
        get() { return (nativeImpl.vehicleRestrictions ?: listOf()).map{ VehicleRestriction.create(it) } }

    val familySequenceNumber: Int?
        get() { return nativeImpl.familySequenceNumber }

    val version: String?
        get() { return nativeImpl.version }

    val firstName: String?
        get() { return nativeImpl.firstName }

    val weightKg: Int?
        get() { return nativeImpl.weightKg }

    val firstNameTruncation: String?
        get() { return nativeImpl.firstNameTruncation }

    val weightLbs: Int?
        get() { return nativeImpl.weightLbs }

    val firstNameWithoutMiddleName: String?
        get() { return nativeImpl.firstNameWithoutMiddleName }

    /**
     * Has three states: true, false, or null when the native result carries no value. Callers
     * should not read null as false.
     */
    val isRealId: Boolean?
        get() { return nativeImpl.isRealId }

    val formNumber: String?
        get() { return nativeImpl.formNumber }

    val fullName: String?
        get() { return nativeImpl.fullName }

    val genevaConventionCategory: String?
        get() { return nativeImpl.genevaConventionCategory }

    val hairColor: String?
        get() { return nativeImpl.hairColor }

    val heightCm: Int?
        get() { return nativeImpl.heightCm }

    val heightInch: Int?
        get() { return nativeImpl.heightInch }

    val identificationType: String?
        get() { return nativeImpl.identificationType }

    val iin: String?
        get() { return nativeImpl.iin }

    val issuingJurisdiction: String?
        get() { return nativeImpl.issuingJurisdiction }

    val issuingJurisdictionIso: String?
        get() { return nativeImpl.issuingJurisdictionIso }

    /**
     * Returned as is. hashCode adds it directly as an Int, with null counting as 0, rather than
     * calling hashCode(); for an Int the number is the same either way.
     */
    val aamvaVersion: Int?
        get() { return nativeImpl.aamvaVersion }

    val jpegData: String?
        get() { return nativeImpl.jpegData }

    val address: String?
        get() { return nativeImpl.address }

    val jurisdictionVersion: Int?
        get() { return nativeImpl.jurisdictionVersion }

    val aliasFamilyName: String?
        get() { return nativeImpl.aliasFamilyName }

    val lastName: String?
        get() { return nativeImpl.lastName }

    val aliasGivenName: String?
        get() { return nativeImpl.aliasGivenName }

    val lastNameTruncation: String?
        get() { return nativeImpl.lastNameTruncation }

    val aliasSuffixName: String?
        get() { return nativeImpl.aliasSuffixName }

    val licenseCountryOfIssue: String?
        get() { return nativeImpl.licenseCountryOfIssue }

    /**
     * Two wrappers are equal only when they are the same class, hold equal native objects and
     * agree on each compared property; the first mismatch returns false at once. Because the
     * getters recompute their values, one call can convert dates and wrap nested records on both
     * sides.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: skips every property read and conversion when both references point
        // to the same object.
        if (this === other) return true
        // Requires an exact class match, so null or any other type gives false. The safe call
        // turns a null other into a mismatch rather than an exception.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here because the class check above has already passed.
        other as BarcodeResult2

        // Native equality is checked first, so the property checks below run only once the native
        // objects are equal.
        if (nativeImpl != other.nativeImpl) return false
        if (aamvaVersion != other.aamvaVersion) return false
        if (aliasFamilyName != other.aliasFamilyName) return false
        if (aliasGivenName != other.aliasGivenName) return false
        if (aliasSuffixName != other.aliasSuffixName) return false
        if (bloodType != other.bloodType) return false
        if (branchOfService != other.branchOfService) return false
        if (cardInstanceIdentifier != other.cardInstanceIdentifier) return false
        // Dates compare as PartialDate values built by toPartialDate during this call, so the
        // result rests on PartialDate.equals.
        if (cardRevisionDate != other.cardRevisionDate) return false
        if (categories != other.categories) return false
        if (champusEffectiveDate != other.champusEffectiveDate) return false
        if (champusExpiryDate != other.champusExpiryDate) return false
        if (citizenshipStatus != other.citizenshipStatus) return false
        if (civilianHealthCareFlagCode != other.civilianHealthCareFlagCode) return false
        if (civilianHealthCareFlagDescription != other.civilianHealthCareFlagDescription) return false
        if (commissaryFlagCode != other.commissaryFlagCode) return false
        if (commissaryFlagDescription != other.commissaryFlagDescription) return false
        if (countryOfBirth != other.countryOfBirth) return false
        if (countryOfBirthIso != other.countryOfBirthIso) return false
        if (deersDependentSuffixCode != other.deersDependentSuffixCode) return false
        if (deersDependentSuffixDescription != other.deersDependentSuffixDescription) return false
        if (directCareFlagCode != other.directCareFlagCode) return false
        if (directCareFlagDescription != other.directCareFlagDescription) return false
        if (documentCopy != other.documentCopy) return false
        if (documentDiscriminatorNumber != other.documentDiscriminatorNumber) return false
        if (driverNamePrefix != other.driverNamePrefix) return false
        if (driverNameSuffix != other.driverNameSuffix) return false
        // Lists compare by content and order, so [1, 2] and [2, 1] differ.
        if (driverRestrictionCodes != other.driverRestrictionCodes) return false
        if (ediPersonIdentifier != other.ediPersonIdentifier) return false
        if (endorsementsCode != other.endorsementsCode) return false
        if (exchangeFlagCode != other.exchangeFlagCode) return false
        if (exchangeFlagDescription != other.exchangeFlagDescription) return false
        if (eyeColor != other.eyeColor) return false
        if (familySequenceNumber != other.familySequenceNumber) return false
        if (firstNameTruncation != other.firstNameTruncation) return false
        if (firstNameWithoutMiddleName != other.firstNameWithoutMiddleName) return false
        if (formNumber != other.formNumber) return false
        if (genevaConventionCategory != other.genevaConventionCategory) return false
        if (hairColor != other.hairColor) return false
        if (heightCm != other.heightCm) return false
        if (heightInch != other.heightInch) return false
        if (iin != other.iin) return false
        if (identificationType != other.identificationType) return false
        if (issuingJurisdiction != other.issuingJurisdiction) return false
        if (issuingJurisdictionIso != other.issuingJurisdictionIso) return false
        if (jpegData != other.jpegData) return false
        if (jurisdictionVersion != other.jurisdictionVersion) return false
        if (lastNameTruncation != other.lastNameTruncation) return false
        if (licenseCountryOfIssue != other.licenseCountryOfIssue) return false
        if (middleName != other.middleName) return false
        if (middleNameTruncation != other.middleNameTruncation) return false
        if (mwrFlagCode != other.mwrFlagCode) return false
        if (mwrFlagDescription != other.mwrFlagDescription) return false
        if (payGrade != other.payGrade) return false
        if (payPlanCode != other.payPlanCode) return false
        if (payPlanGradeCode != other.payPlanGradeCode) return false
        if (personDesignatorDocument != other.personDesignatorDocument) return false
        if (personDesignatorTypeCode != other.personDesignatorTypeCode) return false
        if (personMiddleInitial != other.personMiddleInitial) return false
        if (personalIdNumber != other.personalIdNumber) return false
        if (personalIdNumberType != other.personalIdNumberType) return false
        if (personnelCategoryCode != other.personnelCategoryCode) return false
        if (personnelEntitlementConditionType != other.personnelEntitlementConditionType) return false
        if (placeOfBirth != other.placeOfBirth) return false
        if (professionalDrivingPermit != other.professionalDrivingPermit) return false
        if (race != other.race) return false
        if (rank != other.rank) return false
        if (rawData != other.rawData) return false
        if (relationshipCode != other.relationshipCode) return false
        if (relationshipDescription != other.relationshipDescription) return false
        if (restrictionsCode != other.restrictionsCode) return false
        if (securityCode != other.securityCode) return false
        if (serviceCode != other.serviceCode) return false
        if (sponsorFlag != other.sponsorFlag) return false
        if (sponsorName != other.sponsorName) return false
        if (sponsorPersonDesignatorIdentifier != other.sponsorPersonDesignatorIdentifier) return false
        if (statusCode != other.statusCode) return false
        if (statusCodeDescription != other.statusCodeDescription) return false
        if (vehicleClass != other.vehicleClass) return false
        // Compares two freshly built lists, so the result rests on VehicleRestriction.equals for
        // each pair of elements, taken in order.
        if (vehicleRestrictions != other.vehicleRestrictions) return false
        if (version != other.version) return false
        if (weightKg != other.weightKg) return false
        if (weightLbs != other.weightLbs) return false
        if (isRealId != other.isRealId) return false
        // Map comparison ignores entry order. Both sides become empty maps when the native map is
        // null, so a missing map and an empty one agree here.
        if (dictionary != other.dictionary) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fullName != other.fullName) return false
        if (sex != other.sex) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (nationality != other.nationality) return false
        if (address != other.address) return false
        if (documentNumber != other.documentNumber) return false
        if (dateOfExpiry != other.dateOfExpiry) return false
        if (dateOfIssue != other.dateOfIssue) return false

        // Reached only when none of the comparisons above found a difference.
        return true
    }

    /**
     * Never null. On each read the native map is copied with toMap into a new read-only map, or
     * replaced by an empty map when absent. The returned map is a snapshot, so later changes on
     * the native side do not show in it.
     */
    val dictionary: Map<String, String>
        get() { return nativeImpl.dictionary?.toMap() ?: mapOf() }

    val middleName: String?
        get() { return nativeImpl.middleName }

    val bloodType: String?
        get() { return nativeImpl.bloodType }

    val middleNameTruncation: String?
        get() { return nativeImpl.middleNameTruncation }

    val branchOfService: String?
        get() { return nativeImpl.branchOfService }

    val mwrFlagCode: String?
        get() { return nativeImpl.mwrFlagCode }

    /**
     * Folds the values into one Int with the usual multiply-by-31 step, starting from the native
     * object's hash, and null values add 0. Each value folded here is also compared in equals, so
     * equal wrappers get equal hashes. Any property added to equals needs a matching line here to
     * keep that rule.
     */
    override fun hashCode(): Int {
        // Worked step: with a native hash of 1 and an aamvaVersion of 9, the next line gives 31 *
        // 1 + 9 = 40. A null aliasFamilyName then gives 31 * 40 + 0 = 1240. Larger totals wrap
        // around, as Kotlin Int arithmetic does.
        var result = nativeImpl.hashCode()
        result = 31 * result + (aamvaVersion ?: 0)
        result = 31 * result + (aliasFamilyName?.hashCode() ?: 0)
        result = 31 * result + (aliasGivenName?.hashCode() ?: 0)
        result = 31 * result + (aliasSuffixName?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        result = 31 * result + (branchOfService?.hashCode() ?: 0)
        result = 31 * result + (cardInstanceIdentifier?.hashCode() ?: 0)
        result = 31 * result + (cardRevisionDate?.hashCode() ?: 0)
        // The list is never null, so its content hash is used directly with no fallback, and an
        // absent native list hashes like an empty one.
        result = 31 * result + categories.hashCode()
        result = 31 * result + (champusEffectiveDate?.hashCode() ?: 0)
        result = 31 * result + (champusExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (citizenshipStatus?.hashCode() ?: 0)
        result = 31 * result + (civilianHealthCareFlagCode?.hashCode() ?: 0)
        result = 31 * result + (civilianHealthCareFlagDescription?.hashCode() ?: 0)
        result = 31 * result + (commissaryFlagCode?.hashCode() ?: 0)
        result = 31 * result + (commissaryFlagDescription?.hashCode() ?: 0)
        result = 31 * result + (countryOfBirth?.hashCode() ?: 0)
        result = 31 * result + (countryOfBirthIso?.hashCode() ?: 0)
        result = 31 * result + (deersDependentSuffixCode?.hashCode() ?: 0)
        result = 31 * result + (deersDependentSuffixDescription?.hashCode() ?: 0)
        result = 31 * result + (directCareFlagCode?.hashCode() ?: 0)
        result = 31 * result + (directCareFlagDescription?.hashCode() ?: 0)
        result = 31 * result + (documentCopy?.hashCode() ?: 0)
        result = 31 * result + (documentDiscriminatorNumber?.hashCode() ?: 0)
        result = 31 * result + (driverNamePrefix?.hashCode() ?: 0)
        result = 31 * result + (driverNameSuffix?.hashCode() ?: 0)
        result = 31 * result + driverRestrictionCodes.hashCode()
        result = 31 * result + (ediPersonIdentifier?.hashCode() ?: 0)
        result = 31 * result + (endorsementsCode?.hashCode() ?: 0)
        result = 31 * result + (exchangeFlagCode?.hashCode() ?: 0)
        result = 31 * result + (exchangeFlagDescription?.hashCode() ?: 0)
        result = 31 * result + (eyeColor?.hashCode() ?: 0)
        result = 31 * result + (familySequenceNumber?.hashCode() ?: 0)
        result = 31 * result + (firstNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (firstNameWithoutMiddleName?.hashCode() ?: 0)
        result = 31 * result + (formNumber?.hashCode() ?: 0)
        result = 31 * result + (genevaConventionCategory?.hashCode() ?: 0)
        result = 31 * result + (hairColor?.hashCode() ?: 0)
        result = 31 * result + (heightCm?.hashCode() ?: 0)
        result = 31 * result + (heightInch?.hashCode() ?: 0)
        result = 31 * result + (iin?.hashCode() ?: 0)
        result = 31 * result + (identificationType?.hashCode() ?: 0)
        result = 31 * result + (issuingJurisdiction?.hashCode() ?: 0)
        result = 31 * result + (issuingJurisdictionIso?.hashCode() ?: 0)
        result = 31 * result + (jpegData?.hashCode() ?: 0)
        result = 31 * result + (jurisdictionVersion?.hashCode() ?: 0)
        result = 31 * result + (lastNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (licenseCountryOfIssue?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (middleNameTruncation?.hashCode() ?: 0)
        result = 31 * result + (mwrFlagCode?.hashCode() ?: 0)
        result = 31 * result + (mwrFlagDescription?.hashCode() ?: 0)
        result = 31 * result + (payGrade?.hashCode() ?: 0)
        result = 31 * result + (payPlanCode?.hashCode() ?: 0)
        result = 31 * result + (payPlanGradeCode?.hashCode() ?: 0)
        result = 31 * result + (personDesignatorDocument?.hashCode() ?: 0)
        result = 31 * result + (personDesignatorTypeCode?.hashCode() ?: 0)
        result = 31 * result + (personMiddleInitial?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumberType?.hashCode() ?: 0)
        result = 31 * result + (personnelCategoryCode?.hashCode() ?: 0)
        result = 31 * result + (personnelEntitlementConditionType?.hashCode() ?: 0)
        result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
        result = 31 * result + (professionalDrivingPermit?.hashCode() ?: 0)
        result = 31 * result + (race?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (rawData?.hashCode() ?: 0)
        result = 31 * result + (relationshipCode?.hashCode() ?: 0)
        result = 31 * result + (relationshipDescription?.hashCode() ?: 0)
        result = 31 * result + (restrictionsCode?.hashCode() ?: 0)
        result = 31 * result + (securityCode?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        result = 31 * result + (sponsorFlag?.hashCode() ?: 0)
        result = 31 * result + (sponsorName?.hashCode() ?: 0)
        result = 31 * result + (sponsorPersonDesignatorIdentifier?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (statusCodeDescription?.hashCode() ?: 0)
        result = 31 * result + (vehicleClass?.hashCode() ?: 0)
        // Hashes the freshly built wrapper list, so the result depends on
        // VehicleRestriction.hashCode for each element.
        result = 31 * result + vehicleRestrictions.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (weightKg?.hashCode() ?: 0)
        result = 31 * result + (weightLbs?.hashCode() ?: 0)
        result = 31 * result + (isRealId?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        // fullName is nullable. The standard nullable hashCode extension returns 0 for null, which
        // matches the elvis form used on the other lines.
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        // Last fold step. A map's hash is the sum of its entry hashes, so entry order does not
        // change it.
        result = 31 * result + dictionary.hashCode()
        return result
    }

    val cardInstanceIdentifier: String?
        get() { return nativeImpl.cardInstanceIdentifier }

    val mwrFlagDescription: String?
        get() { return nativeImpl.mwrFlagDescription }

    /**
     * Converted on each read through toPartialDate. A null native date stays null without calling
     * the converter.
     */
    val cardRevisionDate: PartialDate?
        get() { return nativeImpl.cardRevisionDate?.toPartialDate() }

    val nationality: String?
        get() { return nativeImpl.nationality }

    /**
     * Never null: an absent native list reads as empty, which also keeps equals and hashCode free
     * of null handling for this value.
     */
    val categories: List<String>
        get() { return nativeImpl.categories ?: listOf() }

    val payGrade: String?
        get() { return nativeImpl.payGrade }

    val champusEffectiveDate: PartialDate?
        get() { return nativeImpl.champusEffectiveDate?.toPartialDate() }

    val payPlanCode: String?
        get() { return nativeImpl.payPlanCode }

    val champusExpiryDate: PartialDate?
        get() { return nativeImpl.champusExpiryDate?.toPartialDate() }

    val payPlanGradeCode: String?
        get() { return nativeImpl.payPlanGradeCode }

    val citizenshipStatus: String?
        get() { return nativeImpl.citizenshipStatus }

    val personDesignatorDocument: Int?
        get() { return nativeImpl.personDesignatorDocument }

    val civilianHealthCareFlagCode: String?
        get() { return nativeImpl.civilianHealthCareFlagCode }

    val personDesignatorTypeCode: String?
        get() { return nativeImpl.personDesignatorTypeCode }

    val civilianHealthCareFlagDescription: String?
        get() { return nativeImpl.civilianHealthCareFlagDescription }

    val personMiddleInitial: String?
        get() { return nativeImpl.personMiddleInitial }

    val commissaryFlagCode: String?
        get() { return nativeImpl.commissaryFlagCode }

    val personalIdNumber: String?
        get() { return nativeImpl.personalIdNumber }

    val commissaryFlagDescription: String?
        get() { return nativeImpl.commissaryFlagDescription }

    val personalIdNumberType: String?
        get() { return nativeImpl.personalIdNumberType }

    val countryOfBirth: String?
        get() { return nativeImpl.countryOfBirth }

    val personnelCategoryCode: String?
        get() { return nativeImpl.personnelCategoryCode }

    val countryOfBirthIso: String?
        get() { return nativeImpl.countryOfBirthIso }

    val personnelEntitlementConditionType: String?
        get() { return nativeImpl.personnelEntitlementConditionType }

    /**
     * Follows the same rule as the other dates: null stays null, and a present value is turned
     * into a new PartialDate on each read, so two reads give separate objects.
     */
    val dateOfBirth: PartialDate?
        get() { return nativeImpl.dateOfBirth?.toPartialDate() }

    val placeOfBirth: String?
        get() { return nativeImpl.placeOfBirth }

    val dateOfExpiry: PartialDate?
        get() { return nativeImpl.dateOfExpiry?.toPartialDate() }

    /**
     * Wrapped through DrivingPermit.create only when the native permit is present. equals and
     * hashCode then rely on DrivingPermit's own equals and hashCode.
     */
    val professionalDrivingPermit: DrivingPermit?
        get() { return nativeImpl.professionalDrivingPermit?.let { DrivingPermit.create(it) } }

    val dateOfIssue: PartialDate?
        get() { return nativeImpl.dateOfIssue?.toPartialDate() }

    val race: String?
        get() { return nativeImpl.race }

    val deersDependentSuffixCode: Int?
        get() { return nativeImpl.deersDependentSuffixCode }

    val rank: String?
        get() { return nativeImpl.rank }

    val deersDependentSuffixDescription: String?
        get() { return nativeImpl.deersDependentSuffixDescription }

    val rawData: String?
        get() { return nativeImpl.rawData }

    val directCareFlagCode: String?
        get() { return nativeImpl.directCareFlagCode }

    /**
     * Last getter. Like the other scalar properties, it reads from nativeImpl on each call and is
     * part of both equals and hashCode.
     */
    val relationshipCode: String?
        get() { return nativeImpl.relationshipCode }

}
