/*
 * Holds one field's text as parallel arrays indexed by Alphabet ordinal, giving a value, an image
 * location and an image side for each alphabet. fromNative has native code return the values and
 * fill caller-allocated arrays, then converts those into ImageSide and ImageLocation arrays. Every
 * getter returns null when the ordinal lies beyond its array.
 */
package com.microblink.blinkid.core.result

import imageanalysis.result.Alphabet
import imageanalysis.result.ImageLocation
import imageanalysis.result.ImageSide

/**
 * Object containing all results that can be extracted for string field.
 */
data class StringResult(
    private val values: Array<String?>,
    private val locations: Array<ImageLocation?>,
    private val sides: Array<ImageSide?>
) {
    /**
     * Returns all values, one per [Alphabet].
     */
    fun getValues(): Array<String?> = values

    /**
     * Gets location for value in [Alphabet].
     */
    fun getLocation(alphabetType: Alphabet): ImageLocation? =
        if (alphabetType.ordinal < locations.size) {
            locations[alphabetType.ordinal]
        } else {
            null
        }

    /**
     * Gets side for value in [Alphabet].
     */
    fun getSide(alphabetType: Alphabet): ImageSide? =
        if (alphabetType.ordinal < sides.size) {
            sides[alphabetType.ordinal]
        } else {
            null
        }

    /**
     * Returns value in requested [Alphabet], or null, if result is not extracted.
     */
    fun getValue(alphabetType: Alphabet): String? =
        if (alphabetType.ordinal < values.size) {
            // If native returns a shorter array, later alphabets read as null. For example, with
            // two values, the alphabet with ordinal 2 gets null.
            values[alphabetType.ordinal]
        } else {
            null
        }

    internal companion object {
        internal fun fromNative(nativeStringResult: Long): StringResult? {
            // A zero handle means the field was not extracted, so no native call is made.
            if (nativeStringResult == 0L) {
                return null
            }

            // Filled by native code: one side and location flag per alphabet, four coordinates per location.
            val sideOrdinals = IntArray(4)
            val locations = BooleanArray(4)
            // Sixteen floats give four per location slot, which matches the idx * 4 indexing in
            // buildLocations.
            val coordinates = FloatArray(16)

            // If native returns a null array, the whole result is dropped, even if sides or
            // locations were already written.
            val values = nativeGetStringResult(
                nativeStringResult,
                sideOrdinals,
                coordinates,
                locations
            ) ?: return null

            val sides = buildSides(sideOrdinals)
            val imageLocations = buildLocations(coordinates, locations)

            return StringResult(values, imageLocations, sides)
        }

        /**
         * A value of -1 marks an alphabet with no side; any other value is used as an index into
         * ImageSide.entries.
         */
        fun buildSides(sideOrdinals: IntArray): Array<ImageSide?> =
            sideOrdinals.map { sideOrdinal ->
                if (sideOrdinal != -1) {
                    ImageSide.entries[sideOrdinal]
                } else null
            }.toTypedArray()

        /**
         * Reads four consecutive floats for each set flag. For example, slot 2 takes coordinates 8
         * to 11. Unset slots become null, and their coordinates are ignored.
         */
        fun buildLocations(
            locations: FloatArray,
            isLocationSet: BooleanArray
        ): Array<ImageLocation?> = Array(isLocationSet.size) { idx ->
            if (isLocationSet[idx]) {
                ImageLocation(
                    locations[idx * 4],
                    locations[(idx * 4) + 1],
                    locations[(idx * 4) + 2],
                    locations[(idx * 4) + 3]
                )
            } else null
        }

        private external fun nativeGetStringResult(
            nativeStringResult: Long,
            sideOrdinals: IntArray,
            coordinates: FloatArray,
            locations: BooleanArray
        ): Array<String?>?
    }
}
