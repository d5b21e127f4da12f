package com.belnevio

/**
 * The exception the SDK reports every failure with: a message, an error code (e.g. "1102"; a
 * wrapper may put the code of the called method in front, "1100 1102") and a description.
 */
open class InMobileException(
    val errorMessage: String,
    errorCode: String,
    val errorDescription: String
) : Exception("$errorMessage ($errorCode): $errorDescription") {

    var errorCode: String = errorCode
        private set

    /**
     * Puts [code] in front of the error code, separated by a space.
     */
    fun prependCode(code: String) {
        errorCode = "$code $errorCode"
    }

    override val message: String
        get() = "$errorMessage ($errorCode): $errorDescription"
}
