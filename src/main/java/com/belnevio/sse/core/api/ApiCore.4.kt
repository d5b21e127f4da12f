package com.belnevio.sse.core.api

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.InAuthenticateMessage
import com.belnevio.InMobileException
import com.belnevio.errorIM
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.serialization.JsonSerializationService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.launch

// This piece covers biometric authentication, server key parsing and the generation
// of customer response and delta request payloads.
// Members declared elsewhere in the class and used here:
//   dataManager
//   requireInitialized()
//   requireRegistered()
//   checkEntitlement()
//   generateListRequestPayload(requestList, version)
class ApiCore {

    private val context: Context
    internal val crypto: ICrypto
    internal val opaqueCore: OpaqueObjectCore
    private val serializer: JsonSerializationService
    internal val securePreferences: SecurePreferencesImpl
    private val coroutineScope: CoroutineScope

    private fun parseServerKeys(message: String): ServerKeys? {
        // A message that does not deserialize goes to error 1511. A bad signature goes to error
        // 1512.
        val responsePayload = runCatching {
            serializer.deserialize(message, ServerKeys::class.java) as ServerKeys
        }.getOrElse { e ->
            e.bio()
            errorIM(
                "INTERNAL_ERROR",
                "1511",
                "ServerKeyMessage is invalid"
            )
        }
        // This is the embedded base64 public key used to check the server key message signature.
        val key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWAU5R4madXmWy+9j0oUvJU6g0+2e3YZHAFOoYwj55g0j9f2FIbgdKWzSu/6re7NodctM+uuDV2WPp1s9t1Z+eJnvxU6Xv0mkM4wHbD78aqw+HHPQrw2JSbbQZcUzUgjwrBgca2cyEWnxuXeGt3SJDJJGvt6t5xWYApZLxH7x+Wf51LWHSaDME1I/aMKD+UbweN/ZH8QlO1dfXDaCzfB1ZPegpoIXV1NkrYBrA5tWsqVwaI725RMo7Lxy8Fb9T7nn8Hx76/SwysNVfMIQkDcBywWPPMfetuPZCeLiVgCClrpfyzz80cHVlK4UO+XPLmYgiTiRdoAPg2qj0IPKNvqrQIDAQAB".base64Decode()
        val digest = responsePayload.signature.base64Decode()
        val signingData =
            responsePayload.signingPubKey + responsePayload.encryptionPubKey + "\n"
        // Verification first covers the signing key plus the encryption key followed by a newline.
        // If that fails, it is retried without the newline through the opaque-object verifier.
        // Either match accepts the keys.
        var verificationResult = crypto.verifySignature(key, signingData.toByteArray(), digest)
        if (!verificationResult) {
            val signatureData =
                responsePayload.signingPubKey + responsePayload.encryptionPubKey
            verificationResult =
                crypto.verifyOpaqueObjectSignature(key, signatureData.toByteArray(), digest)
        }

        return if (verificationResult) {
            responsePayload
        } else {
            errorIM(
                "INTERNAL_ERROR",
                "1512",
                "ServerKeyMessage is invalid"
            )
        }
    }
            fun authenticate(
                activity: FragmentActivity,
                promptInfo: BiometricPrompt.PromptInfo,
                callback: BiometricPrompt.AuthenticationCallback
            ) {
        requireInitialized()
        requireRegistered()
        checkEntitlement()
        // Each call creates a new single-thread executor, so the wrapped callbacks run on that
        // thread and not on the caller's thread.
        val biometricPrompt = BiometricPrompt(
            activity,
            Executors.newSingleThreadExecutor(),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onAuthenticationSucceeded(result)
                }

                override fun onAuthenticationFailed() {
                    callback.onAuthenticationFailed()
                }
            }
        )

        when (
            val result =
                BiometricManager.from(context).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                )
        ) {
            // Only missing or unavailable hardware stops here. Every other result, including no
            // enrolled biometrics, goes through the lock-screen check first.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> throw InMobileException(
                "HW_UNAVAILABLE_OR_UNSUPPORTED_DEVICE",
                "1469", "Biometric hardware is not available"
            )

            else -> {
                // A null keyguard service is reported the same way as an unsecured lock screen
                // (1470).
                val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE)
                    ?: throw InMobileException(
                        "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                        "1470", "Lock screen is not enabled"
                    )

                if (!(keyguardManager as KeyguardManager).isKeyguardSecure) {
                    throw InMobileException(
                        "LOCK_SCREEN_SECURITY_NOT_ENABLED",
                        "1470", "Lock screen is not enabled"
                    )
                }
                // Enrollment is checked after the lock screen, so a device with neither reports
                // 1470, not 1471.
                if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    throw InMobileException(
                        "NO_ENROLLED_BIOMETRIC",
                        "1471", "There is no enrolled supported biometrics on the device"
                    )
                }
                // The prompt is shown only after every check passes. The checks throw
                // synchronously to the caller; the prompt itself runs in the launched coroutine.
                coroutineScope.launch(f1_2.c()) {
                    biometricPrompt.authenticate(promptInfo)
                }
            }
        }
    }


    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String,
    ): ByteArray {
        // Only initialization is required here. Registration and entitlement are not checked.
        requireInitialized()
        val payloadResponse = opaqueCore.generateCustomerResponsePayload(
            inAuthenticateMessage.confirmationID,
            response,
            eventId,
            priority
        )
        return serializer.serialize(payloadResponse).toByteArray()
    }


    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        requestedVersion: String?
    ): ByteArray? {
        val parameterName = "REQUEST_SELECTION_LIST"
        val parameterErrorCode = "1215"
        // An empty list reports 1215 and yields null before any state checks run.
        if (requestList.isEmpty()) {
            errorIM(
                "MISSING_PARAMETER : $parameterName",
                parameterErrorCode,
                "RequestSelectionList is null or empty"
            )
            return null
        } else {
            // Only "malware" and its alias "MW_SIG" are supported.
            if (requestList.contains("MW_SIG") || requestList.contains("malware")) {
                // State checks run only once the selection holds a supported value, so an
                // unsupported list reports 1216 regardless of initialization.
                requireInitialized()
                requireRegistered()
                checkEntitlement()
                // A null version stays null. A non-null version must match versionPattern, or 1202
                // is reported and null returned.
                val request = requestedVersion?.let {
                    if (versionPattern.matches(it)) {
                        it
                    } else {
                        errorIM(
                            "INVALID_VERSION_FORMAT",
                            "1202", "Invalid version format"
                        )
                        return null
                    }
                }
                // A stored "malwareV1" entry is cleared and a full list request is generated instead.
                if (securePreferences.getPlainText("malwareV1") != null) {
                    securePreferences.removePlainText("malwareV1")
                    return generateListRequestPayload(requestList, request)
                } else {
                    // The current malware signature-file version is read from the data manager.
                    // getOrThrow makes the call fail if that value cannot be obtained.
                    return coroutineScope {
                        val dataResult =
                            dataManager.getData(listOf(DataIdentifiers.MALWARE_SIGFILE_VERSION))
                        val currentVersion =
                            dataResult.getOrThrow(DataIdentifiers.MALWARE_SIGFILE_VERSION)
                        val payloadResponse = opaqueCore.generateDeltaRequestPayload(
                            requestList, currentVersion, request
                        )
                        serializer.serialize(payloadResponse).toByteArray()
                    }
                }
            } else {
                errorIM(
                    "INVALID_REQUEST_SELECTION",
                    "1216", "Selection list does not contain a valid value"
                )
                return null
            }
        }
    }

    companion object {
        /**
         * This is the format a caller-supplied requested version must match.
         */
        private val versionPattern: Regex
    }
}
