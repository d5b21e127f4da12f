package com.belnevio.sse.core.api

import android.content.Context
import androidx.biometric.BiometricManager
import com.belnevio.errorIM
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.ext.stripIsoControlChars
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.CheckExistsReqDependencies
import kotlinx.coroutines.q0_2

class ApiCore(
    private val context: Context,
    private val securePreferences: SecurePreferencesImpl
) {
    suspend fun initialize(
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String?,
        advertisingId: String?
    ) {
        Bio.trace()
        CheckExistsReqDependencies.checkSDKDependencies()
        // Refuse to start when a Frida server binary is present on the device
        if (java.io.File("/data/local/tmp/frida-server").exists()  ||  java.io.File("/data/local/tmp/re.frida.server").exists()) {
            Bio.trace()
            setCoreInitialized(false)
            errorIM("INITIALIZE_FAILED", "1110", "Initialize failed")
        } else {
            if (accountGuid.isNullOrEmpty()){
                errorIM("MISSING_PARAMETER : ACCOUNT_GUID", "1102", "AccountGUID is null or empty during initialize")
            }
            if (serverKeysMessage == null || serverKeysMessage.isEmpty()){
                errorIM("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1103", "ServerKeysMessage is null or empty during initialize")
            }
            val normalizedAccountGuid = accountGuid.stripIsoControlChars()
            val normalizedAppId = applicationId?.stripIsoControlChars()
            // Keys arrive as UTF-8 bytes. Surrounding whitespace is trimmed so that padding alone
            // does not count as a configuration change.
            val rawMessage = String(serverKeysMessage, Charsets.UTF_8).trim()

            // Secure preferences must be ready before configChanged and the registered-state reads
            // below.
            securePreferences.initialize()

            // A changed configuration invalidates the stored registration
            val configChanged = configChanged(normalizedAppId, normalizedAccountGuid, rawMessage)
            // A changed configuration forces the persisted registered flag to "false" before
            // anything reads it, so the stale stored value never survives into this session.
            val alreadyRegistered = if (configChanged) {
                securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "false")
                false
            } else {
                // The flag is stored as a string. Any stored value other than "true" (ignoring
                // case) reads as false.
                securePreferences.getString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "false").toBoolean()
            }

            val serverKeys = parseServerKeys(rawMessage)

            val param = ApiCoreLaunchTasksParamsItem(
                normalizedAppId, normalizedAccountGuid, rawMessage, serverKeys, advertisingId
            )
            val task = ApiCoreLaunchTasks(
                params = param,
                ApiCore = this,
            )

            // The launch tasks are handed off here, and the core is only marked initialized after
            // that call returns.
            q0_2.f(task)

            setCoreInitialized(true)

            // Runtime registered state is restored from the value computed before the launch tasks
            // were queued.
            setRegisteredState(alreadyRegistered)
        }

    }
    fun isBiometricsEnrolled(): Boolean {
        requireInitialized()
        val bioManager = BiometricManager.from(context)
        // 255 is passed directly as the authenticator mask. Only BIOMETRIC_SUCCESS counts as
        // enrolled.
        return bioManager.canAuthenticate(255) == BiometricManager.BIOMETRIC_SUCCESS
    }
    fun isDeviceTokenUpdated(deviceToken: String): Boolean {
        requireInitialized()
        val stored = securePreferences.getString(ColorBoxes.COLORBOX_GREY, "ia_device_token")
        // A missing stored token never equals the supplied non-null token.
        return stored.equals(deviceToken)
    }
    fun isRegisteredPersistent(): Boolean {
        requireInitialized()
        return securePreferences.getString(ColorBoxes.COLORBOX_GREY, "a_registeredState",
            "false").toBoolean()
    }
    fun requireInitialized() {
        if (!isSdkInitialized()) {
            errorIM("SDK_NOT_INITIALIZED", "7000", "SDK_NOT_INITIALIZED")
        }

    }

    fun requireRegistered() {
        if (!isMmeRegistered()) {
            errorIM("INMOBILE_SDK_NOT_REGISTERED", "7004", "Device is not registered")
        }
    }
}
