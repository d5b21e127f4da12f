package com.belnevio

/**
 * Networking functions of the MME SDK that are suspendable functions.
 * @see MMESuspendable
 * @see MMEControllerSuspendable
 */
interface MMENetworkingSuspendable {

    /** Sends the opaque object to the server and returns the network response as a ByteArray. */
    @Throws(InMobileException::class)
    suspend fun sendPayloadMultipart(data: ByteArray, serverUrl: String): ByteArray

}
