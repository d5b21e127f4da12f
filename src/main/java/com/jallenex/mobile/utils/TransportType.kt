/*
 * Pairs ferry, bus and train with their three-letter transport codes.
 */
package com.jallenex.mobile.utils

enum class TransportType(val code: String) {
    Ferry("LCH"),
    Bus("BUS"),
    Train("TRN")
}
