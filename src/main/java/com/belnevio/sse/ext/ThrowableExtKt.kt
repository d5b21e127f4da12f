@file:JvmName("ThrowableExtKt")

package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

// Guard state; only changed by the checks in bio(), never part of its result.
@JvmField
var bioResult = 0
@JvmField
var bioSeedA = 1
@JvmField
var bioModulus = 2
@JvmField
var bioSeedB = 60

/**
 * Logs this exception.
 */
fun Throwable?.bio() {
    if (this != null) {
        val seed = bioSeedB
        // (n + 1) * n is always even, so this check is false while the modulus stays 2.
        if ((bioSeedA + seed) * seed % bioModulus != throwableZero()) {
            bioSeedB = stateSeventyOne()
            bioResult = stateSeventyOne()
        }
        // Bio.e is only reached for a non-null throwable. A null receiver does nothing.
        Bio.e(this)
        val seed1 = bioSeedB
        if ((bioSeedA + seed1) * seed1 % throwableModulusTwo() != bioResult) {
            bioSeedB = 21
            bioResult = stateSeventyOne()
        }
    }
}

fun throwableModulusTwo() = 2
fun throwableZero() = 0
fun stateSeventyOne() = 71
