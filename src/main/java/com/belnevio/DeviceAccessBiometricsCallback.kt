package com.belnevio

import android.annotation.TargetApi
import android.os.Build

import androidx.biometric.BiometricPrompt

/**
 * Callback to be used when interfacing with [androidx.biometric.BiometricPrompt]
 */
@TargetApi(Build.VERSION_CODES.M)
open class DeviceAccessBiometricsCallback : BiometricPrompt.AuthenticationCallback()
