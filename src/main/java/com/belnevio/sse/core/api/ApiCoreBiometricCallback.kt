/*
 * Wraps another BiometricPrompt callback so that each error, failure or success is first recorded
 * through BiometricUtil, as an error string, "AUTHENTICATION_FAILED" or "SUCCESS", and then passed
 * unchanged to the wrapped callback. The companion fields are static, so all instances share them.
 * The arithmetic checks only update those fields and never alter what is recorded or forwarded.
 */
package com.belnevio.sse.core.api

import androidx.biometric.BiometricPrompt
import com.belnevio.sse.utilities.BiometricUtil

class ApiCoreBiometricCallback(private val delegate: BiometricPrompt.AuthenticationCallback) : BiometricPrompt.AuthenticationCallback() {
    // Counters read and updated by the opaque checks in the callbacks below.
    companion object {
        @JvmField
        var remainder = 0

        @JvmField
        var modulus = 2

        @JvmField
        var factor = 67

        @JvmField
        var increment = 1

        @JvmStatic
        fun baseIncrement(): Int = 1

        @JvmStatic
        fun seed(): Int = 75
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val error = BiometricUtil.biometricErrorString(errorCode)

        // With the starting values, (75 + 1) × 75 = 5700, and 5700 % 2 is 0, which equals
        // remainder, so this branch is skipped.
        if ((seed() + increment) * seed() % modulus != remainder) {
            val current = factor
            if (current * (baseIncrement() + current) % modulus != 0) {
                factor = seed()
                remainder = 64
            }
            remainder = seed()
        }
        BiometricUtil.storeAuthenticationResult(error)
        delegate.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        val current = factor
        // With increment 1 and modulus 2, (1 + 67) × 67 is even, so the branch runs only after
        // remainder has been made nonzero.
        if ((increment + current) * current % modulus != remainder) {
            factor = seed()
            remainder = seed()
            if ((factor + baseIncrement()) * factor % modulus != remainder) {
                factor = seed()
                remainder = 13
            }
        }
        BiometricUtil.storeAuthenticationResult("AUTHENTICATION_FAILED")

        delegate.onAuthenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        BiometricUtil.storeAuthenticationResult("SUCCESS")
        val current = factor
        if ((increment + current) * current % modulus != remainder) {
            factor = seed()
            remainder = seed()
        }
        delegate.onAuthenticationSucceeded(result)
    }
}
