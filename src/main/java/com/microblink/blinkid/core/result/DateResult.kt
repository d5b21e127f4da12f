/*
 * Wraps a date split into nullable day, month and year, its source text and two flags, built from
 * native date objects in two ways: one whose source text is a StringResult reached through a
 * second native pointer, and one whose source text is a plain String. Both factories fill a
 * three-int array and a two-boolean array through JNI and map a zero component to null.
 */
package com.microblink.blinkid.core.result

import java.util.Locale

data class DateResult<out StringType>(
    val day: Int?,
    val month: Int?,
    val year: Int?,
    val originalString: StringType,
    val filledByDomainKnowledge: Boolean,
    val successfullyParsed: Boolean,
) {
    companion object {
        /**
         * Returns null for a zero pointer; the int array is read as day, month, year and the
         * boolean array as filledByDomainKnowledge, successfullyParsed.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun fromStringResultPointer(nativePointer: Long): DateResult<StringResult>? {
            if (nativePointer == 0L) return null
            val dateInts = IntArray(3)
            nativeGetStringResultDateInts(nativePointer, dateInts)
            val dateBools = BooleanArray(2)
            nativeGetStringResultDateBools(nativePointer, dateBools)

            return DateResult(
                day = dateInts[0].takeIf { it != 0 },
                month = dateInts[1].takeIf { it != 0 },
                year = dateInts[2].takeIf { it != 0 },
                originalString = nativeGetOriginalStringResultPointer(nativePointer).let(StringResult.Companion::fromNative),
                filledByDomainKnowledge = dateBools[0],
                successfullyParsed = dateBools[1],
            ) as DateResult<StringResult>
        }

        /**
         * Uses the same array layout as the StringResult variant but has no zero-pointer check and
         * always returns a result; toNullableInt does the zero-to-null mapping.
         */
        internal fun fromSimpleStringPointer(nativePointer: Long): DateResult<String> {
            val dateInts = IntArray(3)
            nativeGetSimpleStringDateInts(nativePointer, dateInts)
            val dateBools = BooleanArray(2)
            nativeGetSimpleStringDateBools(nativePointer, dateBools)

            return DateResult(
                day = dateInts[0].let(::toNullableInt),
                month = dateInts[1].let(::toNullableInt),
                year = dateInts[2].let(::toNullableInt),
                originalString = nativeGetOriginalString(nativePointer),
                filledByDomainKnowledge = dateBools[0],
                successfullyParsed = dateBools[1],
            )
        }

        internal fun toNullableInt(int: Int) = if (int == 0) null else int

        private external fun nativeGetOriginalString(nativePointer: Long): String

        private external fun nativeGetOriginalStringResultPointer(nativePointer: Long): Long

        private external fun nativeGetSimpleStringDateInts(nativePointer: Long, dateInts: IntArray)

        private external fun nativeGetSimpleStringDateBools(nativePointer: Long, dateBools: BooleanArray)

        private external fun nativeGetStringResultDateInts(nativePointer: Long, dateInts: IntArray)

        private external fun nativeGetStringResultDateBools(nativePointer: Long, dateBools: BooleanArray)
    }

    /**
     * Pads day and month to two digits and ends each part with a dot, so day 7 and month 4 start
     * the text as 07.04.; Locale.US keeps the digits ASCII whatever the default locale.
     */
    override fun toString(): String {
        return String.format(Locale.US, "%02d.%02d.%d.", day, month, year)
    }
}
