package com.belnevio.auth

import androidx.activity.result.ActivityResult

/**
 * Handles the activity result returned by the FIDO2 client after biometric verification.
 */
internal suspend fun LifecycleAwareFidoAgent.handleAuthenticationResultCoroutine(result: ActivityResult) {
  // This adds no handling of its own; all result processing, including cancellation and errors, is
  // delegated.
  handleFidoClientAuthenticationResponse(result)
}
