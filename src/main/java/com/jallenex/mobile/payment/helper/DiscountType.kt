/*
 * Two discount kinds, each carrying a value string identical to its constant's name.
 */
package com.jallenex.mobile.payment.helper

enum class DiscountType(val value: String) {
    FIX("FIX"),
    PCT("PCT")
}
