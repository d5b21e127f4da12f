/*
 * Holds the data read from one scanned identity document, with each field kept as a nullable
 * result object, plus one sub-result per scanned side. Instances are built by fromNativePointer,
 * which calls one native getter per field on a session handle, turns each returned handle into a
 * Kotlin object and passes everything to the secondary constructor. That constructor also records
 * which sides carry the document, face, signature and barcode images. The image getters check
 * those sides and then index subResults by the side's ordinal. equals, hashCode and toString cover
 * the extracted fields and subResults, but leave out the five recorded image sides.
 */
package com.microblink.blinkid.core.session

import com.microblink.blinkid.core.result.DataMatchResult
import com.microblink.blinkid.core.result.DateResult
import com.microblink.blinkid.core.result.DependentInfo
import com.microblink.blinkid.core.result.DriverLicenseDetailedInfo
import com.microblink.blinkid.core.result.SingleSideScanningResult
import com.microblink.blinkid.core.result.StringResult
import com.microblink.blinkid.core.result.classinfo.DocumentClassInfo
import com.microblink.blinkid.core.result.image.CroppedImageResult
import com.microblink.blinkid.core.result.image.DetailedCroppedImageResult
import imageanalysis.result.ImageSide
import imageanalysis.RecognitionMode

/**
 * Data object containing the result of a BlinkID scanning session. Any information extracted
 * from the document is available as a data object field.
 * Also gives access to the cropped document image and the face image, when available.
 *
 * @property subResults results of the scan operation for every scanning side.
 * @property mode recognition mode used to scan the document.
 * @property documentClassInfo information about type of the scanned document.
 * @property dataMatchResult result of matching the data between document parts.
 * @property firstName first name and middle name(s) of document owner.
 * @property lastName last name of document owner.
 * @property fullName full name of the document owner.
 * @property additionalNameInformation additional name information of the document owner.
 * @property localizedName document owner's full name in other alphabets.
 * @property fathersName full name of the father of the document owner.
 * @property mothersName full name of the mother of the document owner.
 * @property address address the document owner lives at.
 * @property additionalAddressInformation additional address information of the document owner.
 * @property additionalOptionalAddressInformation supplementary address information.
 * @property placeOfBirth owner's place of birth.
 * @property nationality nationality of the document owner.
 * @property race information about race the document owner belongs to.
 * @property religion owner's religion.
 * @property profession profession of the document owner.
 * @property maritalStatus marital status of the document owner.
 * @property residentialStatus owner's residential status.
 * @property employer document owner's employer.
 * @property sex owner's sex.
 * @property sponsor sponsor of the document owner.
 * @property bloodType owner's blood type.
 * @property documentNumber unique document number.
 * @property personalIdNumber personal id number.
 * @property documentAdditionalNumber additional document number.
 * @property documentOptionalAdditionalNumber optional additional document number.
 * @property additionalPersonalIdNumber additional personal id number.
 * @property issuingAuthority issuing authority which issued the document.
 * @property documentSubtype specifies document subtype for some documents.
 * @property remarks remarks about the document.
 * @property residencePermitType type of permit for resident visa
 * @property manufacturingYear manufacturing year of the vehicle.
 * @property vehicleType type of vehicle information.
 * @property eligibilityCategory eligibility category information.
 * @property specificDocumentValidity information about specific document validity.
 * @property visaType Visa type information.
 * @property dateOfBirth owner's date of birth
 * @property dateOfIssue document's date of issue
 * @property dateOfExpiry document's date of expiry
 * @property dateOfExpiryPermanent True if document never expires
 * @property driverLicenseDetailedInfo More detailed information about driver license categories.
 * @property dependentsInfo dependent persons.
 */
