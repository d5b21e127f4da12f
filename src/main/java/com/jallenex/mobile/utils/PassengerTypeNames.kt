package com.jallenex.mobile.utils

import app.auth.flow.AgeCategory

/**
 * Maps an [AgeCategory] to its passenger-type label.
 */
fun AgeCategory.toPassengerTypeName(): String = when (this) {
    // The label is the enum constant's name, so renaming a constant needs a matching change to its
    // string.
    AgeCategory.CN_MINOR -> "CN_MINOR"
    AgeCategory.CN_ADULT -> "CN_ADULT"
    AgeCategory.CN_UNKNOWN -> "CN_UNKNOWN"
    AgeCategory.NONE -> "NONE"
}
