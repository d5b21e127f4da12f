/*
 * Runs passkey registration and sign-in by combining a backend server API with the Google Play
 * services FIDO2 client. Each start method asks the backend for WebAuthn options and converts them
 * to Google's types. It then obtains a PendingIntent and launches it through one of two
 * activity-result launchers. Results come back to the matching handler, which parses the
 * credential, sends it to the backend and reports the outcome through callbackHandler. The
 * launchers register in the constructor, so the agent must be built before its LifecycleOwner
 * reaches STARTED, as ActivityResultRegistry requires.
 */
package com.belnevio.auth

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.Attachment as GoogleAttachment
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse as GoogleAuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse as GoogleAuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria as GoogleAuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.EC2Algorithm
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions as GooglePublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters as GooglePublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions as GooglePublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity as GooglePublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity as GooglePublicKeyCredentialUserEntity
import com.google.android.gms.fido.fido2.api.common.RSAAlgorithm
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement as GoogleResidentKeyRequirement
import com.belnevio.InMobileException
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticatorSiteConfig
import com.belnevio.auth.webauthn.AuthenticatorAssertionResponse
import com.belnevio.auth.webauthn.AuthenticatorAttestationResponse
import com.belnevio.auth.webauthn.PublicKeyCredentialCreationOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialRequestOptions
import com.belnevio.auth.webauthn.PublicKeyCredentialUserEntity
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.logging.error
import com.belnevio.sse.logging.info
import java.util.Objects
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * The server API and site config are Deferred, so construction never waits for them; each
 * operation awaits them when it runs.
 */
