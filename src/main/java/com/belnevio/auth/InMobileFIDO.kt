package com.belnevio.auth

import com.belnevio.InMobileException

/**
 * Passkey (FIDO) registration and authentication of the device's user against the site's FIDO
 * server, bound to an activity's lifecycle.
 */
interface InMobileFIDO {
    /** Loads the site configuration; registration and authentication wait for it. */
    fun setup()

    /** Starts a passkey authentication answering the server's challenge. */
    fun startAuthentication(challenge: ByteArray)

    /** Starts a passkey registration for the user, answering the server's challenge. */
    fun startRegistration(challenge: ByteArray, userId: String, userName: String)

    /**
     * Receives the outcomes: the server's certificates and the credential's id on success, the
     * error on failure.
     */
    interface Callback {
        fun registrationDidSucceed(certs: ByteArray, uuid: String)
        fun registrationDidFail(e: InMobileException)
        fun authenticationDidSucceed(certs: ByteArray, uuid: String)
        fun authenticationDidFail(e: InMobileException)
    }
}