class BlinkIdScanningResult(
    private val mode: RecognitionMode,

    val documentClassInfo: DocumentClassInfo,

    private val dataMatchResult: DataMatchResult?,

    private val firstName: StringResult?,

    val lastName: StringResult?,

    private val fullName: StringResult?,

    val additionalNameInformation: StringResult?,

    private val localizedName: StringResult?,

    private val fathersName: StringResult?,

    private val mothersName: StringResult?,

    private val address: StringResult?,

    private val additionalAddressInformation: StringResult?,

    private val additionalOptionalAddressInformation: StringResult?,

    private val placeOfBirth: StringResult?,

    private val nationality: StringResult?,

    private val race: StringResult?,

    private val religion: StringResult?,

    private val profession: StringResult?,

    private val maritalStatus: StringResult?,

    private val residentialStatus: StringResult?,

    private val employer: StringResult?,

    private val sex: StringResult?,

    private val sponsor: StringResult?,

    private val bloodType: StringResult?,

    private val documentNumber: StringResult?,

    private val personalIdNumber: StringResult?,

    private val documentAdditionalNumber: StringResult?,

    private val documentOptionalAdditionalNumber: StringResult?,

    private val additionalPersonalIdNumber: StringResult?,

    private val issuingAuthority: StringResult?,

    private val documentSubtype: StringResult?,

    private val remarks: StringResult?,

    private val residencePermitType: StringResult?,

    private val manufacturingYear: StringResult?,

    private val vehicleType: StringResult?,

    private val eligibilityCategory: StringResult?,

    private val specificDocumentValidity: StringResult?,

    private val visaType: StringResult?,

    private val dateOfBirth: DateResult<StringResult>?,

    private val dateOfIssue: DateResult<StringResult>?,

    private val dateOfExpiry: DateResult<StringResult>?,

    private val dateOfExpiryPermanent: Boolean?,

    val driverLicenseDetailedInfo: DriverLicenseDetailedInfo<StringResult>?,

    private val dependentsInfo: Array<DependentInfo>?,

    val subResults: List<SingleSideScanningResult>,
) {

    // Sides of the input images. Only the secondary constructor sets this; building through the
    // primary constructor leaves it null. It is not part of equals, hashCode or toString.
    private var inputImagesScanningSide: Array<ImageSide>? = null

    // Single side for the barcode input image. It is null when the native getter reports -1, or
    // when the object comes from the primary constructor.
    private var barcodeInputImageScanningSide: ImageSide? = null

    // Sides that have a whole-document crop. getCroppedDocumentImage looks for the requested side
    // here before it touches subResults. When this is null, that getter returns null for every
    // side.
    private var documentImagesScanningSide: Array<ImageSide>? = null

    // Side the face image comes from. getFaceImage uses its ordinal as the index into subResults,
    // so this value decides which sub-result supplies the face.
    private var faceImageScanningSide: ImageSide? = null

    // Side of the signature image. It follows the same null rules as the other recorded sides:
    // null for -1 from native, and null when the primary constructor is used.
    private var signatureImageScanningSide: ImageSide? = null

    // Takes every extracted field plus the five image sides, passes the fields to the primary
    // constructor, then stores the sides. fromNativePointer uses this constructor. Objects built
    // with the primary constructor keep all sides null, so both image getters return null for
    // them. The parameter order places the image sides after dependentsInfo and before subResults,
    // and positional callers must follow it.
    constructor(
        mode: RecognitionMode,
        documentClassInfo: DocumentClassInfo,
        dataMatchResult: DataMatchResult?,
        firstName: StringResult?,
        lastName: StringResult?,
        fullName: StringResult?,
        additionalNameInformation: StringResult?,
        localizedName: StringResult?,
        fathersName: StringResult?,
        mothersName: StringResult?,
        address: StringResult?,
        additionalAddressInformation: StringResult?,
        additionalOptionalAddressInformation: StringResult?,
        placeOfBirth: StringResult?,
        nationality: StringResult?,
        race: StringResult?,
        religion: StringResult?,
        profession: StringResult?,
        maritalStatus: StringResult?,
        residentialStatus: StringResult?,
        employer: StringResult?,
        sex: StringResult?,
        sponsor: StringResult?,
        bloodType: StringResult?,
        documentNumber: StringResult?,
        personalIdNumber: StringResult?,
        documentAdditionalNumber: StringResult?,
        documentOptionalAdditionalNumber: StringResult?,
        additionalPersonalIdNumber: StringResult?,
        issuingAuthority: StringResult?,
        documentSubtype: StringResult?,
        remarks: StringResult?,
        residencePermitType: StringResult?,
        manufacturingYear: StringResult?,
        vehicleType: StringResult?,
        eligibilityCategory: StringResult?,
        specificDocumentValidity: StringResult?,
        visaType: StringResult?,
        dateOfBirth: DateResult<StringResult>?,
        dateOfIssue: DateResult<StringResult>?,
        dateOfExpiry: DateResult<StringResult>?,
        dateOfExpiryPermanent: Boolean?,
        driverLicenseDetailedInfo: DriverLicenseDetailedInfo<StringResult>?,
        dependentsInfo: Array<DependentInfo>?,
        inputImagesScanningSide: Array<ImageSide>?,
        barcodeInputImageScanningSide: ImageSide?,
        documentImagesScanningSide: Array<ImageSide>?,
        faceImageScanningSide: ImageSide?,
        signatureImageScanningSide: ImageSide?,
        subResults: List<SingleSideScanningResult>
    ) : this(
        mode = mode,
        documentClassInfo = documentClassInfo,
        dataMatchResult = dataMatchResult,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        additionalNameInformation = additionalNameInformation,
        localizedName = localizedName,
        fathersName = fathersName,
        mothersName = mothersName,
        address = address,
        additionalAddressInformation = additionalAddressInformation,
        additionalOptionalAddressInformation = additionalOptionalAddressInformation,
        placeOfBirth = placeOfBirth,
        nationality = nationality,
        race = race,
        religion = religion,
        profession = profession,
        maritalStatus = maritalStatus,
        residentialStatus = residentialStatus,
        employer = employer,
        sex = sex,
        sponsor = sponsor,
        bloodType = bloodType,
        documentNumber = documentNumber,
        personalIdNumber = personalIdNumber,
        documentAdditionalNumber = documentAdditionalNumber,
        documentOptionalAdditionalNumber = documentOptionalAdditionalNumber,
        additionalPersonalIdNumber = additionalPersonalIdNumber,
        issuingAuthority = issuingAuthority,
        documentSubtype = documentSubtype,
        remarks = remarks,
        residencePermitType = residencePermitType,
        manufacturingYear = manufacturingYear,
        vehicleType = vehicleType,
        eligibilityCategory = eligibilityCategory,
        specificDocumentValidity = specificDocumentValidity,
        visaType = visaType,
        dateOfBirth = dateOfBirth,
        dateOfIssue = dateOfIssue,
        dateOfExpiry = dateOfExpiry,
        dateOfExpiryPermanent = dateOfExpiryPermanent,
        driverLicenseDetailedInfo = driverLicenseDetailedInfo,
        dependentsInfo = dependentsInfo,
        subResults = subResults
    ) {
        // Property initializers run as part of the primary constructor, which runs before this
        // body. The null initializers have therefore already run, and these assignments overwrite
        // them. Moving the sides into initializers alone would lose the passed values.
        this.inputImagesScanningSide = inputImagesScanningSide
        this.barcodeInputImageScanningSide = barcodeInputImageScanningSide
        this.documentImagesScanningSide = documentImagesScanningSide
        this.faceImageScanningSide = faceImageScanningSide
        this.signatureImageScanningSide = signatureImageScanningSide
    }

    /**
     * Get the cropped image of the **whole** document for the given scanning side, if available.
     */
    fun getCroppedDocumentImage(scanningSide: ImageSide): CroppedImageResult? = when {
        // With no recorded document-image sides, the result is null for any requested side, and
        // subResults is not read.
        this.documentImagesScanningSide == null -> null
        // A side missing from the recorded array gives null without indexing subResults. For
        // example, if the array holds only the side with ordinal 0, asking for the side with
        // ordinal 1 returns null.
        !this.documentImagesScanningSide!!.any { it == scanningSide } -> null
        // subResults has a non-null type, so this branch is taken whenever the two checks above
        // pass. The lookup uses the side's ordinal as a list index. The sub-result for ordinal 1
        // must therefore sit at index 1, and a list shorter than the ordinal throws
        // IndexOutOfBoundsException.
        this.subResults != null -> subResults[scanningSide.ordinal].getDocumentImage()
        else -> null
    }

    /**
     * Get the cropped image of the face, if available.
     */
    fun getFaceImage(): DetailedCroppedImageResult? {
        // Elvis return: when no face side was recorded, the method ends here with null, and
        // subResults is never read.
        val scanningSideFaceImage = this.faceImageScanningSide ?: return null
        // The face image comes from the sub-result whose list position equals the face side's
        // ordinal. This carries the same ordering and length requirement on subResults as
        // getCroppedDocumentImage.
        if (this.subResults != null) return subResults[scanningSideFaceImage.ordinal].getFaceImage()
        return null
    }

    // Compares the fields in declaration order and stops at the first difference. The five image
    // sides are not compared. Two results that differ only in which side supplied the face or crop
    // are therefore equal. hashCode must use the same set of fields, so adding a field to one
    // means adding it to the other.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal to itself without checking any field.
        if (this === other) return true
        // The class is final by Kotlin default, so this check accepts only instances of this exact
        // class, and equality stays symmetric.
        if (other !is BlinkIdScanningResult) return false

        // mode is an enum, so this compares the constants themselves.
        if (mode != other.mode) return false
        if (documentClassInfo != other.documentClassInfo) return false
        if (dataMatchResult != other.dataMatchResult) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fullName != other.fullName) return false
        if (additionalNameInformation != other.additionalNameInformation) return false
        if (localizedName != other.localizedName) return false
        if (fathersName != other.fathersName) return false
        if (mothersName != other.mothersName) return false
        if (address != other.address) return false
        if (additionalAddressInformation != other.additionalAddressInformation) return false
        if (additionalOptionalAddressInformation != other.additionalOptionalAddressInformation) return false
        if (placeOfBirth != other.placeOfBirth) return false
        if (nationality != other.nationality) return false
        if (race != other.race) return false
        if (religion != other.religion) return false
        if (profession != other.profession) return false
        if (maritalStatus != other.maritalStatus) return false
        if (residentialStatus != other.residentialStatus) return false
        if (employer != other.employer) return false
        if (sex != other.sex) return false
        if (sponsor != other.sponsor) return false
        if (bloodType != other.bloodType) return false
        if (documentNumber != other.documentNumber) return false
        if (personalIdNumber != other.personalIdNumber) return false
        if (documentAdditionalNumber != other.documentAdditionalNumber) return false
        if (documentOptionalAdditionalNumber != other.documentOptionalAdditionalNumber) return false
        if (additionalPersonalIdNumber != other.additionalPersonalIdNumber) return false
        if (issuingAuthority != other.issuingAuthority) return false
        if (documentSubtype != other.documentSubtype) return false
        if (remarks != other.remarks) return false
        if (residencePermitType != other.residencePermitType) return false
        if (manufacturingYear != other.manufacturingYear) return false
        if (vehicleType != other.vehicleType) return false
        if (eligibilityCategory != other.eligibilityCategory) return false
        if (specificDocumentValidity != other.specificDocumentValidity) return false
        if (visaType != other.visaType) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (dateOfIssue != other.dateOfIssue) return false
        if (dateOfExpiry != other.dateOfExpiry) return false
        // Boolean? has three states here. A null (availability not reported) is not equal to an
        // explicit false.
        if (dateOfExpiryPermanent != other.dateOfExpiryPermanent) return false
        if (driverLicenseDetailedInfo != other.driverLicenseDetailedInfo) return false
        // This compares the two arrays element by element, so separately built arrays
        // with the same dependents are treated as equal.
        if (!dependentsInfo.contentEquals(other.dependentsInfo)) return false
        // List equality compares the elements pairwise in order, using
        // SingleSideScanningResult.equals. The same sub-results in a different order compare
        // unequal, which matches how the image getters index by position.
        if (subResults != other.subResults) return false

        // Reached only when every compared field matched; the image sides play no part in the
        // result.
        return true
    }

    // Folds the fields in the same order as equals, multiplying the running value by 31 before
    // adding each field's hash, with Int overflow wrapping silently. For example, a mode hash of 2
    // and a documentClassInfo hash of 5 give 31*2+5 = 67. A null dataMatchResult then adds 0,
    // giving 67*31 = 2077. The image sides are left out, matching equals.
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + documentClassInfo.hashCode()
        // Each nullable field contributes 0 when null. A missing value still advances the running
        // hash by the multiplication, so the position of each field still matters.
        result = 31 * result + (dataMatchResult?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (additionalNameInformation?.hashCode() ?: 0)
        result = 31 * result + (localizedName?.hashCode() ?: 0)
        result = 31 * result + (fathersName?.hashCode() ?: 0)
        result = 31 * result + (mothersName?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (additionalAddressInformation?.hashCode() ?: 0)
        result = 31 * result + (additionalOptionalAddressInformation?.hashCode() ?: 0)
        result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (race?.hashCode() ?: 0)
        result = 31 * result + (religion?.hashCode() ?: 0)
        result = 31 * result + (profession?.hashCode() ?: 0)
        result = 31 * result + (maritalStatus?.hashCode() ?: 0)
        result = 31 * result + (residentialStatus?.hashCode() ?: 0)
        result = 31 * result + (employer?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (sponsor?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (personalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (documentAdditionalNumber?.hashCode() ?: 0)
        result = 31 * result + (documentOptionalAdditionalNumber?.hashCode() ?: 0)
        result = 31 * result + (additionalPersonalIdNumber?.hashCode() ?: 0)
        result = 31 * result + (issuingAuthority?.hashCode() ?: 0)
        result = 31 * result + (documentSubtype?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + (residencePermitType?.hashCode() ?: 0)
        result = 31 * result + (manufacturingYear?.hashCode() ?: 0)
        result = 31 * result + (vehicleType?.hashCode() ?: 0)
        result = 31 * result + (eligibilityCategory?.hashCode() ?: 0)
        result = 31 * result + (specificDocumentValidity?.hashCode() ?: 0)
        result = 31 * result + (visaType?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiryPermanent?.hashCode() ?: 0)
        result = 31 * result + (driverLicenseDetailedInfo?.hashCode() ?: 0)
        // Hashes the array by content, not identity, in line with contentEquals in equals; a null
        // array contributes 0.
        result = 31 * result + dependentsInfo.contentHashCode()
        // The list hash depends on the element order, just as list equality does.
        result = 31 * result + subResults.hashCode()
        return result
    }

    // Lists every field compared by equals, and leaves out the image sides. The output holds the
    // names, numbers, addresses and dates exactly as extracted, so any log that receives it holds
    // the document's personal data.
    override fun toString(): String {
        // The array is rendered with contentToString so its elements are shown; a null array
        // prints as "null".
        return "BlinkIdScanningResult(" +
                "mode=$mode, " +
                "documentClassInfo=$documentClassInfo, " +
                "dataMatchResult=$dataMatchResult, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "fullName=$fullName, " +
                "additionalNameInformation=$additionalNameInformation, " +
                "localizedName=$localizedName, " +
                "fathersName=$fathersName, " +
                "mothersName=$mothersName, " +
                "address=$address, " +
                "additionalAddressInformation=$additionalAddressInformation, " +
                "additionalOptionalAddressInformation=$additionalOptionalAddressInformation, " +
                "placeOfBirth=$placeOfBirth, " +
                "nationality=$nationality, " +
                "race=$race, " +
                "religion=$religion, " +
                "profession=$profession, " +
                "maritalStatus=$maritalStatus, " +
                "residentialStatus=$residentialStatus, " +
                "employer=$employer, " +
                "sex=$sex, " +
                "sponsor=$sponsor, " +
                "bloodType=$bloodType, " +
                "documentNumber=$documentNumber, " +
                "personalIdNumber=$personalIdNumber, " +
                "documentAdditionalNumber=$documentAdditionalNumber, " +
                "documentOptionalAdditionalNumber=$documentOptionalAdditionalNumber, " +
                "additionalPersonalIdNumber=$additionalPersonalIdNumber, " +
                "issuingAuthority=$issuingAuthority, " +
                "documentSubtype=$documentSubtype, " +
                "remarks=$remarks, " +
                "residencePermitType=$residencePermitType, " +
                "manufacturingYear=$manufacturingYear, " +
                "vehicleType=$vehicleType, " +
                "eligibilityCategory=$eligibilityCategory, " +
                "specificDocumentValidity=$specificDocumentValidity, " +
                "visaType=$visaType, " +
                "dateOfBirth=$dateOfBirth, " +
                "dateOfIssue=$dateOfIssue, " +
                "dateOfExpiry=$dateOfExpiry, " +
                "dateOfExpiryPermanent=$dateOfExpiryPermanent, " +
                "driverLicenseDetailedInfo=$driverLicenseDetailedInfo, " +
                "dependentsInfo=${dependentsInfo.contentToString()}, " +
                "subResults=$subResults" +
                ")"
    }

    // Holds the factory that reads a native session, the native getter declarations it calls, and
    // the helpers that turn native handles and ordinals into Kotlin objects.
    companion object {
        /**
         * Builds a result from a native session handle, which must stay valid for the whole call,
         * since every getter below reads from it. Dependents and the permanent-expiry flag are
         * fetched first, then the sub-results, and then the remaining getters run inside the
         * constructor call. The result is produced by the secondary constructor, so the image
         * sides are always recorded here.
         */
        internal fun fromNativePointer(nativePointer: Long): BlinkIdScanningResult {
            // A null handle array becomes a null dependents array, and an empty one becomes an
            // empty array. Each handle is converted in order.
            val dependentsInfoArrayPointers = nativeGetDependentsInfo(nativePointer)
            val dependentsInfoArray =
                if (dependentsInfoArrayPointers != null) dependentsInfoArrayPointers.toDependentInfoArray() else null
            // One-element out-parameter for the native call. It starts at 0 and is read only when
            // the call reports the value as present.
            val dateOfExpiryPermanent = intArrayOf(0)

            // The native call reports whether the value is present and writes it into the array.
            val isDateOfExpiryPermanentAvailable =
                nativeGetDateOfExpiryPermanent(nativePointer, dateOfExpiryPermanent)

            // One handle per scanned side, converted in array order. The order the native side
            // returns fixes the list indices that the image getters later use as side ordinals.
            val subResultsNativePointers = nativeGetSubResults(nativePointer)
            val subResults =
                subResultsNativePointers.map { SingleSideScanningResult.fromNativeSession(it) }

            // Arguments are positional and must match the secondary constructor's order exactly.
            // Most neighbours share the type StringResult?, so a swapped pair still compiles and
            // silently mislabels the fields. Kotlin evaluates arguments left to right, so the
            // native getters run in the order listed. The recognition mode integer is used as an
            // index into RecognitionMode.entries, and a value outside that range throws. The flag
            // maps to true only when the value is available and equals 1, to false for any other
            // written value, and to null when unavailable.
            return BlinkIdScanningResult(
                RecognitionMode.entries[nativeGetRecognitionMode(nativePointer)],
                DocumentClassInfo.fromNativePointer(nativeGetDocumentClassInfo(nativePointer)),
                DataMatchResult.fromNativePointer(nativeGetDataMatchResult(nativePointer)),
                StringResult.fromNative(nativeGetFirstName(nativePointer)),
                StringResult.fromNative(nativeGetLastName(nativePointer)),
                StringResult.fromNative(nativeGetFullName(nativePointer)),
                StringResult.fromNative(nativeGetAdditionalNameInformation(nativePointer)),
                StringResult.fromNative(nativeGetLocalizedName(nativePointer)),
                StringResult.fromNative(nativeGetFathersName(nativePointer)),
                StringResult.fromNative(nativeGetMothersName(nativePointer)),
                StringResult.fromNative(nativeGetAddress(nativePointer)),
                StringResult.fromNative(nativeGetAdditionalAddressInformation(nativePointer)),
                StringResult.fromNative(nativeGetAdditionalOptionalAddressInformation(nativePointer)),
                StringResult.fromNative(nativeGetPlaceOfBirth(nativePointer)),
                StringResult.fromNative(nativeGetNationality(nativePointer)),
                StringResult.fromNative(nativeGetRace(nativePointer)),
                StringResult.fromNative(nativeGetReligion(nativePointer)),
                StringResult.fromNative(nativeGetProfession(nativePointer)),
                StringResult.fromNative(nativeGetMaritalStatus(nativePointer)),
                StringResult.fromNative(nativeGetResidentialStatus(nativePointer)),
                StringResult.fromNative(nativeGetEmployer(nativePointer)),
                StringResult.fromNative(nativeGetSex(nativePointer)),
                StringResult.fromNative(nativeGetSponsor(nativePointer)),
                StringResult.fromNative(nativeGetBloodType(nativePointer)),
                StringResult.fromNative(nativeGetDocumentNumber(nativePointer)),
                StringResult.fromNative(nativeGetPersonalIdNumber(nativePointer)),
                StringResult.fromNative(nativeGetDocumentAdditionalNumber(nativePointer)),
                StringResult.fromNative(nativeGetDocumentOptionalAdditionalNumber(nativePointer)),
                StringResult.fromNative(nativeGetAdditionalPersonalIdNumber(nativePointer)),
                StringResult.fromNative(nativeGetIssuingAuthority(nativePointer)),
                StringResult.fromNative(nativeGetDocumentSubtype(nativePointer)),
                StringResult.fromNative(nativeGetRemarks(nativePointer)),
                StringResult.fromNative(nativeGetResidencePermitType(nativePointer)),
                StringResult.fromNative(nativeGetManufacturingYear(nativePointer)),
                StringResult.fromNative(nativeGetVehicleType(nativePointer)),
                StringResult.fromNative(nativeGetEligibilityCategory(nativePointer)),
                StringResult.fromNative(nativeGetSpecificDocumentValidity(nativePointer)),
                StringResult.fromNative(nativeGetVisaType(nativePointer)),
                DateResult.fromStringResultPointer(nativeGetDateOfBirth(nativePointer)),
                DateResult.fromStringResultPointer(nativeGetDateOfIssue(nativePointer)),
                DateResult.fromStringResultPointer(nativeGetDateOfExpiry(nativePointer)),
                if (isDateOfExpiryPermanentAvailable) dateOfExpiryPermanent[0] == 1 else null,
                DriverLicenseDetailedInfo.fromNativePointer(nativeGetDriverLicenseDetailedInfo(nativePointer)),
                dependentsInfoArray,
                nativeGetInputImagesScanningSide(nativePointer).toScanningSides(),
                nativeGetBarcodeInputImageScanningSide(nativePointer).toScanningSide(),
                nativeGetDocumentImagesScanningSide(nativePointer).toScanningSides(),
                nativeGetFaceImageScanningSide(nativePointer).toScanningSide(),
                nativeGetSignatureImageScanningSide(nativePointer).toScanningSide(),
                subResults
            )
        }

        /**
         * Returns whether a value exists and writes it into value[0]. The caller reads 1 as true,
         * so a return of true with 0 written gives false.
         */
        private external fun nativeGetDateOfExpiryPermanent(
            nativeSessionHandle: Long,
            value: IntArray
        ): Boolean

        /**
         * Returns a handle that DateResult.fromStringResultPointer turns into a date result.
         */
        private external fun nativeGetDateOfBirth(nativeSessionHandle: Long): Long

        /**
         * Same handle contract as the date-of-birth getter, for the issue date.
         */
        private external fun nativeGetDateOfIssue(nativeSessionHandle: Long): Long

        /**
         * Same handle contract, for the expiry date; whether it is permanent comes from the
         * separate out-parameter getter.
         */
        private external fun nativeGetDateOfExpiry(nativeSessionHandle: Long): Long

        /**
         * Handle passed to DriverLicenseDetailedInfo.fromNativePointer.
         */
        private external fun nativeGetDriverLicenseDetailedInfo(nativeSessionHandle: Long): Long

        /**
         * Nullable array with one handle per dependent. The factory maps null to a null dependents
         * array.
         */
        private external fun nativeGetDependentsInfo(nativeSessionHandle: Long): LongArray?

        private external fun nativeGetFirstName(nativeSessionHandle: Long): Long

        /**
         * Each string getter from here on returns a handle that StringResult.fromNative converts.
         * They are declared in a different order than the constructor parameters, so what counts
         * is the order of the calls in fromNativePointer, not the order of these declarations.
         */
        private external fun nativeGetAddress(nativeSessionHandle: Long): Long

        private external fun nativeGetFullName(nativeSessionHandle: Long): Long

        private external fun nativeGetAdditionalNameInformation(nativeSessionHandle: Long): Long

        private external fun nativeGetDocumentNumber(nativeSessionHandle: Long): Long

        private external fun nativeGetPersonalIdNumber(nativeSessionHandle: Long): Long

        private external fun nativeGetLocalizedName(nativeSessionHandle: Long): Long

        private external fun nativeGetDocumentAdditionalNumber(nativeSessionHandle: Long): Long

        private external fun nativeGetDocumentOptionalAdditionalNumber(nativeSessionHandle: Long): Long

        private external fun nativeGetAdditionalPersonalIdNumber(nativeSessionHandle: Long): Long

        /**
         * Handle passed to DataMatchResult.fromNativePointer.
         */
        private external fun nativeGetDataMatchResult(nativeSessionHandle: Long): Long

        /**
         * Unlike the handle getters, this returns an enum ordinal that indexes
         * RecognitionMode.entries directly.
         */
        private external fun nativeGetRecognitionMode(nativeSessionHandle: Long): Int

        /**
         * Handle passed to DocumentClassInfo.fromNativePointer. The constructor parameter is
         * non-null, so that factory must produce an object.
         */
        private external fun nativeGetDocumentClassInfo(nativeSessionHandle: Long): Long

        private external fun nativeGetAdditionalAddressInformation(nativeSessionHandle: Long): Long

        private external fun nativeGetAdditionalOptionalAddressInformation(nativeSessionHandle: Long): Long

        private external fun nativeGetFathersName(nativeSessionHandle: Long): Long

        private external fun nativeGetMothersName(nativeSessionHandle: Long): Long

        private external fun nativeGetPlaceOfBirth(nativeSessionHandle: Long): Long

        private external fun nativeGetNationality(nativeSessionHandle: Long): Long

        private external fun nativeGetRace(nativeSessionHandle: Long): Long

        private external fun nativeGetReligion(nativeSessionHandle: Long): Long

        private external fun nativeGetProfession(nativeSessionHandle: Long): Long

        private external fun nativeGetResidentialStatus(nativeSessionHandle: Long): Long

        private external fun nativeGetEmployer(nativeSessionHandle: Long): Long

        private external fun nativeGetSex(nativeSessionHandle: Long): Long

        private external fun nativeGetSponsor(nativeSessionHandle: Long): Long

        private external fun nativeGetMaritalStatus(nativeSessionHandle: Long): Long

        private external fun nativeGetBloodType(nativeSessionHandle: Long): Long

        private external fun nativeGetLastName(nativeSessionHandle: Long): Long

        private external fun nativeGetIssuingAuthority(nativeSessionHandle: Long): Long

        private external fun nativeGetDocumentSubtype(nativeSessionHandle: Long): Long

        private external fun nativeGetRemarks(nativeSessionHandle: Long): Long

        private external fun nativeGetResidencePermitType(nativeSessionHandle: Long): Long

        private external fun nativeGetManufacturingYear(nativeSessionHandle: Long): Long

        private external fun nativeGetVehicleType(nativeSessionHandle: Long): Long

        private external fun nativeGetEligibilityCategory(nativeSessionHandle: Long): Long

        private external fun nativeGetSpecificDocumentValidity(nativeSessionHandle: Long): Long

        private external fun nativeGetVisaType(nativeSessionHandle: Long): Long

        /**
         * Nullable array of ImageSide ordinals, converted by toScanningSides.
         */
        private external fun nativeGetDocumentImagesScanningSide(nativePointer: Long): IntArray?

        private external fun nativeGetSignatureImageScanningSide(nativePointer: Long): Int

        /**
         * A single ImageSide ordinal, or -1 when no face side exists, converted by toScanningSide.
         */
        private external fun nativeGetFaceImageScanningSide(nativePointer: Long): Int

        /**
         * Same single-ordinal contract, for the barcode input image.
         */
        private external fun nativeGetBarcodeInputImageScanningSide(nativePointer: Long): Int

        /**
         * Same array contract as the document-image sides, for the input images.
         */
        private external fun nativeGetInputImagesScanningSide(nativePointer: Long): IntArray?

        private external fun nativeGetSubResults(nativePointer: Long): LongArray

        /**
         * Converts each handle in order, so the result has exactly as many dependents as there are
         * handles, and an empty array gives an empty result.
         */
        fun LongArray.toDependentInfoArray() = this
            .map { DependentInfo.fromNativePointer(it) }
            .toTypedArray()

        // -1 marks a missing scanning side
        fun Int.toScanningSide() = if (this == -1) null else ImageSide.entries[this]

        /**
         * A null array gives null. Otherwise every element is taken as an ImageSide ordinal and
         * must be in range. Unlike the single-value form, -1 is not turned into null here, and any
         * out-of-range value throws.
         */
        fun IntArray?.toScanningSides() = this?.map { ImageSide.entries[it] }?.toTypedArray()
    }
}
