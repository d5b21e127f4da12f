package com.belnevio

import java.util.concurrent.Future

/**
 * Sends the opaque payloads built by the SDK to the customer's server: as a Future, or with a
 * callback.
 */
interface MMENetworking {
    fun sendPayloadMultipart(data: ByteArray, serverUrl: String): Future<ByteArray>

    fun sendPayloadMultipart(data: ByteArray, serverUrl: String, callback: InMobileCallback<ByteArray>)
}
