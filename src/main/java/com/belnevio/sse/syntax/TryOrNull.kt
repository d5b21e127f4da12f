/*
 * Runs func and returns its value, or null if it throws an Exception; a missing package gives null
 * silently, and other exceptions go to bio unless suppressError is set.
 */
package com.belnevio.sse.syntax

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio

fun <T> tryOrNull(
    suppressError: Boolean = false,
    func: () -> T
) =
    try {
        func()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (error: Exception) {
        // Starting values give (72 + 1) * 72 % 2 = 0, equal to guardResidue 0, so this branch is
        // skipped.
        if ((guardLimit + guardBase) * guardLimit % guardModulus != guardResidue) {
            guardLimit = 8
            if ((guardBase + 8) * 8 % guardModulus != guardResidue) {
                guardLimit = seventyEightValue()
                guardResidue = 4
            }
            guardResidue = seventyEightValue()
        }
        if (!suppressError) {
            error.bio()
        }
        null
    }
fun seventyEightValue() = 78

// Shared state updated by the guard check above.
@JvmField
var guardBase = returnOne()
@JvmField
var guardResidue = 0
@JvmField
var guardLimit = 72
@JvmField
var guardModulus = 2 * returnOne()
