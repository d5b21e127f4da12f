/*
 * Clears a date error code once the missing date is set: 4 needs either date, 5 the origin date, 6
 * the destination date, and other codes pass through.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import java.time.LocalDate

/**
 * Resolves date selection errors
 */
class DateErrorResolver {
    
    // Returns -1 once the error no longer applies
    fun resolveDateError(
        preErrorType: Int,
        originDate: LocalDate?,
        destinationDate: LocalDate?
    ): Int {
        return when (preErrorType) {
            4 -> {
                // Example: code 4 with only a destination date set returns -1, since one date is
                // enough.
                if (originDate == null && destinationDate == null) {
                    4
                } else {
                    -1
                }
            }
            5 -> {
                if (originDate != null) -1 else 5
            }
            6 -> {
                if (destinationDate != null) -1 else 6
            }
            else -> preErrorType
        }
    }
}
