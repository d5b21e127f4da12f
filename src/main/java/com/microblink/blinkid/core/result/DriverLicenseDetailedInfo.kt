/*
 * Carries licence restrictions, endorsements, vehicle class, conditions and per-class details,
 * generic over the string type so one shape serves two native sources. Barcode data is read as
 * plain Strings with VehicleClassInfo<String> entries, while the other source yields StringResult
 * values through per-field native pointers and can be absent. Vehicle class entries arrive as an
 * array of native pointers, each mapped in order to one VehicleClassInfo.
 */
package com.microblink.blinkid.core.result

data class DriverLicenseDetailedInfo<StringType>(
    val restrictions: StringType,
    val endorsements: StringType,
    val vehicleClass: StringType,
    val conditions: StringType,
    val vehicleClassesInfo: Array<VehicleClassInfo<StringType>>,
) {
    companion object {
        /**
         * Barcode path: there is no zero-pointer check, and every text field is a String returned
         * directly by JNI.
         */
        internal fun fromBarcodePointer(nativePointer: Long) = DriverLicenseDetailedInfo(
            restrictions = nativeGetBarcodeRestrictions(nativePointer),
            endorsements = nativeGetBarcodeEndorsements(nativePointer),
            vehicleClass = nativeGetBarcodeVehicleClass(nativePointer),
            conditions = nativeGetBarcodeConditions(nativePointer),
            vehicleClassesInfo = nativeGetBarcodeVehicleClassesInfo(nativePointer)
                .let(::toBarcodeVehicleClassInfos)
        )

        /**
         * Converts each native pointer with the barcode factory, keeping array order and length;
         * an empty array gives an empty result.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun toBarcodeVehicleClassInfos(
            nativeInfo: LongArray
        ) = nativeInfo.map(VehicleClassInfo.Companion::fromBarcodeNative).toTypedArray() as Array<VehicleClassInfo<String>>

        /**
         * Returns null for a zero pointer; otherwise each text field is a child pointer converted
         * by StringResult.fromNative, and the class entries go through toVehicleClassInfos.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun fromNativePointer(nativePointer: Long): DriverLicenseDetailedInfo<StringResult>? {
            if (nativePointer == 0L) return null
            return DriverLicenseDetailedInfo(
                restrictions = nativePointer.let(::nativeGetRestrictions).let(StringResult.Companion::fromNative),
                endorsements = nativePointer.let(::nativeGetEndorsements).let(StringResult.Companion::fromNative),
                vehicleClass = nativePointer.let(::nativeGetVehicleClass).let(StringResult.Companion::fromNative),
                conditions = nativePointer.let(::nativeGetConditions).let(StringResult.Companion::fromNative),
                vehicleClassesInfo = nativePointer.let(::nativeGetVehicleClassesInfo)
                    .let(::toVehicleClassInfos)
            ) as DriverLicenseDetailedInfo<StringResult>
        }

        /**
         * Does the same mapping as the barcode helper but through VehicleClassInfo.fromNative, for
         * the StringResult path.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun toVehicleClassInfos(nativeInfo: LongArray) = nativeInfo.map(VehicleClassInfo.Companion::fromNative)
            .toTypedArray()

        private external fun nativeGetRestrictions(nativePointer: Long): Long

        private external fun nativeGetEndorsements(nativePointer: Long): Long

        private external fun nativeGetVehicleClass(nativePointer: Long): Long

        private external fun nativeGetConditions(nativePointer: Long): Long

        private external fun nativeGetVehicleClassesInfo(nativePointer: Long): LongArray

        private external fun nativeGetBarcodeRestrictions(nativePointer: Long): String

        private external fun nativeGetBarcodeEndorsements(nativePointer: Long): String

        private external fun nativeGetBarcodeVehicleClass(nativePointer: Long): String

        private external fun nativeGetBarcodeConditions(nativePointer: Long): String

        private external fun nativeGetBarcodeVehicleClassesInfo(nativePointer: Long): LongArray
    }
}
