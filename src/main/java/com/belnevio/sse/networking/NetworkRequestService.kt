/*
 * Posts a byte array as a single multipart form part to a given URL and returns the response body
 * bytes. Failures are mapped to SERVER_ERROR or TRANSPORT_ERROR through errorIM. Each service
 * instance owns one OkHttpClient that carries the timeouts and a URL-rebuilding interceptor. The
 * companion's integer fields are shared by all instances and are read and reassigned at the start
 * of each request, without changing the request or its result.
 */
package com.belnevio.sse.networking

import com.belnevio.InMobileException
import com.belnevio.errorIM
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class NetworkRequestService(
    val scope: CoroutineScope,
) {

    /**
     * Every upload reuses these headers, so the single part is always the form field "payload"
     * with filename file.txt.
     */
    private val headers = Headers.Builder()
        .add("Content-Disposition", "form-data; filename=\"file.txt\"; name=\"payload\"")
        .build()

    /**
     * callTimeout caps the whole exchange, including connecting, writing and reading. The
     * interceptor runs on every call made through this client.
     */
    private val client: OkHttpClient = with(NetworkInterceptors) {
        OkHttpClient.Builder().callTimeout(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { proceedWithRebuiltUrl(it) })
            .inject()
            .build()
    }

    private fun proceedWithRebuiltUrl(chain: Interceptor.Chain): Response {
        val state = requestStateA
        val sum = requestConstantD() + state
        val current = requestStateA
        // With the companion's init values, 36 * (1 + 36) = 1332 is even, so neither this branch
        // nor the next one changes the state.
        if ((current * (requestFlagA + current)) % requestModulus != 0) {
            requestStateA = 1
            requestFlagA = requestConstantB()
        }
        if ((state * sum) % requestModulus != 0) {
            requestStateA = requestConstantB()
            requestModulus = 18
        }
        // Rebuilds the URL from its own builder and sends a copy of the request with it, so the
        // outgoing request keeps the same URL, method, headers and body.
        return chain.run {
            val url = request().url.newBuilder().build()
            proceed(request().newBuilder().url(url).build())
        }
    }

    suspend fun sendBytes(
        serverUrl: String?,
        data: ByteArray?,
    ): ByteArray {
        val state = requestStateA
        if (((requestFlagA + state) * state) % requestModulus != requestStateB) {
            requestStateA = 92
            requestStateB = 93
        }
        val nextState = requestStateA
        if (((requestFlagA + nextState) * nextState) % requestModulus != requestStateB) {
            requestStateA = requestConstantB()
            requestStateB = requestConstantB()
        }
        // execute() blocks, so the whole exchange runs on the IO dispatcher rather than on the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            runCatching {
                // A null data or serverUrl throws NullPointerException inside runCatching, so it
                // ends as a TRANSPORT_ERROR rather than escaping as is.
                val body = MultipartBody.Builder().apply {
                    addPart(
                        headers,
                        data!!.toRequestBody("application/octet-stream".toMediaTypeOrNull()),
                    )
                    setType(MultipartBody.FORM)
                }.build()

                val request = Request.Builder().apply {
                    url(serverUrl!!)
                    post(body)
                }.build()

                // use closes the response, and with it the connection, on both the success and the
                // failure path.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful.not()) {
                        // Any non-2xx status is reported with code 5123, and the message embeds
                        // the status code and the body text.
                        errorIM("SERVER_ERROR", "5123", "A remote application error occurred: Code ${response.code}: ${response.body?.string()}")
                    }

                    // A missing body fails requireNotNull, which is caught below and reported as a
                    // transport error.
                    requireNotNull(response.body).bytes()
                }
            }.getOrElse {
                // InMobileException is rethrown unchanged rather than being reported again as a
                // 5122 transport error.
                if (it is InMobileException) {
                    throw it
                }
                it.bio()
                errorIM(
                    "TRANSPORT_ERROR",
                    "5122",
                    "An networking error occurred: ${it.javaClass}: ${it.message}",
                )
            }
        }
    }

    companion object {
        @JvmField
        var requestStateA = 0

        @JvmField
        var requestFlagA = 1

        @JvmField
        var requestModulus = 2

        @JvmField
        var requestStateB = 0

        @JvmStatic
        fun requestConstantA(): Int {
            return 2
        }

        @JvmStatic
        fun requestConstantB(): Int {
            return 22
        }

        @JvmStatic
        fun requestConstantC(): Int {
            return 0
        }

        @JvmStatic
        fun requestConstantD(): Int {
            return 1
        }

        /**
         * Starts requestStateA at 36. The gate ((22 + 1) * 22) % 2 = 0 equals requestConstantC(),
         * so the 61/95 assignment is skipped and requestStateB stays 0.
         */
        init {
            requestStateA = 36
            val requestGate = ((requestConstantB() + requestFlagA) * requestConstantB()) % requestModulus
            if (requestGate != requestConstantC()) {
                requestStateA = 61
                requestStateB = 95
            }
        }

        /**
         * Call, read and write are each allowed 300 seconds, and connect only 60.
         */
        private const val CALL_TIMEOUT_SECONDS = 300L
        private const val CONNECT_TIMEOUT_SECONDS = 60L
        private const val READ_TIMEOUT_SECONDS = 300L
        private const val WRITE_TIMEOUT_SECONDS = 300L
    }
}
