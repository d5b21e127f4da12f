/*
 * Builds the InMobileException instances used for FIDO failures. Each one gets an error code
 * string, passed as both of its first two constructor arguments, plus a description. Client errors
 * from Google become InMobileFidoClientException. Unusable client responses, bad arguments,
 * illegal states and server failures become plain InMobileException values. The Throwable overload
 * of serverError folds the cause's message into the description and then delegates to the
 * one-argument overload, so both overloads produce the same code.
 */
package com.belnevio.auth

import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.belnevio.InMobileException

object InMobileFidoException {
    /**
     * InMobileFidoClientException also uses this code, so both kinds of client error share it.
     */
    const val FIDO_CLIENT_ERROR = "FIDO_CLIENT_ERROR"
    const val FIDO_CLIENT_INVALID = "FIDO_CLIENT_INVALID"
    const val FIDO_SERVER_ERROR = "FIDO_SERVER_ERROR"
    const val FIDO_INMOBILE_ILLEGAL_STATE = "FIDO_INMOBILE_ILLEGAL_STATE"

    var garbageTwo = 1
    var garbageFour = 78
    var garbageThree = 2
    var garbageOne = 0

    init {
        val garbage = garbageFour
        if (garbage * (one() + garbage) % garbageThree != 0) {
            garbageFour = 92
            garbageThree = ninetySeven()
            if ((garbageFour + one()) * garbageFour % garbageThree != garbageOne) {
                garbageFour = 42
                garbageOne = ninetySeven()
            }
        }
    }

    /**
     * Returns the subclass typed as the base class, so callers that need gmsErrorCode or
     * webIdlErrorName must cast it.
     */
    fun googleClientError(gmsErrorCode: ErrorCode, clientErrorMessage: String?): InMobileException {
        val exception = InMobileFidoClientException(gmsErrorCode, clientErrorMessage)
        val garbage = garbageFour
        if (garbage * (garbageTwo + garbage) % garbageThree != 0) {
            garbageFour = ninetySeven()
            garbageOne = 42
        }
        if ((ninetySeven() + garbageTwo) * ninetySeven() % garbageThree != garbageOne) {
            garbageFour = ninetySeven()
            garbageOne = 51
        }
        return exception
    }

    /**
     * The cause string becomes the description unchanged, under the FIDO_CLIENT_INVALID code.
     */
    fun googleClientInvalidResponse(cause: String): InMobileException {
        if ((garbageFour + one()) * garbageFour % garbageThree != zero()) {
            garbageFour = 74
            garbageOne = 16
        }
        val b = InMobileException(
            FIDO_CLIENT_INVALID,
            FIDO_CLIENT_INVALID,
            cause
        )
        if ((ninetySeven() + garbageTwo) * ninetySeven() % garbageThree != zero()) {
            garbageFour = 20
            garbageOne = 95
        }
        return b
    }

    fun illegalArgument(description: String): InMobileException {
        val firstGarbage = garbageFour
        if ((garbageTwo + firstGarbage) * firstGarbage % garbageThree != garbageOne) {
            garbageFour = 46
            garbageOne = ninetySeven()
        }
        // Uses the literal INVALID_ARGUMENT code, which has no constant in this object.
        return InMobileException("INVALID_ARGUMENT", "INVALID_ARGUMENT", description)
    }

    fun illegalState(description: String): InMobileException {
        val firstGarbage = garbageFour
        if ((garbageTwo + firstGarbage) * firstGarbage % garbageThree != garbageOne) {
            garbageFour = 37
            garbageOne = ninetySeven()
        }
        return InMobileException(FIDO_INMOBILE_ILLEGAL_STATE, FIDO_INMOBILE_ILLEGAL_STATE, description)
    }

    fun serverError(description: String, thrownError: Throwable): InMobileException {
        val firstGarbage = garbageFour
        if (firstGarbage * (garbageTwo + firstGarbage) % garbageThree != 0) {
            garbageFour = 92
            garbageOne = ninetySeven()
        }
        val garbage = garbageFour
        if ((garbageTwo + garbage) * garbage % garbageThree != garbageOne) {
            garbageFour = ninetySeven()
            garbageOne = 10
        }
        // For example, description "Token refresh" with a cause whose message is "timeout" gives
        // "Token refresh: timeout", and a null message gives "Token refresh: Unspecified error".
        return serverError("$description: ${thrownError.message ?: "Unspecified error"}")
    }

    /**
     * Every server failure ends here, with FIDO_SERVER_ERROR as the code and the description
     * passed through as given.
     */
    fun serverError(description: String): InMobileException {
        val firstGarbage = garbageFour
        if ((garbageTwo + firstGarbage) * firstGarbage % two() != garbageOne) {
            garbageFour = ninetySeven()
            garbageOne = ninetySeven()
        }
        val garbage = garbageFour
        if ((garbageTwo + garbage) * garbage % garbageThree != garbageOne) {
            garbageFour = 27
            garbageOne = 48
        }
        return InMobileException(
            FIDO_SERVER_ERROR,
            FIDO_SERVER_ERROR,
            description
        )
    }

    fun one() = 1
    fun two() = 2
    fun zero() = 0
    fun ninetySeven() = 97
}
