/*
 * Sealed auto-size option with three cases; only Enabled carries parameters, and only Unspecified
 * is replaced by takeOrElse.
 */
package com.jallenex.mobile.uicomponent.utility

sealed interface TextAutoSize {

    data class Enabled(
        val minimumScaleFactor: Float = 0f,
        val maximumScaleFactor: Float = 1f,
        val tolerance: Float = 0.001f
    ) : TextAutoSize

    object Disabled : TextAutoSize

    object Unspecified : TextAutoSize
}
