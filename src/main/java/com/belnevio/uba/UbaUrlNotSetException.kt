package com.belnevio.uba

import com.belnevio.InMobileException

/**
 * A custom exception class for the case when the UBA URL is not set.
 *
 * @param message A human-readable message describing the error.
 * @param errorCode A specific error code associated with the exception.
 * @param cause A description of the cause of the error.
 */
internal class UbaUrlNotSetException(message: String, errorCode: String, cause: String) :
    InMobileException(message, errorCode, cause)
