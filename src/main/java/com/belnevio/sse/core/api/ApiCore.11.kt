package com.belnevio.sse.core.api

import com.belnevio.WhiteboxPolicy
import com.belnevio.errorIM
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.utilities.WhiteBoxUtil

class ApiCore {
    companion object {
        @JvmField
        var modulus = 2
        @JvmField
        var counterA = 0
        @JvmField
        var counterB = 0
        @JvmField
        var stateB = 0
    }

    private val securePreferences: SecurePreferencesImpl

    suspend fun upgrade(
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String?,
        advertisingId: String?,
        deviceToken: String?
    ): ByteArray? {
        // Both parameters are checked before any stored state is removed.
        if (accountGuid.isNullOrEmpty()) {
            errorIM("MISSING_PARAMETER : ACCOUNT_GUID", "1123", "AccountGUID is null or empty during initialize")
        }
        if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
            errorIM("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1124", "ServerKeysMessage is null or empty during initialize")
        }
        // The core and registration flags are cleared first, so an interrupted upgrade leaves the
        // core marked uninitialized and unregistered.
        setCoreInitialized(false)
        setRegisteredState(false)
        securePreferences.removePlainText("L0D4^32")
        securePreferences.removePlainText("K9M4b(q")
        securePreferences.removePlainText("Q@843cU")
        // The registered state is also written as the string "false" in the grey box.
        securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", false.toString())
        securePreferences.destroy()
        if (((counterA + counterB) * counterB) % modulus != stateB) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }
        if ((counterB * (counterA + counterB)) % modulus != 0) {
            counterB = computeCheckValue()
            stateB = 46
        }
        // The key is destroyed before initialize runs, so initialize never finds the previous key
        // under this alias.
        securePreferences.crypto.destroyKey("SDK_RSA_KEYS")
        initialize(accountGuid, serverKeysMessage, applicationId, advertisingId)
        // The registration is generated only after initialize has finished with the new server
        // keys.
        return generateRegistration(deviceToken = deviceToken)
    }

    suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<WhiteboxPolicy>) {
        requireInitialized()
        checkEntitlement()
        val key = WhiteBoxUtil.handlePolicies(name, "unread", *policies)
        if (((counterA + counterB) * counterB) % modulus != stateB) {
            counterB = computeCheckValue()
            stateB = 66
        }
        // The entry is stored under the key returned by handlePolicies, not under name itself.
        securePreferences.putBytes(ColorBoxes.COLORBOX_WHITE, key, data)
    }
}
