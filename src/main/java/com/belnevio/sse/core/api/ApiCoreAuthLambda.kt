package com.belnevio.sse.core.api

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CoroutineScope

// Coroutine block that shows the biometric prompt with the given prompt info.
internal fun apiCoreAuthLambda(
    prompt: BiometricPrompt,
    promptInfo: BiometricPrompt.PromptInfo
): suspend CoroutineScope.() -> Unit = {
    prompt.authenticate(promptInfo)
}
