/*
 * Bridges a biometric prompt to coroutines. The prompt calls back into this object, which
 * completes the shared deferred with the result on success or fails it with BiometricAuthException
 * on error.
 */
package com.belnevio.sse

import androidx.biometric.BiometricPrompt
import com.belnevio.BiometricAuthException
import kotlinx.coroutines.CompletableDeferred

class BiometricAuthCallback(private val deferred: CompletableDeferred<BiometricPrompt.AuthenticationResult>): BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        deferred.completeExceptionally(BiometricAuthException(errorCode, errString))
    }

    /**
     * onAuthenticationFailed is not overridden, so a rejected attempt leaves the deferred pending
     * until a later success or error.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        deferred.complete(result)
    }
}
