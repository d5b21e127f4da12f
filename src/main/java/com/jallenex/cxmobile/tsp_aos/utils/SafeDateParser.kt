/*
 * An extension that parses an ISO date such as "2024-03-05" into a LocalDate, returning null on
 * any failure.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import java.time.LocalDate

fun String.parseLocalDate(): LocalDate? {
    return try {
        LocalDate.parse(this)
    } catch (e: Throwable) {
        null
    }
}
