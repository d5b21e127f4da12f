package com.belnevio.auth

import androidx.activity.result.IntentSenderRequest
import com.belnevio.InMobileException
import com.belnevio.sse.logging.error
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts authentication negotiation with the AFA server, obtains the FIDO2 sign intent from the
 * Google Play Services FIDO2 client and launches it; failures are reported through the callback handler.
 */
internal suspend fun LifecycleAwareFidoAgent.startAuthenticationCoroutine(userHandle: ByteArray?) {
    // Any exception other than cancellation from validation, the server call or the FIDO2 client is caught here, so a
    // failure at any step skips the launch and reaches the callback handler instead.
    runCatching {
        // A null user handle skips validation and is sent to the server as null.
        userHandle?.let { validateUserHandle(it) }
        val serverOptions = afaRemoteApi.await().authenticationStart(userHandle = userHandle)
        val requestOptions = copyToGoogleCredentialRequestOptions(serverOptions)
        val pendingIntent = gmsFidoClient.getSignPendingIntent(requestOptions).await()
        pendingIntent
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        LifecycleAwareFidoAgent.logger.error(throwable) { "Error while attempting to start authentication negotiation with the server" }
        // An InMobileException is passed on unchanged; any other throwable is wrapped as a server
        // error that keeps it as the cause.
        callbackHandler.fireAuthenticationFailed(
            throwable as? InMobileException
                ?: InMobileFidoException.serverError("Error while attempting to start authentication negotiation with the server", throwable),
        )
    }.onSuccess { pendingIntent ->
        authenticationIntentLauncher.launch(IntentSenderRequest.Builder(pendingIntent = pendingIntent).build())
    }
}
