/*
 * Turns an error reported by the Google Play services FIDO2 client into an InMobileException that
 * carries FIDO_CLIENT_ERROR as both of its leading arguments. The message adds the client's text
 * to a fixed prefix when that text is given, and uses a fixed sentence when it is null. While the
 * object is built, the private companion maps the ErrorCode to its Web Authentication WebIDL error
 * name. The instance keeps that name alongside the raw code. Instances are created by
 * InMobileFidoException.googleClientError.
 */
package com.belnevio.auth

import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.belnevio.InMobileException

/**
 * A representation of a client-side FIDO error returned from the Google client.
 */
class InMobileFidoClientException(
    val gmsErrorCode: ErrorCode,
    val clientErrorMessage: String?
) : InMobileException(
    InMobileFidoException.FIDO_CLIENT_ERROR,
    InMobileFidoException.FIDO_CLIENT_ERROR,
    clientErrorMessage?.let { "Google's FIDO client encountered an error: $it" }
        ?: "Google's FIDO client returned an unexpected result"
) {
    /**
     * Gets the "WebIDL error name" for the Google client.
     */
    val webIdlErrorName: String? = dereferenceGoogleErrorCodeToWebIDLErrorName(gmsErrorCode)

    // The companion is private, so the mapping can only run from this class, where it fills
    // webIdlErrorName during construction.
    private companion object ErrorNameMapper {
        var garbageOne = 0
        var garbageThree = 1
        var garbageFour = 2
        var garbageFive = 23

        init {
            val firstGarbage = fiftyOne() * (one() + fiftyOne())
            val myGarbage = (fiftyOne() + one()) * fiftyOne() % two()
            zero()
            val lastGarbage = firstGarbage % two()
        }

        /**
         * Converts the value of [ErrorCode] returned by the Google client into the "WebIDL error name", which
         * represents one of the errors defined by the Web Authentication API.
         */
        private fun dereferenceGoogleErrorCodeToWebIDLErrorName(code: ErrorCode): String? = when (code) {
            // The when is an expression over the ErrorCode enum, so it must cover every constant.
            // Each branch returns the WebIDL name of the matching error, for example TIMEOUT_ERR
            // gives TimeoutError.
            ErrorCode.NOT_SUPPORTED_ERR -> {
                "NotSupportedError"
            }
            ErrorCode.INVALID_STATE_ERR -> {
                "InvalidStateError"
            }
            ErrorCode.SECURITY_ERR -> {
                "SecurityError"
            }
            ErrorCode.NETWORK_ERR -> {
                "NetworkError"
            }
            ErrorCode.ABORT_ERR -> {
                "AbortError"
            }
            ErrorCode.TIMEOUT_ERR -> {
                "TimeoutError"
            }
            ErrorCode.ENCODING_ERR -> {
                val garbage = garbageFive
                if (garbage * (garbageThree + garbage) % divisor() != 0) {
                    garbageFive = fiftyFour()
                    garbageThree = 8
                }
                "EncodingError"
            }
            ErrorCode.UNKNOWN_ERR -> {
                "UnknownError"
            }
            ErrorCode.CONSTRAINT_ERR -> {
                val garbage = garbageFive
                if ((garbageThree + garbage) * garbage % garbageFour != garbageOne) {
                    garbageFive = fiftyFour()
                    garbageOne = fiftyFour()
                }
                "ConstraintError"
            }
            ErrorCode.DATA_ERR -> {
                "DataError"
            }
            ErrorCode.NOT_ALLOWED_ERR -> {
                "NotAllowedError"
            }
            // This code has no WebIDL name in the mapping, which is why both the result and
            // webIdlErrorName are nullable.
            ErrorCode.ATTESTATION_NOT_PRIVATE_ERR -> {
                null
            }
        }

        fun fiftyFour(): Int {
            return 54
        }

        fun divisor(): Int {
            return 2
        }

        fun one(): Int {
            return 1
        }

        fun two(): Int {
            return 2
        }

        fun zero(): Int {
            return 0
        }

        fun fiftyOne(): Int {
            return 51
        }
    }

}
