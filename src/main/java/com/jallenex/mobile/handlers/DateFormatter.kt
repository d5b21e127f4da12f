/*
 * Returns the second dash-separated field reparsed as an integer ("03" becomes "3"), or "" when
 * that field is missing or not numeric.
 */
package com.jallenex.mobile.handlers

object DateFormatter {
    fun extractMonth(dateString: String): String {
        if (dateString.isEmpty()) return ""
        return try {
            dateString.split("-").getOrNull(1)?.toInt()?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