internal class LifecycleAwareFidoAgent(
    val context: Context,
    owner: LifecycleOwner,
    reg: ActivityResultRegistry,
    callback: InMobileFIDO.Callback,
    internal val afaRemoteApi: Deferred<AFAServerApi>,
    private val siteConfig: Deferred<AuthenticatorSiteConfig>,
) {
    companion object {
        /**
         * Same object as Bio, which copyToGoogleCredentialCreationOptions also calls directly.
         */
        internal val logger = Bio
    }

    /**
     * Every coroutine here runs in the owner's lifecycle scope and is cancelled when the owner is
     * destroyed.
     */
    private val lifecycleScope = owner.lifecycleScope
    /**
     * Created once from the constructor context and reused for all registration and sign-in
     * requests.
     */
    internal val gmsFidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)

    /**
     * Results arrive on the main thread; the handler is a suspend function, so each result starts
     * its own coroutine in lifecycleScope.
     */
    private val createCredentialIntentLauncher: ActivityResultLauncher<IntentSenderRequest> = reg.register("InMobileFIDO_credentialCreation",
        owner,
        ActivityResultContracts.StartIntentSenderForResult()) {
        lifecycleScope.launch { handleFidoClientRegistrationResponse(it) }
    }
    /**
     * Launched by startAuthenticationCoroutine; its results go to
     * handleFidoClientAuthenticationResponse.
     */
    internal val authenticationIntentLauncher: ActivityResultLauncher<IntentSenderRequest> = reg.register("InMobileFIDO_authentication",
        owner,
        ActivityResultContracts.StartIntentSenderForResult()) {
        lifecycleScope.launch { handleFidoClientAuthenticationResponse(it) }
    }

    /**
     * Every success and failure, for both flows, is reported through this one handler.
     */
    internal val callbackHandler = CallbackHandler(lifecycleScope, callback)

    fun passkeyStartRegistration(
        userId: ByteArray, userName: String, userDisplayName: String
    ) {
        // The block runs only while the owner is at least STARTED, so the launcher is never fired
        // when there is no visible UI.
        lifecycleScope.launchWhenStarted {
            runCatching {
                val afa = afaRemoteApi.await()
                // Validation runs after the API is awaited, so a bad handle still waits for the
                // server API before it fails.
                val userHandle = validateUserHandle(userId)
                val user = PublicKeyCredentialUserEntity(userName,
                    userHandle,
                    userDisplayName)
                val options = afa.registrationStart(user)
                // The site config is awaited here, so its relying-party domain is fixed per agent
                // rather than taken from the server options.
                val googleCredentialCreationOptions = copyToGoogleCredentialCreationOptions(siteConfig.await(),
                    options)
                // await() suspends until the Play services Task finishes; a failed Task throws,
                // and onFailure below catches it.
                gmsFidoClient.getRegisterPendingIntent(googleCredentialCreationOptions).await()
            }.onFailure {
                // Cancellation is rethrown so that destroying the owner stops the coroutine
                // instead of being reported as a failed registration.
                if (it is CancellationException) throw it
                logger.error(it) {
                    "Error while attempting to start registration negotiation with the backend"
                }
                // Exceptions already of type InMobileException pass through unchanged; any other
                // exception is wrapped as a server error with the original as its cause.
                callbackHandler.fireRegistrationFailed((it as? InMobileException)
                    ?: InMobileFidoException.serverError(
                        "Error while attempting to start registration negotiation with the backend",
                        it))
            }.onSuccess { intent ->
                logger.info { "Prompting for credential creation..." }
                // The PendingIntent's IntentSender opens the Play services UI, and its result
                // comes back to handleFidoClientRegistrationResponse.
                val request = IntentSenderRequest.Builder(intent).build()
                createCredentialIntentLauncher.launch(request)
            }
        }
    }

    /**
     * Has the same lifecycle gating as registration; the request work is done by
     * startAuthenticationCoroutine.
     */
    fun passkeyStartAuthentication(userSelectionHandle: ByteArray?) {
        lifecycleScope.launchWhenStarted {
            startAuthenticationCoroutine(userSelectionHandle)
        }
    }

    /**
     * Accepts 1 to 64 bytes inclusive and returns the same array. For example, an empty array or a
     * 65-byte array throws illegalArgument.
     */
    @Throws(InMobileException::class)
    internal fun validateUserHandle(userId: ByteArray): ByteArray {
        if (userId.size !in 1..64) {
            throw InMobileFidoException.illegalArgument("User handle must be between 1 and 64 bytes long")
        }
        return userId
    }

    /**
     * Runs the second half of registration: it checks what the Google client returned, then sends
     * the attestation to the backend.
     */
    internal suspend fun handleFidoClientRegistrationResponse(result: ActivityResult) {
        val credential = extractPublicKeyCredential(result)
        // There are four outcomes. An attestation continues; a Google error response, a missing
        // credential or any other response type each fire one failure and return.
        val response = when (val response = credential?.response) {
            is GoogleAuthenticatorAttestationResponse -> response
            is AuthenticatorErrorResponse -> {
                callbackHandler.fireRegistrationFailed(InMobileFidoException.googleClientError(response.errorCode,
                    response.errorMessage))
                return
            }
            null -> {
                val message =
                    "No response from Google FIDO client. Operation may have been aborted."
                logger.error { message }
                callbackHandler.fireRegistrationFailed(InMobileFidoException.googleClientInvalidResponse(message))
                return
            }
            else -> {
                val message =
                    "Google API client returned an unexpected FIDO2 response type for an attestation request: ${response::class.qualifiedName}"
                logger.error { "Unexpected response type: ${response::class.qualifiedName}" }
                callbackHandler.fireRegistrationFailed(InMobileFidoException.googleClientInvalidResponse(message))
                return
            }
        }

        logger.info { "Registering new credential" }

        // Only the backend step is wrapped, so a failure in parsing above is reported with a
        // Google-client error rather than a server error.
        runCatching {
            // The credential must be non-null, because an attestation response was taken from it;
            // the check gives the compiler that guarantee.
            val googleCredential = checkNotNull(credential)
            // A missing clientDataJSON or attestation object throws NullPointerException, which
            // onFailure reports as a server error.
            val afaResponse = AuthenticatorAttestationResponse(Objects.requireNonNull(response.clientDataJSON),
                Objects.requireNonNull(response.attestationObject))

            val entity = afaRemoteApi.await()
                .registrationFinish(checkNotNull(googleCredential.id), afaResponse)

            logger.info { "Credential created and registered" }
            callbackHandler.fireRegistrationSuccessful(entity.id, entity.name)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            val message = "Error while attempting to complete registration with the backend: ${
                t.message ?: "Unspecified error"
            }"
            logger.error(t) { message }
            callbackHandler.fireRegistrationFailed((t as? InMobileException)
                ?: InMobileFidoException.serverError(message, t))
        }
    }

    /**
     * Returns null when the activity result is not RESULT_OK (for example, when the user dismisses
     * the prompt) or when the credential extra is missing. Callers then report the null as an
     * invalid response.
     */
    private fun extractPublicKeyCredential(result: ActivityResult): PublicKeyCredential? {
        if (result.resultCode != Activity.RESULT_OK) {
            return null
        }
        val bytes =
            result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)
        if (bytes == null) {
            logger.error { "No response from FIDO client" }
            return null
        }
        return PublicKeyCredential.deserializeFromBytes(bytes)
    }

    /**
     * Mirrors the registration handler, but expects an assertion response and finishes
     * authentication with the backend.
     */
    internal suspend fun handleFidoClientAuthenticationResponse(result: ActivityResult) {
        val credential = extractPublicKeyCredential(result)
        val response = when (val response = credential?.response) {
            is GoogleAuthenticatorAssertionResponse -> response
            is AuthenticatorErrorResponse -> {
                callbackHandler.fireAuthenticationFailed(InMobileFidoException.googleClientError(response.errorCode,
                    response.errorMessage))
                return
            }
            null -> {
                val message =
                    "No response from Google FIDO client. Operation may have been aborted."
                logger.error { message }
                callbackHandler.fireAuthenticationFailed(InMobileFidoException.googleClientInvalidResponse(message))
                return
            }
            else -> {
                val message =
                    "Google API client returned an unexpected FIDO2 response type for an assertion request: ${response::class.qualifiedName}"
                logger.error { "Unexpected response type: ${response::class.qualifiedName}" }
                callbackHandler.fireAuthenticationFailed(InMobileFidoException.googleClientInvalidResponse(message))
                return
            }
        }

        logger.info { "Validating credential..." }

        runCatching {
            val googleCredential = checkNotNull(credential)
            // The backend call needs the user handle, so a credential saved without one ends the
            // flow here, through the failure path below.
            val userHandle = response.userHandle
                ?: throw InMobileFidoException.illegalState("The chosen credential carries no user handle. A user handle is required when using AFA.")
            val afaResponse = AuthenticatorAssertionResponse(response.clientDataJSON,
                response.authenticatorData,
                response.signature,
                userHandle)

            // The same user handle goes both to the backend call and into the assertion body.
            val entity = afaRemoteApi.await().authenticationFinish(checkNotNull(googleCredential.id),
                userHandle,
                afaResponse)

            logger.info { "Authentication successful" }
            callbackHandler.fireAuthenticationSuccessful(entity.id, entity.name)
        }.onFailure { t ->
            if (t is CancellationException) throw t
            val message = "Error while attempting to complete authentication with the backend: ${
                t.message ?: "Unspecified error"
            }"
            logger.error(t) { message }
            callbackHandler.fireAuthenticationFailed((t as? InMobileException)
                ?: InMobileFidoException.serverError(message, t))
        }
    }

    /**
     * An unknown authenticatorAttachment string from the server throws from here.
     * passkeyStartRegistration catches it and reports a failure, even though the server's criteria
     * are only used for logging.
     */
    @Throws(GoogleAttachment.UnsupportedAttachmentException::class)
    private fun copyToGoogleCredentialCreationOptions(
        siteConfig: AuthenticatorSiteConfig,
        credentialRegistrationOptions: PublicKeyCredentialCreationOptions,
    ): GooglePublicKeyCredentialCreationOptions {
        val builder = GooglePublicKeyCredentialCreationOptions.Builder()

        // The user id, name and display name come from the backend options, not from the values
        // the caller passed in; the third argument is passed as an empty string.
        builder.setUser(GooglePublicKeyCredentialUserEntity(credentialRegistrationOptions.user.id,
            credentialRegistrationOptions.user.name,
            "",
            credentialRegistrationOptions.user.displayName))

        builder.setChallenge(credentialRegistrationOptions.challenge)

        // The relying party's id and name are both the site-config domain, and no icon is given.
        builder.setRp(GooglePublicKeyCredentialRpEntity(siteConfig.relyingPartyDomain,
            siteConfig.relyingPartyDomain,
            null))

        // The supported set joins the algorithm values of Google's EC2 and RSA enums. Server
        // entries whose alg is outside the set are dropped. For example, if the server offers
        // three entries and one alg is in neither enum, two remain; if none match, an empty list
        // is set.
        val supportedAlgos = (EC2Algorithm.values().map { it.algoValue } +
                RSAAlgorithm.values().map { it.algoValue }).toSet()
        builder.setParameters(credentialRegistrationOptions.pubKeyCredParams
            .filter { it.alg in supportedAlgos }
            .map { GooglePublicKeyCredentialParameters(it.type, it.alg) })

        // Null when the server sent no authenticatorSelection. In that case it never equals the
        // fixed criteria, so the message below is always logged.
        val serverAuthenticatorSelectionCriteria = credentialRegistrationOptions.authenticatorSelection?.let {
            GoogleAuthenticatorSelectionCriteria.Builder().apply {
                it.authenticatorAttachment?.let { a ->
                    setAttachment(GoogleAttachment.fromString(a))
                }
                it.residentKey?.let { a ->
                    setResidentKeyRequirement(GoogleResidentKeyRequirement.fromString(a))
                }
                setRequireResidentKey(it.requireResidentKey)
            }.build()
        }

        // The fixed criteria ask for a platform authenticator, with a resident key preferred but
        // not required.
        val allowedAuthenticatorSelectionCriteria =
            GoogleAuthenticatorSelectionCriteria.Builder().apply {
                setAttachment(GoogleAttachment.PLATFORM)
                setResidentKeyRequirement(GoogleResidentKeyRequirement.RESIDENT_KEY_PREFERRED)
                setRequireResidentKey(false)
            }.build()

        // The server's criteria are only logged; the fixed platform criteria are always used
        if (serverAuthenticatorSelectionCriteria != allowedAuthenticatorSelectionCriteria) {
            // Formats both criteria with describeSelectionCriteria; a null server value prints as
            // the text null.
            Bio.i("Server specified \n${serverAuthenticatorSelectionCriteria?.let { describeSelectionCriteria(it) }}, but we will use\n${describeSelectionCriteria(allowedAuthenticatorSelectionCriteria)}")
        }
        builder.setAuthenticatorSelection(allowedAuthenticatorSelectionCriteria)

        // The server timeout is passed on as a Double with no unit conversion; a null timeout
        // stays null.
        builder.setTimeoutSeconds(credentialRegistrationOptions.timeout?.toDouble())

        return builder.build()
    }

    /**
     * Unlike registration, the rp id comes from the server options instead of the site config.
     */
    internal fun copyToGoogleCredentialRequestOptions(credentialAuthenticationOptions: PublicKeyCredentialRequestOptions): GooglePublicKeyCredentialRequestOptions {
        val builder = GooglePublicKeyCredentialRequestOptions.Builder()
        // If rpId is missing, this throws IllegalArgumentException with the message below.
        builder.setRpId(requireNotNull(credentialAuthenticationOptions.rpId) {
            "Server did not specify rp.id in PublicKeyCredentialRequestOptions"
        })
        builder.setChallenge(credentialAuthenticationOptions.challenge)

        // A null allowCredentials gives a null allow list. Transport strings that fail to parse
        // are dropped one at a time; for example, ["usb", "bogus"] becomes [USB].
        builder.setAllowList(credentialAuthenticationOptions
            .allowCredentials
            ?.map { PublicKeyCredentialDescriptor(it.type,
                it.id,
                it.transports?.mapNotNull {
                    runCatching {
                        Transport.fromString(it)
                    }.getOrNull()
                }) })

        builder.setTimeoutSeconds(credentialAuthenticationOptions.timeout?.toDouble())

        return builder.build()
    }

    /**
     * Builds a JSON-like string used only in the log message. The userVerification field always
     * renders as the literal text null.
     */
    private fun describeSelectionCriteria(it: GoogleAuthenticatorSelectionCriteria) =
        """{"authenticatorAttachment": "${it.attachmentAsString}", "requireResidentKey": "${it.requireResidentKey}", "userVerification": "${null}", "residentKey": "${it.residentKeyRequirementAsString}"}"""
}
