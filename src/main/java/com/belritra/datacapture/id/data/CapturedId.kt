/*
 * Presents a captured identity document read through a NativeCapturedId. Plain fields are fetched
 * from the native object on every read, dates pass through toPartialDate, and the document type is
 * turned into a capture-document object keyed by issuing country or subtype. Barcode, MRZ, VIZ,
 * mobile-document, image and verification results are converted once, on first read, and cached.
 * Equality and hashing walk the same list of values, so both call the native getters and force
 * every cached conversion.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.capture.DriverLicenseSelection
import com.belritra.datacapture.id.capture.HealthInsuranceCardSelection
import com.belritra.datacapture.id.capture.IdCaptureDocument
import com.belritra.datacapture.id.capture.IdCardRegionDocument
import com.belritra.datacapture.id.capture.PassportDocument
import com.belritra.datacapture.id.capture.RegionSpecificDocument
import com.belritra.datacapture.id.capture.ResidencePermit
import com.belritra.datacapture.id.capture.ScannerType
import com.belritra.datacapture.id.capture.VisaIcao
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.toPartialDate
import verification2.VerificationResultWrapper

/**
 * Holds no copies of the data itself; every value comes from nativeImpl, either on each read or
 * through a lazy cache.
 */
class CapturedId(
    val nativeImpl: NativeCapturedId
) {
    val address: String?
        get() = nativeImpl.getAddress()
    val age: Int?
        get() = nativeImpl.getAge()
    val dateOfBirth: PartialDate?
        get() = nativeImpl.getDateOfBirth()?.toPartialDate()
    val dateOfExpiry: PartialDate?
        get() = nativeImpl.getDateOfExpiry()?.toPartialDate()
    val dateOfIssue: PartialDate?
        get() = nativeImpl.getDateOfIssue()?.toPartialDate()
    /**
     * Builds a new document object on each read from the native document type; most branches take
     * issuingCountry, REGION_SPECIFIC takes the native subtype, and any other type gives null.
     * Compare results with equals, not identity.
     */
    val documentScanner: IdCaptureDocument?
        get() = when (nativeImpl.getDocumentType()) {
            IdCaptureDocumentType.ID_CARD -> {
                IdCardRegionDocument(issuingCountry)
            }
            IdCaptureDocumentType.DRIVER_LICENSE -> {
                DriverLicenseSelection(issuingCountry)
            }
            IdCaptureDocumentType.PASSPORT -> {
                PassportDocument(issuingCountry)
            }
            IdCaptureDocumentType.VISA_ICAO -> {
                VisaIcao(issuingCountry)
            }
            IdCaptureDocumentType.REGION_SPECIFIC -> {
                // Requires a subtype for region-specific documents; a null subtype throws
                // NullPointerException here.
                RegionSpecificDocument(nativeImpl.getDocumentSubtype()!!)
            }
            IdCaptureDocumentType.RESIDENCE_PERMIT -> {
                ResidencePermit(issuingCountry)
            }
            IdCaptureDocumentType.HEALTH_INSURANCE_CARD -> {
                HealthInsuranceCardSelection(issuingCountry)
            }
            else -> {
                null
            }
        }
    val documentNumber: String?
        get() = nativeImpl.getDocumentNumber()
    val firstName: String?
        get() = nativeImpl.getFirstName()
    val fullName: String
        get() = nativeImpl.getFullName()
    val issuingCountry: IdCaptureRegion
        get() = nativeImpl.getIssuingCountry()
    val issuingCountryIso: String?
        get() = nativeImpl.getIssuingCountryIso()
    val lastName: String?
        get() = nativeImpl.getLastName()
    val nationality: String?
        get() = nativeImpl.getNationality()
    val secondaryLastName: String?
        get() = nativeImpl.getSecondaryLastName()
    val sex: String?
        get() = nativeImpl.getSex()
    val sexType: Sex
        get() = nativeImpl.getSexType()

    /**
     * Three-valued: true, false, or null, exactly as the native object reports it.
     */
    fun isExpired(): Boolean? = nativeImpl.isExpired()

    /**
     * Asks the native object directly rather than comparing documentScanner.
     */
    fun isRegionSpecific(subtype: RegionSpecificSubtype): Boolean {
        return nativeImpl.isRegionSpecific(subtype)
    }

    /**
     * Converted on first read under Kotlin's default synchronized lazy and kept; a null native
     * result stays null without calling create.
     */
    val barcode: BarcodeResult2? by lazy {
        nativeImpl.getBarcodeResult()?.let {
            BarcodeResult2.create(it)
        }
    }

    val mobileDocument: MobileDocumentResult? by lazy {
        nativeImpl.getMobileDocumentResult()?.let {
            MobileDocumentResult.fromNative(it)
        }
    }

    val mrz: MrzResult2? by lazy {
        nativeImpl.getMrzResult()?.let {
            MrzResult2.create(it)
        }
    }

    val viz: VizResult2? by lazy {
        nativeImpl.getVizResult()?.let {
            VizResult2.create(it)
        }
    }

    private var nfc: ScannerType? = null

    /**
     * Unlike the other cached results this one is non-null, and the lazy body always converts
     * whatever getImages returns.
     */
    val images: IdImages by lazy {
        IdImages.fromNative(nativeImpl.getImages())
    }

    val verificationResult: VerificationResultWrapper? by lazy {
        nativeImpl.getVerificationResult()?.let {
            VerificationResultWrapper.from(it)
        }
    }

    /**
     * True only when documentScanner is non-null and its isPassport() is true; an unmapped
     * document type yields false.
     */
    fun hasFrontSide(): Boolean {
        return documentScanner?.isPassport() ?: false
    }

    /**
     * Same shape as hasFrontSide but reads isVisaIcao(); a null documentScanner yields false.
     */
    fun hasBackSide(): Boolean {
        return documentScanner?.isVisaIcao() ?: false
    }

    /**
     * Compares 24 values, including the private nfc field and the lazily built results, so calling
     * it may trigger native reads and conversions on both sides; the native objects themselves are
     * never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturedId) return false

        return firstName == other.firstName &&
                lastName == other.lastName &&
                secondaryLastName == other.secondaryLastName &&
                fullName == other.fullName &&
                sexType == other.sexType &&
                sex == other.sex &&
                dateOfBirth == other.dateOfBirth &&
                age == other.age &&
                nationality == other.nationality &&
                address == other.address &&
                documentScanner == other.documentScanner &&
                issuingCountry == other.issuingCountry &&
                issuingCountryIso == other.issuingCountryIso &&
                documentNumber == other.documentNumber &&
                dateOfExpiry == other.dateOfExpiry &&
                isExpired() == other.isExpired() &&
                dateOfIssue == other.dateOfIssue &&
                barcode == other.barcode &&
                mrz == other.mrz &&
                viz == other.viz &&
                mobileDocument == other.mobileDocument &&
                nfc == other.nfc &&
                images == other.images &&
                verificationResult == other.verificationResult
    }

    /**
     * Starts at 17 and folds the same values as equals in the same order, with each null adding 0,
     * so equal objects hash alike; for example, a null firstName leaves the running value at 17*31
     * = 527 after the first step.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (secondaryLastName?.hashCode() ?: 0)
        result = 31 * result + fullName.hashCode()
        result = 31 * result + sexType.hashCode()
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (documentScanner?.hashCode() ?: 0)
        result = 31 * result + issuingCountry.hashCode()
        result = 31 * result + (issuingCountryIso?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (dateOfExpiry?.hashCode() ?: 0)
        result = 31 * result + (isExpired()?.hashCode() ?: 0)
        result = 31 * result + (dateOfIssue?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + (mrz?.hashCode() ?: 0)
        result = 31 * result + (viz?.hashCode() ?: 0)
        result = 31 * result + (mobileDocument?.hashCode() ?: 0)
        result = 31 * result + (nfc?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + (verificationResult?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Same as calling the constructor directly.
         */
        fun create(nativeImpl: NativeCapturedId): CapturedId = CapturedId(nativeImpl)
    }
}
