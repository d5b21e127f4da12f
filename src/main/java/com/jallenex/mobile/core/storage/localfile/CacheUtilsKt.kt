/*
 * Helpers for the local file cache: wrapping any exception as a StorageException, passing existing
 * ones through, and hashing strings into hex file names.
 */
package com.jallenex.mobile.core.storage.localfile

import app.storage.StorageException
import java.security.MessageDigest

internal fun Exception.toCacheException(): StorageException = this.wrapException()

internal fun Exception.wrapException() = when (this) {
    is StorageException -> this
    else -> StorageException(
        StorageException.ErrorType.UNKNOWN,
        "Catch unknown exception!",
        this)
}

internal fun String.sha1Hex(): String {
    val bytes = MessageDigest.getInstance("SHA-1").digest(this.toByteArray())
    // Each of the 20 SHA-1 bytes becomes two lowercase hex digits, so the result is always 40
    // characters.
    return bytes.fold("", { str, it -> str + "%02x".format(it) })
}
