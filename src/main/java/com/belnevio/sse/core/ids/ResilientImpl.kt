/*
 * Provides a device id kept in the black color box of secure preferences under a fixed key,
 * generating and storing a random UUID when none exists. id and idOrNull re-read storage on each
 * call and refresh the cache; the cached variants reach storage only while nothing is cached.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import java.util.UUID
import kotlinx.coroutines.runBlocking

class ResilientImpl(private val preferences: SecurePreferencesImpl) : IDeviceId {
    private val key: String = ResilientImpl.storageKey
    override val storageKey: String
        get() = key
    private var cachedId: String? = null

    override fun id(): String = loadResilientId(preferences).also { cachedId = it }

    override fun idFromCache(): String = cachedId ?: id()

    /**
     * Never yields null, since loadResilientId always returns a string.
     */
    override fun idOrNull(): String? = loadResilientId(preferences).also { cachedId = it }

    override fun idFromCacheOrNull(): String? = cachedId ?: idOrNull()

    companion object {
        const val storageKey = "f7624b8d-ee15-4ad8-bae4-6a552bb773e5"

        // Reads the stored id, generating and persisting a random UUID on first use.
        private fun loadResilientId(impl: SecurePreferencesImpl): String = runBlocking {
            // runBlocking blocks the calling thread until the preference read and any write
            // finish.
            impl.getString(ColorBoxes.COLORBOX_BLACK, storageKey, null)
                ?: UUID.randomUUID().toString().also {
                    impl.putString(
                        ColorBoxes.COLORBOX_BLACK,
                        storageKey,
                        it,
                    )
                }
        }
    }
}
