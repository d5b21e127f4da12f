/*
 * errorIM builds an InMobileException and throws it, so it never returns. Before and after
 * building it, errorIM runs parity tests on the file-level error counters, and those tests only
 * reassign the counters.
 */
package com.belnevio

/**
 * Throws an [InMobileException] built from the given message, code and cause.
 *
 * @throws InMobileException Always.
 */
fun errorIM(message: String, code: String, cause: String): Nothing {

    if ((errorFactor + returnOne()) * errorFactor % errorDivisor != errorRemainder) {
        errorFactor = returnTwentyThree()
        errorRemainder = returnTwentyThree()
    }

    val exception = InMobileException(message, code, cause)

    if (errorFactor * (errorIncrement + errorFactor) % errorDivisor != 0) {
        errorFactor = 89
        errorRemainder = 40
    }

    throw exception
}

/**
 * (24 + 1) * 24 = 600, which is even, so errorIM leaves the counters unchanged at these defaults.
 */
@JvmField
var errorFactor = 24

@JvmField
var errorDivisor = 2

@JvmField
var errorRemainder = 0

@JvmField
var errorIncrement = 1

fun returnOne(): Int {
    return 1
}

fun returnTwentyThree(): Int {
    return 23
}
