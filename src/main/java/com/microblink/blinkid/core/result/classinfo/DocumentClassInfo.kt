/*
 * Holds the country, region, document type, country name and ISO country codes that were
 * recognized for a scanned document, and is serialized under the name "ClassInfo".
 * fromNativePointer builds an instance from a native result: one native call fills three enum
 * ordinals, and then separate native calls read each string through the same pointer. Equality,
 * hashing and toString all cover every one of the seven properties, including the private ones.
 */
package com.microblink.blinkid.core.result.classinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Immutable class which contains information about scanned document.
 */
@Serializable
@SerialName("ClassInfo")
public class DocumentClassInfo(
    /**
     * Returns country of the document.
     */
    public val country: Country?,

    /**
     * Returns region of the document.
     */
    public val region: Region?,

    /**
     * Returns type of the document.
     */
    public val type: Type?,

    private val countryName: String?,

    public val isoAlpha3CountryCode: String?,

    private val isoAlpha2CountryCode: String?,

    private val isoNumericCountryCode: String?
) {
    /**
     * Two instances with the same country, region and type are still unequal if any of the four
     * strings differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentClassInfo) return false

        if (country != other.country) return false
        if (region != other.region) return false
        if (type != other.type) return false
        if (countryName != other.countryName) return false
        if (isoAlpha3CountryCode != other.isoAlpha3CountryCode) return false
        if (isoAlpha2CountryCode != other.isoAlpha2CountryCode) return false
        return isoNumericCountryCode == other.isoNumericCountryCode
    }

    override fun hashCode(): Int {
        // Folds the same seven properties that equals compares, with a null counting as 0, so
        // equal instances hash alike; any overflow of the Int simply wraps.
        var result = country?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (isoAlpha3CountryCode?.hashCode() ?: 0)
        result = 31 * result + (isoAlpha2CountryCode?.hashCode() ?: 0)
        result = 31 * result + (isoNumericCountryCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private properties as well, so the output shows everything that equals compares.
     */
    override fun toString(): String {
        return "DocumentClassInfo(" +
                "country=$country, " +
                "region=$region, " +
                "type=$type, " +
                "countryName=$countryName, " +
                "isoAlpha3CountryCode=$isoAlpha3CountryCode, " +
                "isoAlpha2CountryCode=$isoAlpha2CountryCode, " +
                "isoNumericCountryCode=$isoNumericCountryCode)"
    }

    public companion object {
        /**
         * The pointer must refer to a live native result. Country, region and type are never null
         * on this path, and an ordinal outside an enum's range throws IndexOutOfBoundsException.
         */
        public fun fromNativePointer(nativePointer: Long): DocumentClassInfo {
            // Ordinals of country, region and type, filled in by native code.
            val enums = IntArray(3)
            // Fills the array in place, and any slot left unwritten stays 0, which maps to the
            // first enum entry.
            nativeGetEnums(nativePointer, enums)

            return DocumentClassInfo(
                country = Country.entries[enums[0]],
                region = Region.entries[enums[1]],
                type = Type.entries[enums[2]],
                countryName = nativeGetCountryName(nativePointer),
                isoAlpha3CountryCode = nativeGetIsoAlpha3CountryCode(nativePointer),
                isoAlpha2CountryCode = nativeGetIsoAlpha2CountryCode(nativePointer),
                isoNumericCountryCode = nativeGetIsoNumericCountryCode(nativePointer)
            )
        }

        private external fun nativeGetEnums(nativePointer: Long, enums: IntArray)

        /**
         * Any of these string getters may return null, and that null is stored as is.
         */
        private external fun nativeGetCountryName(nativePointer: Long): String?

        private external fun nativeGetIsoAlpha3CountryCode(nativePointer: Long): String?

        private external fun nativeGetIsoAlpha2CountryCode(nativePointer: Long): String?

        private external fun nativeGetIsoNumericCountryCode(nativePointer: Long): String?
    }
}
