package app.network

import app.apiconfig.AppApiConfig
import app.crashreport.CrashReporter
import app.di2.CoreComponentLocator
import app.security2.JweToken
import com.jallenex.mobile.core.utils.JweCrypto
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Checksum

/**
 * Network Interceptor responsible for:
 * Encrypting request payload using JWE before sending it
 * Decrypting JWE-wrapped response payload
 */
open class JweEncryptionInterceptor @JvmOverloads constructor(
    private var rsaPublicKey: String = AppApiConfig.inboundRsaPublicKey,
    private var requireEncryptedResponse: Boolean = true
) : Interceptor {
    /**
     * Recreated by every encryptRequest call; response decryption uses the key from the most
     * recent request on the current thread.
     */
    private val jweHelperLocal = ThreadLocal<JweCrypto?>()
    private var jweHelper: JweCrypto?
        get() = jweHelperLocal.get()
        set(value) = jweHelperLocal.set(value)
    private val keyAesKey = "aesKey"
    private val keyHeaderNames = "headerNames"
    private val keyChecksum = "checksum"
    lateinit var sendLoggerFunc: (sourceName: String, payLoad: Any) -> Unit

    init {
        CoreComponentLocator.getCoreComponent()?.injectEncryptRequestInterceptor(this)
    }

    /**
     * * Build Error Response for OKHttp
     * */
    fun buildErrorResponse(request: Request, message: String): Response {

        val body = JsonObject().apply {
            addProperty("message", message)
        }

        val responseBody = Gson().toJson(body)

        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message(message)
            .body(ResponseBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), responseBody))
            .build()
    }


    /**
     * Decrypt JWE response body if it follows strict format.
     *
     * Condition to decrypt:
     * 1. Response body is valid JSON
     * 2. JSON has ONLY ONE field
     * 3. That field name is exactly "jwe"
     *
     * Anything else → return original response.
     */
    open fun decryptResponse(
        responseBody: String,
    ): String {
        val jweString = try {
            val root = JsonParser.parseString(responseBody)?.takeIf { it.isJsonObject }?.asJsonObject
                ?: return responseBody

            // Any extra field or a different name means the body is not a JWE envelope and passes
            // through unchanged.
            if (root.size() != 1 || !root.has(JWE_FIELD)) return responseBody

            root.get(JWE_FIELD)
                .takeIf { it.isJsonPrimitive }
                ?.asString
                ?.takeIf { !it.isNullOrBlank() }
                ?: return responseBody
        } catch (e: Exception) {
            return responseBody
        }
        // Reached only for a well-formed envelope, so a missing helper is a failure rather than a
        // pass-through.
        return jweHelper?.decrypt(jweString) ?: throw IllegalArgumentException("jweHelper must be set when decrypting")
    }

    /**
     * Encrypt Request Body
     *
     * Payload merging order:
     * 1. originalRequestBody (user-provided fields)
     * 2. Internal fields:
     *    - aesKey (only when an encrypted response is required)
     *    - headerNames
     *    - checksum
     */
    open fun encryptRequest(request: Request): String {
        val gson = Gson()
        var json = JsonObject()
        try {
            jweHelper = JweCrypto()
            // A blank or unreadable body parses to null, leaving an empty object so the internal
            // fields can still be added.
            json = gson.fromJson<JsonObject>(readRequestBody(request), JsonObject::class.java) ?: json
            if (requireEncryptedResponse) {
                // The AES key travels inside the encrypted payload so the server can encrypt its
                // reply with it.
                json.addProperty(keyAesKey, jweHelper!!.base64EncodedAesKey)
            }
            addHeaderChecksum(request, gson, json)
        } catch (e: Exception) {
            sendEncryptFailLog(request, GENERATE_KEY_FAILED, e)
            // Rethrown so intercept blocks the request instead of sending it in plaintext.
            throw e
        }
        try {
            val validJson = json
                .toString()
            val jweString = jweHelper!!.encrypt(validJson, rsaPublicKey)
            return gson.toJson(JweToken(jweString))
        } catch (e: Exception) {
            sendEncryptFailLog(request, ENCRYPT_FAILED, e)
            throw e
        }
    }

    open fun addHeaderChecksum(
        request: Request,
        gson: Gson,
        json: JsonObject
    ) {
        val headerNames = mutableListOf<String>()
        val headerValues = JsonObject()
        request.headers.names().forEach {
            // These two headers are excluded from the name list and checksum, so they may change
            // without breaking the checksum.
            if (!it.equals("Cache-Control", ignoreCase = true) &&
                !it.equals("x-acf-sensor-data", ignoreCase = true)
            ) {
                headerNames.add(it.lowercase(Locale.ROOT))
                // Names are lowercased so the checksum does not depend on header casing; a
                // repeated header keeps only one value.
                headerValues.addProperty(it.lowercase(Locale.ROOT), request.header(it))
            }
        }
        json.add(keyHeaderNames, gson.toJsonTree(headerNames))
        val crc32Entity: Checksum = CRC32()
        val headerBytes = headerValues.toString().toByteArray()
        crc32Entity.update(headerBytes, 0, headerBytes.size)
        // CRC32 over the compact JSON of lowercased names to values, for example a single header
        // gives a checksum of {"accept":"..."}.
        json.addProperty(keyChecksum, crc32Entity.value)
    }

    /**
     * Reads the request body as a string; returns an empty string if reading fails.
     *
     * Note:
     * - It does NOT reconstruct or replay the request body.
     */
    fun readRequestBody(request: Request) =
        try {
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            ""
        }

    fun sendEncryptFailLog(request: Request, message: String, e: Exception) {
        val error = e.cause ?: e
        val errorLog = JSONObject(
            mapOf(
                "url" to request.url.toString(),
                "key_id" to rsaPublicKey.take(8),
                "message" to message,
                "error" to mapOf(
                    "name" to error::class.simpleName,
                    "message" to error.message.orEmpty()
                )
            )
        )
        // Throws if sendLoggerFunc was never injected, which replaces the original exception.
        sendLoggerFunc("RequestEncryptFail", errorLog)
    }

    /**
     * Main Interceptor entry point.
     *
     * Flow:
     * Request:
     * - If request is POST → encrypt payload using JWE
     *
     * Response:
     * - If response body has ONLY 'jwe' field → decrypt
     * - Otherwise → pass through response body unchanged
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        // Request encryption
        if (request.method == "POST") {
            val jwe = try {
                encryptRequest(request)
            } catch (e: Exception) {
                CrashReporter.logError("Request encryption failed, block request", e)
                // Returns a synthetic 500 instead of calling the network, so the request is never
                // sent unencrypted.
                return buildErrorResponse(request, REQUEST_ENCRYPTION_FAILED)
            }

            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), jwe
            )
            newRequest.post(body)
        }
        val response = chain.proceed(newRequest.build())

        // Without a helper, as for non-POST requests on a fresh instance, there is no key to
        // decrypt with, so the response passes through.
        if (!requireEncryptedResponse || jweHelper == null || !response.isSuccessful) return response

        // ---- Response decryption ----
        val rawBody = response.body?.string() ?: return response
        val processedBody = try {
            decryptResponse(rawBody)
        } catch (e: Exception) {
            CrashReporter.logError("Response decryption failed", e)
            // A failed decryption becomes a synthetic 500 so callers never receive the raw
            // encrypted body.
            return buildErrorResponse(request, RESPONSE_DECRYPTION_FAILED)
        }

        val newResponseBody = ResponseBody.create(response.body?.contentType(), processedBody)

        return response.newBuilder()
            .body(newResponseBody)
            .build()
    }


    companion object {
        private const val JWE_FIELD = "jwe"
        private const val REQUEST_ENCRYPTION_FAILED = "request encryption failed"
        private const val RESPONSE_DECRYPTION_FAILED = "response decryption failed"
        private const val GENERATE_KEY_FAILED = "generate Aes Key failed"
        private const val ENCRYPT_FAILED = "tried to encrypt but failed"
    }
}
