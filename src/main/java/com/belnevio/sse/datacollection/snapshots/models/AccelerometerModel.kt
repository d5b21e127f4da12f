/*
 * Holds an accelerometer reading as two strings, with companion helpers that return fixed integers
 * and mutable shared integer fields.
 */
package com.belnevio.sse.datacollection.snapshots.models

data class AccelerometerModel(
    val totalAcceleration: String,
    val isMoving: String
){
    companion object {
        /**
         * The let block returns its receiver unchanged, so each helper gives back its literal:
         * zeroValue returns 0 and twentyNineValue returns 29.
         */
        @JvmStatic fun zeroValue(): Int = 0x0
        .let { return@let it }

        @JvmStatic fun oneValue(): Int = 0x1
        .let { return@let it }

        @JvmStatic fun twoValue(): Int = 0x2
        .let { return@let it; }

        @JvmStatic fun twentyNineValue(): Int = 0x1D
        .let { return@let it; }

        @JvmField var modulus: Int = 2
        @JvmField var stepValue: Int = 1
        @JvmField var guardValue: Int = 0
        @JvmField var scratchValue: Int = 59
    }
}
