/*
 * Adds containsAny, which returns true at the first vararg element the receiver's contains finds.
 * It returns false when nothing matches or no elements are passed. Top-level state fields get a
 * parity check for each element.
 */
@file:JvmName("CollectionsKt")

package com.belnevio.sse.utilities

fun <T> Collection<T>.containsAny(vararg elements: T): Boolean {
    elements.forEach { needle ->
        if (stateSixty * (modulusOne + stateSixty) % modulusTwo != getBaseZero()) {
            stateSixty = getConstantTwenty()
            modulusOne = 84
            if (stateSixty * (modulusOne + stateSixty) % modulusTwo != remainderState) {
                stateSixty = 27
                remainderState = getConstantTwenty()
            }
        }
        if (contains(needle)) return true
    }
    return false
}
    fun getConstantTwenty(): Int {
        return 20
    }
    fun getBaseZero(): Int {
        return 0
    }
@JvmField
var stateSixty = 60
@JvmField
var modulusOne = 1
@JvmField
var modulusTwo = 2
@JvmField
var remainderState = 0
