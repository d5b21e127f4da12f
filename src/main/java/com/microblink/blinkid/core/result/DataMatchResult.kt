/*
 * Rebuilds a match result from a flat int array of enum ordinals filled by native code, turning
 * the first slot into the overall state and each later pair into one EInvoiceEvent.
 */
package com.microblink.blinkid.core.result

import datamatch.EInvoiceEvent
import datamatch.FareBreakdownItem
import datamatch.TealiumTracker

class DataMatchResult(
    val overallState: FareBreakdownItem,
    val statePerField: Array<EInvoiceEvent>,
) {
    companion object {
        /**
         * A zero pointer yields null. The array is sized from the number of TealiumTracker
         * entries: with 3 entries it holds 7 ints, elemsCount / 2 gives 3 pairs, and pair i is
         * read from indices 2i+1 and 2i+2.
         */
        internal fun fromNativePointer(nativePointer: Long): DataMatchResult? {
            if (nativePointer == 0L) {
                return null
            }

            // Encoded as the overall state followed by (field, state) ordinal pairs
            val elemsCount = TealiumTracker.entries.size * 2 + 1
            val nativeResult = IntArray(elemsCount)
            nativeGetDataMatchResult(nativePointer, nativeResult)

            val overallState = FareBreakdownItem.entries[nativeResult[0]]
            val statePerField = Array(elemsCount / 2) {
                EInvoiceEvent(
                    TealiumTracker.entries[nativeResult[it * 2 + 1]],
                    FareBreakdownItem.entries[nativeResult[it * 2 + 2]]
                )
            }

            return DataMatchResult(overallState, statePerField)
        }

        private external fun nativeGetDataMatchResult(nativePointer: Long, dataMatchResult: IntArray)
    }

}
