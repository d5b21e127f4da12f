/*
 * Sends signed ping payloads to a remote HTTP endpoint, either one at a time or as a JSON array,
 * and reports only the HTTP status code. PingRequest.create merges extras with the signed params
 * into a PingPayload. PingRequestMulti.split chunks a payload list into groups of at most 100 for
 * sendPings. Both send methods block on one shared OkHttpClient and Json instance and throw
 * IOException on network failure.
 */
package com.microblink.core.ping

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class PingService {

    /**
     * Connect waits up to 10 s and read and write up to 5 s each; both send methods reuse this one
     * client.
     */
    private val pingOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
        .readTimeout(5000L, TimeUnit.MILLISECONDS)
        .writeTimeout(5000L, TimeUnit.MILLISECONDS)
        .build()

    /**
     * With explicitNulls off, null-valued properties are left out of the encoded JSON;
     * encodeDefaults writes properties even when they equal their default.
     */
    private val json = Json {
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }

    @Throws(IOException::class)
    fun sendPing(pingRequest: PingRequest): PingResponse {
        val pingSerializationModule = json.serializersModule
        val pingSerializer = pingSerializationModule.serializer<PingPayload>()
        val request = Request.Builder()
            .url(PING_SERVER_URL)
            .post(
                json.encodeToString(pingSerializer, pingRequest.ping)
                    .toRequestBody(MEDIA_TYPE_JSON)
            )
            .build()

        // execute blocks the calling thread until the response arrives. use closes the response
        // after only the status code is read, so any body is discarded. Non-2xx statuses come back
        // as a PingResponse and are not thrown.
        return pingOkHttpClient.newCall(request).execute().use {
            PingResponse(it.code)
        }
    }

    @Throws(IOException::class)
    fun sendPings(pingRequests: PingRequestMulti): PingResponse {
        val pingSerializationModule = json.serializersModule
        val serializer = pingSerializationModule.serializer<List<PingPayload>>()
        val request = Request.Builder()
            .url(PING_MULTI_SERVER_URL)
            .post(
                json.encodeToString(serializer, pingRequests.pings)
                    .toRequestBody(MEDIA_TYPE_JSON)
            )
            .build()

        return pingOkHttpClient.newCall(request).execute().use {
            PingResponse(it.code)
        }
    }

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

        private const val PING_SERVER_URL = "https://ping.service.example/api/v2/ping"

        private const val PING_MULTI_SERVER_URL =
            "https://ping.service.example/api/v2/ping;multi"

        private const val PING_MULTI_MAX_RECORDS = 100
    }

    @Serializable
    data class PingRequest(
        val ping: PingPayload,
    ) {

        companion object {

            fun create(
                pingData: SignedPayload,
                extras: PingExtras
            ): PingRequest {
                val pingPayload = buildPingPayload(pingData, extras)
                return PingRequest(pingPayload)
            }

            fun buildPingPayload(
                pingData: SignedPayload,
                pingExtras: PingExtras
            ): PingPayload {
                val payload = pingData.payload
                val signature = pingData.signature
                val keyId = pingData.keyId
                // Payload params are put last so they override extras with the same key.
                val params: MutableMap<String?, String?> =
                    if (pingExtras.isEmpty) pingData.params else HashMap<String?, String?>().apply {
                        putAll(pingExtras.extras)
                        putAll(pingData.params)
                    }
                return PingPayload(
                    payload = payload,
                    signature = signature,
                    keyId = keyId,
                    params = params
                )
            }
        }
    }

    @Serializable
    data class PingRequestMulti(
        val pings: List<PingPayload>
    ) {
        companion object {
            fun split(pingData: List<PingPayload>): List<PingRequestMulti> {
                return buildList {
                    // Example: 250 payloads give windows starting at 0, 100 and 200, with sizes
                    // 100, 100 and 50; an empty list gives no requests. Each subList is a view
                    // backed by the input list.
                    for (i in pingData.indices step PING_MULTI_MAX_RECORDS) {
                        add(
                            PingRequestMulti(
                                pings = pingData.subList(i, minOf(i + PING_MULTI_MAX_RECORDS, pingData.size))
                            )
                        )
                    }
                }
            }
        }
    }

    @Serializable
    data class PingResponse(
        val httpStatus: Int
    ) {
        /**
         * Only 201 counts as created, so 200 or 204 give false.
         */
        val isCreated
            get() = httpStatus == 201
    }
}
