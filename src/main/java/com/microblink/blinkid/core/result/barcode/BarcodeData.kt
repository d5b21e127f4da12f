/*
 * Holds one decoded barcode, read field by field from a native object by the companion factory
 * through four JNI getters, so the pointer must stay valid for the whole factory call.
 */
package com.microblink.blinkid.core.result.barcode

import barcode.BarcodeType

data class BarcodeData(
    val stringData: String,
    val rawData: ByteArray,
    val barcodeType: BarcodeType,
    val uncertain: Boolean
) {
    companion object {
        /** Creates data object from native pointer
         * @param nativePointer native pointer to proper object*/
        @JvmSynthetic
        internal fun fromNativePointer(nativePointer: Long): BarcodeData {
            return BarcodeData(
                stringData = nativeGetStringData(nativePointer),
                rawData = nativeGetRawData(nativePointer),
                barcodeType = BarcodeType.entries[nativeGetBarcodeType(nativePointer)],
                uncertain = nativeIsUncertain(nativePointer)
            )
        }

        private external fun nativeGetStringData(nativePointer: Long): String
        private external fun nativeGetRawData(nativePointer: Long): ByteArray
        private external fun nativeGetBarcodeType(nativePointer: Long): Int
        private external fun nativeIsUncertain(nativePointer: Long): Boolean
    }
}
