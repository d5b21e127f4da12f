/*
 * Converts a native list of keyed barcode elements into an array: the factory reads the count,
 * then fetches each entry by index, getting its text as the return value and its type key through
 * an out-parameter; a count of zero gives an empty array.
 */
package com.microblink.blinkid.core.result.barcode

import barcode.BarcodeElement
import barcode.BarcodeElementType

data class BarcodeElements(val barcodeElements: Array<BarcodeElement>) {
    companion object {
        /** Creates data object from native pointer
         * @param nativePointer - native pointer to proper object*/
        @JvmSynthetic
        internal fun fromNativePointer(nativePointer: Long): BarcodeElements {
            val size = nativeGetBarcodeElementSize(nativePointer)

            val barcodeElements = Array(size) { index ->
                val keyArray = IntArray(1)
                // The key written into keyArray[0] is an ordinal into BarcodeElementType.entries,
                // and a null value returned here is passed on unchanged.
                val value = nativeGetBarcodeElement(nativePointer, index, keyArray)
                BarcodeElement(BarcodeElementType.entries[keyArray[0]], value)
            }

            return BarcodeElements(barcodeElements)
        }

        private external fun nativeGetBarcodeElementSize(nativePointer: Long): Int
        private external fun nativeGetBarcodeElement(nativePointer: Long, index: Int, keyArray: IntArray): String?
    }
}
