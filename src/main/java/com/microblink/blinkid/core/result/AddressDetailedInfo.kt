/*
 * Holds four address parts as strings, each read from a native object through its own JNI getter
 * when fromNativePointer builds the instance. Equality, hashing and the text form all use the same
 * four fields in the same order, so equal instances hash alike.
 */
package com.microblink.blinkid.core.result

class AddressDetailedInfo(
    val street: String,
    val postalCode: String,
    val city: String,
    val jurisdiction: String,
) {
    companion object {
        /**
         * Makes one native call per field and performs no zero-pointer check, unlike the nullable
         * factories of the other result classes, so it always returns an instance.
         */
        internal fun fromNativePointer(nativePointer: Long): AddressDetailedInfo = AddressDetailedInfo(
            street = nativeGetStreet(nativePointer),
            postalCode = nativeGetPostalCode(nativePointer),
            city = nativeGetCity(nativePointer),
            jurisdiction = nativeGetJurisdiction(nativePointer)
        )

        private external fun nativeGetStreet(nativePointer: Long): String

        private external fun nativeGetPostalCode(nativePointer: Long): String

        private external fun nativeGetCity(nativePointer: Long): String

        private external fun nativeGetJurisdiction(nativePointer: Long): String

    }

    override fun equals(other: Any?): Boolean {
        if ((this === other)) return true
        if (other !is AddressDetailedInfo) return false
        if (street != other.street) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (jurisdiction != other.jurisdiction) return false
        return true
    }

    /**
     * Starts from the street hash, then for each later field multiplies the running value by 31
     * and adds that field's hash.
     */
    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + jurisdiction.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressDetailedInfo(street=$street, postalCode=$postalCode, city=$city, jurisdiction=$jurisdiction)"
    }
}
