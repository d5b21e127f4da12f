package com.belnevio.auth.api

import com.belnevio.InMobileException
import com.belnevio.auth.InMobileFidoException
import com.belnevio.auth.webauthn.AuthenticatorAssertionResponse
import com.belnevio.auth.webauthn.AuthenticatorAttestationResponse
import com.belnevio.auth.webauthn.PublicKeyCredentialCreationOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import com.belnevio.auth.webauthn.PublicKeyCredentialForAttestation
import com.belnevio.auth.webauthn.PublicKeyCredentialRequestOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialUserEntity
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.networking.NetworkInterceptors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements communication with the FIDO server configured by the given [AuthenticatorSiteConfig].
 */
internal class AFAServerApi(
    val siteConfig: AuthenticatorSiteConfig,
    private val logger: Bio.Companion = Bio
) {

    /** A utility class which allows persisting a single value between multiple asynchronous calls. */
    class UserEntityHolder {
        private var userEntity: PublicKeyCredentialUserEntity? = null
        /**
         * Access is serialized by a coroutine Mutex, so callers must be in a coroutine; the holder
         * keeps only the latest entity, and a second registrationStart overwrites the first.
         */
        val mutex = Mutex()

        /** Retrieves the saved [PublicKeyCredentialUserEntity] stored with [setUserEntity], or `null` if none has been stored. */
        suspend fun getUserEntity(): PublicKeyCredentialUserEntity? = mutex.withLock { userEntity }

        /** Sets the provided [PublicKeyCredentialUserEntity] so it can be retrieved later with [getUserEntity]. */
        suspend fun setUserEntity(userEntity: PublicKeyCredentialUserEntity) = mutex.withLock { this.userEntity = userEntity }
    }

    private val cookieJar = SessionCookieJar()
    private val userEntityHolder = UserEntityHolder()
    /**
     * The same client, and so the same cookie jar, serves the start and finish calls, which lets
     * the session cookie link the two steps.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        with(NetworkInterceptors) { inject() }
        cookieJar(this@AFAServerApi.cookieJar)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(40L, TimeUnit.SECONDS)
        connectTimeout(40L, TimeUnit.SECONDS)
    }.build()

    private val json = Json { ignoreUnknownKeys = true }
    /**
     * toHttpUrl throws IllegalArgumentException for an invalid URL, so a bad site config fails
     * when this class is built rather than at the first request.
     */
    private val registrationUrl = siteConfig.registrationURL.toHttpUrl()
    private val authenticationUrl = siteConfig.authenticationURL.toHttpUrl()

    /**
     * Begins the registration by initializing with the server.
     * 
     * @property userEntity The entity for which this request is made.
     * @return The configuration that should be used to instantiate a new passkey.
     */
    suspend fun registrationStart(userEntity: PublicKeyCredentialUserEntity): PublicKeyCredentialCreationOptions {

        val response = sendRequest(
            registrationUrl,
            AFARegistrationChallengeRequest(
                AFARegistrationChallengeRequest.Data(userEntity.id, userEntity.name, userEntity.displayName)
            )
        )

        if (response is AFARegistrationChallengeResponse) {
            checkStatus(response.data.serverResponse)

            // The entity is saved only after the status check and the options null check pass, so
            // a rejected start leaves any earlier entity in place for registrationFinish.
            return (response.data.createCredOptions ?: run {
                Bio.e("$registrationUrl returned no PublicKeyCredentialCreationOptions")
                throw InMobileFidoException.serverError("Authentication server returned an invalid response")
            }).also { userEntityHolder.setUserEntity(userEntity) }

        } else {
            throw InMobileFidoException.serverError("Server returned a ${response::class.simpleName} when a ${AFARegistrationChallengeResponse::class.simpleName} was expected.")
        }
    }

    /**
     * Finishes the registration by completing it with the server.
     * 
     * @property credentialId The ID of the newly created credential.
     * @property authenticatorResponse The attestation response of the authenticator.
     * 
     * @return The user entity that was registered by [registrationStart].
     */
    suspend fun registrationFinish(
        credentialId: String,
        authenticatorResponse: AuthenticatorAttestationResponse,
    ): PublicKeyCredentialUserEntity {

        // Only a successful registrationStart stores the entity, so calling finish first, or after
        // a start that failed, throws IllegalStateException; that is not an InMobileException and
        // comes out unwrapped.
        val userEntity = userEntityHolder.getUserEntity()
            ?: error("Registration request information was not found")

        val response = sendRequest(
            registrationUrl,
            AFARegistrationResultRequest(
                AFARegistrationResultRequest.Data(
                    "000000000000000",
                    userEntity.id,
                    PublicKeyCredentialForAttestation(
                        credentialId,
                        "public-key",
                        getClientExtensionResults = JsonObject(emptyMap()),
                        response = authenticatorResponse,
                    )
                )
            )
        )

        if (response is AFAResultResponse) {
            checkStatus(response.data.serverResponse)

            // The server must echo the same user id bytes that were sent in registrationStart; a
            // null userAccountId also fails this check.
            if (!userEntity.id.contentEquals(response.data.userAccountId)) {
                Bio.e("$registrationUrl returned user ${response.data.userAccountId?.base64Encode()}, but ${userEntity.id.base64Encode()} was expected")
                throw InMobileFidoException.serverError("Authentication server returned an invalid response")
            }

            return userEntity
        } else {
            throw InMobileFidoException.serverError("Server returned a ${response::class.simpleName} when a ${AFAResultResponse::class.simpleName} was expected.")
        }
    }

    /**
     * @property userHandle The binary encoding of the user entity for which to authenticate.
     * @return The configuration to use for fetching a passkey so that the server may properly authenticate the client with the returned item.
     */
    suspend fun authenticationStart(userHandle: ByteArray?): PublicKeyCredentialRequestOptions {

        val response = sendRequest(
            authenticationUrl,
            AFAAuthenticationChallengeRequest(
                AFAAuthenticationChallengeRequest.Data(userHandle)
            )
        )

        if (response is AFAAuthenticationChallengeResponse) {
            checkStatus(response.data.serverResponse)

            return response.data.getCredOptions ?: run {
                Bio.e("$authenticationUrl returned no PublicKeyCredentialRequestOptions")
                throw InMobileFidoException.serverError("Authentication server returned an invalid response")
            }

        } else {
            throw InMobileFidoException.serverError("Server returned a ${response::class.simpleName} when a ${AFAAuthenticationChallengeResponse::class.simpleName} was expected.")
        }
    }

    /**
     * Finishes the authentication with the server.
     *
     * @property credentialId The ID of the credential used.
     * @property userHandle The user handle of the credential used.
     * @property response The assertion response of the authenticator.
     * @return The user entity that the server authenticated.
     */
    suspend fun authenticationFinish(credentialId: String, userHandle: ByteArray, response: AuthenticatorAssertionResponse) : PublicKeyCredentialUserEntity {
        val result = sendRequestExpecting<AFAResultResponse>(
            authenticationUrl,
            AFAAuthenticationResultRequest(
                AFAAuthenticationResultRequest.Data(
                    "000000000000000",
                    userHandle,
                    PublicKeyCredentialForAssertion(
                        credentialId,
                        "public-key",
                        getClientExtensionResults = null,
                        response = response
                    )
                )
            )
        )

        checkStatus(result.data.serverResponse)

        // displayName reuses username, because the result response is read for no separate display
        // name.
        return PublicKeyCredentialUserEntity(
            id = result.data.userAccountId ?: run {
                Bio.e("$authenticationUrl returned no userAccountId")
                throw InMobileFidoException.serverError("Authentication server returned an invalid response")
            },
            name = result.data.username ?: run {
                Bio.e("$authenticationUrl returned no username")
                throw InMobileFidoException.serverError("Authentication server returned an invalid response")
            },
            displayName = result.data.username
        )
    }

    /**
     * Sends the request through [sendRequest] and throws a server error if the response is not of the expected type.
     */
    private suspend inline fun <reified ExpectedResponseType : AFAResponse> sendRequestExpecting(url: HttpUrl, request: AFARequest): ExpectedResponseType {
        val response = sendRequest(url, request)
        return response as? ExpectedResponseType
            ?: throw InMobileFidoException.serverError("Server returned a ${response::class.simpleName} when a ${ExpectedResponseType::class.simpleName} was expected.")
    }

    /**
     * Sends this request through to the APIs and parses the inbound response. Any error that is not an
     * [InMobileException] is wrapped in a server error.
     */
    private suspend fun sendRequest(url: HttpUrl, request: AFARequest): AFAResponse {

        val httpRequest = Request.Builder().apply {
            url(url)
            post(json.encodeToString(request).toRequestBody(jsonMediaType))
        }.build()

        try {
            val response = httpClient.newCall(httpRequest).await()

            // use closes the response on every path, including the throws below, so the connection
            // is released.
            response.use {

                if (!response.isSuccessful) {
                    // A body that reads as empty text yields an empty string, not "(empty)"; the
                    // fallback applies only when there is no body object.
                    val errorBody = response.body?.string() ?: "(empty)"
                    logger.e("FIDO server error from $url: Status ${response.code}, body ${errorBody}")
                    throw InMobileFidoException.serverError("FIDO server at $url was unable to fulfill our request: $errorBody")
                }

                val body = response.body ?: throw InMobileFidoException.serverError("FIDO server at $url returned an unexpectedly empty response")
                // The body is decoded as the AFAResponse supertype, so callers must check the
                // concrete subtype; unknown keys are ignored by this Json instance.
                return json.decodeFromString(body.string())
            }
        } catch (e: Exception) {
            if (e is InMobileException || e is CancellationException) {
                throw e
            }
            throw InMobileFidoException.serverError("An error was encountered while attempting to communicate with FIDO server at $url", e)
        }
    }

    /**
     * If the given server response's status is not "Ok", throws a server error describing the server's errors.
     */
    private fun checkStatus(serverResponse: ServerResponse) {
        // The comparison is exact and case sensitive; any status other than "Ok" is treated as a
        // failure.
        if (serverResponse.status != "Ok") {
            throw InMobileFidoException.serverError("Authentication server returned an error: ${Json.encodeToString(serverResponse.serverErrors)}")
        }
    }

    /**
     * The CookieJar implementation with which our HTTP client is constructed.
     * 
     * Only the session cookie is kept, which is used by the FIDO server to maintain state between requests.
     */
    class SessionCookieJar: CookieJar {

        companion object {
            private const val SESSION_COOKIE_NAME = "fido2-session-id"
        }

        /**
         * This set is not synchronized; OkHttp may call the jar from several calls at once.
         */
        private val cookieStore = mutableSetOf<Cookie>()

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Expired cookies are pruned on every load, so an expired session id is never sent and
            // the server sees a new session.
            cookieStore.removeAll { it.expiresAt < System.currentTimeMillis() }
            return cookieStore.filter { it.matches(url) }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Every cookie except the session id is discarded, so the server can keep state only
            // through that one cookie.
            val filteredCookies = cookies.filter { it.name == SESSION_COOKIE_NAME }
            // Drop stored cookies for this URL that are replaced by a new cookie of the same name
            cookieStore.removeAll { stored -> stored.matches(url) && filteredCookies.any { it.name == stored.name } }
            cookieStore += filteredCookies
        }
    }

    companion object {
        private val jsonMediaType = "application/json".toMediaType()
    }
}
