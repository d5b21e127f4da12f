/*
 * Hashes a string with SHA-256 and renders each digest byte as two lowercase hex digits, e.g. byte
 * -1 gives "ff".
 */
package com.jallenex.cxmobile.tsp_aos.utils

import java.security.MessageDigest

fun ByteArray.toHex(): String =
    fold("") { str, it -> str + "%02x".format(it) }

internal fun String.sha256Hex(): String =
    try {
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray())
            .toHex()
    } catch (e: Exception) {
        ""
    }
