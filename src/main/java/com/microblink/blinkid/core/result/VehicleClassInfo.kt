/*
 * Holds a vehicle class, a licence type and optional effective and expiry dates, with the string
 * type left generic. Both factories read the same four parts from one native handle. fromNative
 * wraps text as StringResult and dates through DateResult.fromStringResultPointer.
 * fromBarcodeNative takes plain strings and builds dates through
 * DateResult.fromSimpleStringPointer.
 */
package com.microblink.blinkid.core.result

data class VehicleClassInfo<StringType>(
    private val vehicleClass: StringType,
    private val licenceType: StringType,
    private val effectiveDate: DateResult<StringType>?,
    private val expiryDate: DateResult<StringType>?
) {

    fun getExpiryDate(): DateResult<StringType>? {
        return expiryDate
    }

    internal companion object {
        /**
         * StringResult.fromNative returns null for a zero handle, so a missing class or licence
         * type becomes a null field rather than an error.
         */
        internal fun fromNative(nativeVehicleClassInfo: Long): VehicleClassInfo<StringResult?> =
            VehicleClassInfo(
                StringResult.fromNative(nativeGetVehicleClass(nativeVehicleClassInfo)),
                StringResult.fromNative(nativeGetLicenceType(nativeVehicleClassInfo)),
                DateResult.fromStringResultPointer(nativeGetEffectiveDate(nativeVehicleClassInfo)),
                DateResult.fromStringResultPointer(nativeGetExpiryDate(nativeVehicleClassInfo))
            )

        /**
         * Barcode text arrives directly as nullable Strings, so there are no per-alphabet values,
         * locations or sides. The date handles are still passed on as Long values.
         */
        internal fun fromBarcodeNative(nativeVehicleClassInfo: Long): VehicleClassInfo<String?> =
            VehicleClassInfo(
                nativeGetBarcodeVehicleClass(nativeVehicleClassInfo),
                nativeGetBarcodeLicenceType(nativeVehicleClassInfo),
                DateResult.fromSimpleStringPointer(
                    nativeGetBarcodeEffectiveDate(
                        nativeVehicleClassInfo
                    )
                ),
                DateResult.fromSimpleStringPointer(
                    nativeGetBarcodeExpiryDate(
                        nativeVehicleClassInfo
                    )
                )
            )

        /**
         * These getters return handles for both text and dates. The barcode variants below return
         * text directly, but they still return handles for the dates.
         */
        private external fun nativeGetVehicleClass(nativeVehicleClassInfo: Long): Long

        private external fun nativeGetLicenceType(nativeVehicleClassInfo: Long): Long

        private external fun nativeGetEffectiveDate(nativeVehicleClassInfo: Long): Long

        private external fun nativeGetExpiryDate(nativeVehicleClassInfo: Long): Long

        private external fun nativeGetBarcodeVehicleClass(nativeVehicleClassInfo: Long): String?

        private external fun nativeGetBarcodeLicenceType(nativeVehicleClassInfo: Long): String?

        private external fun nativeGetBarcodeEffectiveDate(nativeVehicleClassInfo: Long): Long

        private external fun nativeGetBarcodeExpiryDate(nativeVehicleClassInfo: Long): Long
    }
}
