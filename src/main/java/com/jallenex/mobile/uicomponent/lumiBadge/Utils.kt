/*
 * Clamps an optional badge count to 0..99 and leaves null unchanged.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

internal fun getDisplayNumber(number: Int?): Int? {
    return number?.coerceIn(0..99)
}
