package com.belnevio.sse.core.api

import android.content.Context
import com.belnevio.MMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.core.ids.DeviceIdRepository
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.serialization.JsonSerializationService
import kotlinx.coroutines.CoroutineScope

class ApiCore(
    private val context: Context,
    private val crypto: ICrypto,
    internal val opaqueObjectCore: OpaqueObjectCore,
    private val serializer: JsonSerializationService,
    private val storage: SecurePreferencesImpl,
    private val deviceIdRepo: DeviceIdRepository,
    private val dataManager: DataManager,
    private val entitlementsService: EntitlementsService,
    private val scope: CoroutineScope
) {
    /**
     * Checks if SDK is initialized.
     */
    private fun isSdkInitialized(): Boolean {
        // The flag is read from the singleton on each call rather than cached, so it reflects the
        // latest initialization state.
        return MMECore.getInstance().isInitialized()
    }

    /**
     * Sets the registration state on the core instance.
     */
    private fun setRegistered(registered: Boolean) {
        // This writes the shared singleton, so the change is visible to every caller of MMECore.
        MMECore.getInstance().isRegistered = registered
    }

    /**
     * The companion state is shared by every ApiCore instance; disclosureMap stays null until
     * something assigns it.
     */
    companion object {
        // Disclosures map
        private var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null

        // Preference keys for essential data persistence
        const val PREF_ACCOUNT_GUID = "K9M4b(q"
        /**
         * These key strings name values already written to storage, so changing either one leaves
         * previously saved data unreadable under the new key.
         */
        const val PREF_SERVER_KEYS_MSG = "Q@843cU"

        // Version number parsing
        private val versionPattern = Regex("((\\d+)\\.(\\d+)\\.(\\d+))|((\\d+)\\.(\\d+))|(\\d+)")

        // Null value representation
        private const val NULL_TEXT = "null"

        // Empty byte array
        private val emptyBytes = ByteArray(0)
    }
}
