package com.belnevio.sse.logging

/*
 * Lazy-message logging on Bio: the message is built only when called, and a throwable, when
 * given, is logged after it.
 */

fun Bio.Companion.error(t: Throwable? = null, message: () -> String) {
    e(message())
    if (t != null) e(t)
}

fun Bio.Companion.warn(t: Throwable? = null, message: () -> String) {
    w(message())
    if (t != null) w(t)
}

fun Bio.Companion.info(t: Throwable? = null, message: () -> String) {
    i(message())
    if (t != null) i(t)
}
