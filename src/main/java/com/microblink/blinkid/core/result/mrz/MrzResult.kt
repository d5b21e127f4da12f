/*
 * Holds the fields read from a machine readable zone as an immutable value object. The
 * fromNativePointer factory pulls each field from one native result pointer through its own JNI
 * getter. Dates arrive as further native pointers that DateResult turns into objects, and the
 * document type arrives as an enum index. The equals, hashCode and toString overrides each cover
 * the same 22 fields in the same order, which keeps equal instances hashing alike.
 */
package com.microblink.blinkid.core.result.mrz

import com.microblink.blinkid.core.result.DateResult

import document.DocumentType

/**
 * All fields are private and immutable, so an instance never changes after construction; two
 * instances built from identical native data compare equal.
 */
class MrzResult(
    /**
     * Raw MRZ string
     * */
    private val rawMRZString: String,

    /**
     * Document code in MRZ, can potentially contain check sign
     * */
    private val documentCode: String,

    /**
     * Three letter code of the issuing country
     * */
    private val issuer: String,

    /**
     * Document number, can potentially contain check sign
     * */
    private val documentNumber: String,

    /**
     * The optional data field present in the MRZ position 1, can potentially contain check sign
     * */
    private val opt1: String,

    /**
     * The optional data field present in the MRZ position 2, can potentially contain check sign
     * */
    private val opt2: String,

    /**
     * The subject gender, female, male, or unspecified
     * */
    private val gender: String,

    /**
     * Nationality code, three characters
     * */
    private val nationality: String,

    /**
     * Primary identifier, family name or last name
     * */
    private val primaryID: String,

    /**
     * Secondary identifier, first name, given names, or first name and middle names
     * */
    private val secondaryID: String,

    /**
     * Full issuing country name
     * */
    private val issuerName: String,

    /**
     * Full nationality name
     * */
    private val nationalityName: String,

    /**
     * True if all of the check digits are verified, false otherwise.
     * */
    private val verified: Boolean,

    /**
     * Date of birth
     * */
    private val dateOfBirth: DateResult<String>,

    /**
     * Expiry date
     * */
    private val dateOfExpiry: DateResult<String>,

    /**
     * Document type
     * */
    private val documentType: DocumentType,

    /**
     * The optional data field present in the MRZ position 1 with no check sign
     * */
    private val sanitizedOpt1: String,

    /**
     * The optional data field present in the MRZ position 2 with no check sign
     * */
    private val sanitizedOpt2: String,

    /**
     * Nationality code, three characters, with no check sign
     * */
    private val sanitizedNationality: String,

    /**
     * Three letter code of the issuing country, with no check sign
     * */
    private val sanitizedIssuer: String,

    /**
     * Document code in MRZ, no check sign
     * */
    private val sanitizedDocumentCode: String,

    /**
     * Document number, no check sign
     * */
    private val sanitizedDocumentNumber: String,
) {
    companion object {
        /**
         * Makes 22 native calls in argument order, all on the same pointer, which must therefore
         * stay valid until the constructor returns; nothing here checks the pointer or retries a
         * failed call.
         */
        fun fromNativePointer(nativePointer: Long): MrzResult {
            // The document type comes back as an Int and indexes DocumentType.entries directly, so
            // native code must number types in the enum's declaration order, and any value outside
            // the range throws IndexOutOfBoundsException.
            return MrzResult(
                rawMRZString = nativeGetRawMrzString(nativePointer),
                documentCode = nativeGetDocumentCode(nativePointer),
                issuer = nativeGetIssuer(nativePointer),
                documentNumber = nativeGetDocumentNumber(nativePointer),
                opt1 = nativeGetOpt1(nativePointer),
                opt2 = nativeGetOpt2(nativePointer),
                gender = nativeGetGender(nativePointer),
                nationality = nativeGetNationality(nativePointer),
                primaryID = nativeGetPrimaryID(nativePointer),
                secondaryID = nativeGetSecondaryID(nativePointer),
                issuerName = nativeGetIssuerName(nativePointer),
                nationalityName = nativeGetNationalityName(nativePointer),
                verified = nativeGetVerified(nativePointer),
                dateOfBirth = DateResult.fromSimpleStringPointer(
                    nativeGetDateOfBirth(nativePointer)
                ),
                dateOfExpiry = DateResult.fromSimpleStringPointer(
                    nativeGetDateOfExpiry(nativePointer)
                ),
                documentType = DocumentType.entries[nativeGetDocumentType(nativePointer)],
                sanitizedOpt1 = nativeGetSanitizedOpt1(nativePointer),
                sanitizedOpt2 = nativeGetSanitizedOpt2(nativePointer),
                sanitizedNationality = nativeGetSanitizedNationality(nativePointer),
                sanitizedIssuer = nativeGetSanitizedIssuer(nativePointer),
                sanitizedDocumentCode = nativeGetSanitizedDocumentCode(nativePointer),
                sanitizedDocumentNumber = nativeGetSanitizedDocumentNumber(nativePointer),
            )
        }

        /**
         * Each string getter's result goes into a non-null String parameter, so a null returned by
         * native code would fail when the value reaches Kotlin.
         */
        private external fun nativeGetRawMrzString(nativePtr: Long): String

        private external fun nativeGetDocumentCode(nativePtr: Long): String

        private external fun nativeGetIssuer(nativePtr: Long): String

        private external fun nativeGetDocumentNumber(nativePtr: Long): String

        private external fun nativeGetOpt1(nativePtr: Long): String

        private external fun nativeGetOpt2(nativePtr: Long): String

        private external fun nativeGetGender(nativePtr: Long): String

        private external fun nativeGetNationality(nativePtr: Long): String

        private external fun nativeGetPrimaryID(nativePtr: Long): String

        private external fun nativeGetSecondaryID(nativePtr: Long): String

        private external fun nativeGetIssuerName(nativePtr: Long): String

        private external fun nativeGetNationalityName(nativePtr: Long): String

        /**
         * Native code reports whether the check digits verified; the object only stores the flag
         * and does no checking of its own.
         */
        private external fun nativeGetVerified(nativePtr: Long): Boolean

        /**
         * Both date getters return a native handle rather than a value;
         * DateResult.fromSimpleStringPointer turns that handle into the DateResult<String> stored
         * here.
         */
        private external fun nativeGetDateOfBirth(nativePtr: Long): Long

        private external fun nativeGetDateOfExpiry(nativePtr: Long): Long

        /**
         * The returned Int is an index, not a code: native 0 selects the first entry of
         * DocumentType.
         */
        private external fun nativeGetDocumentType(nativePtr: Long): Int

        private external fun nativeGetSanitizedOpt1(nativePtr: Long): String

        private external fun nativeGetSanitizedOpt2(nativePtr: Long): String

        private external fun nativeGetSanitizedNationality(nativePtr: Long): String

        private external fun nativeGetSanitizedIssuer(nativePtr: Long): String

        private external fun nativeGetSanitizedDocumentCode(nativePtr: Long): String

        private external fun nativeGetSanitizedDocumentNumber(nativePtr: Long): String
    }

    /**
     * Identity is checked first as a shortcut, then each of the 22 fields in declaration order,
     * returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MrzResult) return false

        if (rawMRZString != other.rawMRZString) return false
        if (documentCode != other.documentCode) return false
        if (issuer != other.issuer) return false
        if (documentNumber != other.documentNumber) return false
        if (opt1 != other.opt1) return false
        if (opt2 != other.opt2) return false
        if (gender != other.gender) return false
        if (nationality != other.nationality) return false
        if (primaryID != other.primaryID) return false
        if (secondaryID != other.secondaryID) return false
        if (issuerName != other.issuerName) return false
        if (nationalityName != other.nationalityName) return false
        if (verified != other.verified) return false
        // Both dates are compared with DateResult's own equals, so two MRZ results are equal only
        // as far as that class considers their dates equal.
        if (dateOfBirth != other.dateOfBirth) return false
        if (dateOfExpiry != other.dateOfExpiry) return false
        if (documentType != other.documentType) return false
        if (sanitizedOpt1 != other.sanitizedOpt1) return false
        if (sanitizedOpt2 != other.sanitizedOpt2) return false
        if (sanitizedNationality != other.sanitizedNationality) return false
        if (sanitizedIssuer != other.sanitizedIssuer) return false
        if (sanitizedDocumentCode != other.sanitizedDocumentCode) return false
        if (sanitizedDocumentNumber != other.sanitizedDocumentNumber) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 accumulation starting from 0; after two fields with hashes 2
     * and 5 the value is 31 * 2 + 5 = 67, and larger values wrap around silently in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
        var resultInt = 0

        resultInt = 31 * resultInt + rawMRZString.hashCode()

        resultInt = 31 * resultInt + documentCode.hashCode()
        resultInt = 31 * resultInt + issuer.hashCode()
        resultInt = 31 * resultInt + documentNumber.hashCode()
        resultInt = 31 * resultInt + opt1.hashCode()
        resultInt = 31 * resultInt + opt2.hashCode()
        resultInt = 31 * resultInt + gender.hashCode()
        resultInt = 31 * resultInt + nationality.hashCode()
        resultInt = 31 * resultInt + primaryID.hashCode()
        resultInt = 31 * resultInt + secondaryID.hashCode()
        resultInt = 31 * resultInt + issuerName.hashCode()
        resultInt = 31 * resultInt + nationalityName.hashCode()
        // A Boolean's hash is 1231 for true and 1237 for false, so the verification flag alone
        // changes the result.
        resultInt = 31 * resultInt + verified.hashCode()
        resultInt = 31 * resultInt + dateOfBirth.hashCode()
        resultInt = 31 * resultInt + dateOfExpiry.hashCode()
        // The enum's hash is identity-based, so this term can differ between runs even when all
        // string fields match.
        resultInt = 31 * resultInt + documentType.hashCode()
        resultInt = 31 * resultInt + sanitizedOpt1.hashCode()
        resultInt = 31 * resultInt + sanitizedOpt2.hashCode()
        resultInt = 31 * resultInt + sanitizedNationality.hashCode()
        resultInt = 31 * resultInt + sanitizedIssuer.hashCode()
        resultInt = 31 * resultInt + sanitizedDocumentCode.hashCode()
        resultInt = 31 * resultInt + sanitizedDocumentNumber.hashCode()

        return resultInt
    }

    /**
     * Prints every field, including names, document number and the raw MRZ text, so any log of
     * this string contains that personal data.
     */
    override fun toString(): String {
        return "MrzResult(rawMRZString=$rawMRZString, documentCode=$documentCode, issuer=$issuer, documentNumber=$documentNumber, opt1=$opt1, opt2=$opt2, gender=$gender, nationality=$nationality, primaryID=$primaryID, secondaryID=$secondaryID, issuerName=$issuerName, nationalityName=$nationalityName, verified=$verified, dateOfBirth=$dateOfBirth, dateOfExpiry=$dateOfExpiry, documentType=$documentType, sanitizedOpt1=$sanitizedOpt1, sanitizedOpt2=$sanitizedOpt2, sanitizedNationality=$sanitizedNationality, sanitizedIssuer=$sanitizedIssuer, sanitizedDocumentCode=$sanitizedDocumentCode, sanitizedDocumentNumber=$sanitizedDocumentNumber)"
    }
}
