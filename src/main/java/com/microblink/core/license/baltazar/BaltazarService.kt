/*
 * Sends a license status check to a remote server as a JSON POST and wraps the reply. Callers
 * build a BaltazarRequest and pass it to sendRequest, which encodes it with kotlinx.serialization,
 * runs the blocking HTTP call on the IO dispatcher and returns a BaltazarResponse holding the
 * status code and raw body text. Replies that fail OkHttp's success check or have no body raise an
 * exception instead of returning a response. The response's own isSuccessful check is narrower and
 * accepts only status 200.
 */
package com.microblink.core.license.baltazar

import app.resources.ErrorMessageException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class BaltazarService {
    internal companion object {
        const val BALTAZAR_SERVER_URL = "https://license-check.example/api/v2/status/check"
        private val MEDIA_TYPE_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * One client is shared by every call in the process: connecting may take up to 10 s, and
         * each read or write up to 5 s, before the call fails with an IOException.
         */
        private val baltazarOkHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .build()
        private val httpClient: OkHttpClient
            get() = baltazarOkHttpClient
        private val mediaTypeJson: MediaType
            get() = MEDIA_TYPE_JSON

        /**
         * Network and timeout exceptions from execute are not caught here and reach the caller
         * along with the ErrorMessageException thrown below.
         */
        suspend fun sendRequest(requestObject: BaltazarRequest): BaltazarResponse {
            val request = Request.Builder()
                .url(BALTAZAR_SERVER_URL)
                .post(Json.encodeToString(BaltazarRequest.serializer(), requestObject).toRequestBody(mediaTypeJson))
                .build()
            // execute blocks its thread, so it runs on the IO dispatcher while the suspended
            // caller waits for the result.
            return withContext(Dispatchers.IO) {
                // use closes the response on both return and throw, so the body must be read into
                // a string inside this block.
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body
                    // OkHttp treats codes 200 to 299 as successful, so a 204 reply passes this
                    // check while a 404 or 500 reply throws.
                    if (!response.isSuccessful || body == null) {
                        throw ErrorMessageException("Unable to do remote licence check.")
                    }
                    BaltazarResponse(response.code, body.string())
                }
            }
        }

        @Serializable
        class BaltazarResponse(
            private val httpStatus: Int,
            val jsonString: String?
        ) {
            /**
             * A 201 reply that sendRequest returned still reports false here, because only exactly
             * 200 with a non-null body counts.
             */
            val isSuccessful: Boolean
                get() = httpStatus == HttpURLConnection.HTTP_OK && jsonString != null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BaltazarResponse) return false

                if (httpStatus != other.httpStatus) return false
                if (jsonString != other.jsonString) return false

                return true
            }

            override fun hashCode(): Int {
                var result = httpStatus.hashCode()
                // A null body adds 0, so two responses with the same code and null bodies hash
                // alike, as equals treats them as equal.
                result = 31 * result + (jsonString?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "BaltazarResponse(httpStatus=" + httpStatus + ", jsonString=" + jsonString + ")"
            }

        }

        @Serializable
        class BaltazarRequest(
            private val sdkName: String,
            private val sdkVersion: String,
            private val licenseId: String,
            private val licensee: String,
            private val applicationIds: Array<String>,
            private val packageName: String,
        ) {
            /**
             * Fixed on every instance, not taken from the constructor, and left out of equals and
             * hashCode.
             */
            private val platform: String = "ANDROID"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BaltazarRequest) return false

                if (sdkName != other.sdkName) return false
                if (sdkVersion != other.sdkVersion) return false
                if (licenseId != other.licenseId) return false
                if (licensee != other.licensee) return false
                if (applicationIds != other.applicationIds) return false
                if (packageName != other.packageName) return false

                return true
            }

            override fun hashCode(): Int {
                var result = sdkName.hashCode()
                result = 31 * result + sdkVersion.hashCode()
                result = 31 * result + licenseId.hashCode()
                result = 31 * result + licensee.hashCode()
                // The array adds its elements through contentHashCode rather than its identity
                // hash.
                result = 31 * result + applicationIds.contentHashCode()
                result = 31 * result + packageName.hashCode()
                return result
            }

            /**
             * The text lists sdkVersion before sdkName and adds platform, unlike the constructor
             * order.
             */
            override fun toString(): String {
                return "Request{" +
                        "sdkVersion='" + sdkVersion + '\'' +
                        ", sdkName='" + sdkName + '\'' +
                        ", licenceId='" + licenseId + '\'' +
                        ", licensee='" + licensee + '\'' +
                        ", applicationIds='" + applicationIds.joinToString(prefix = "[", postfix = "]") + '\'' +
                        ", packageName='" + packageName + '\'' +
                        ", platform='" + platform + '\'' +
                        '}'
            }
        }

    }
}
