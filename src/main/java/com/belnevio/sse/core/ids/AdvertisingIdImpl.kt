/*
 * Reads an advertising ID string stored earlier in secure preferences under "a_advertId". All four
 * accessors run the same blocking lookup and keep no in-memory copy, so the "FromCache" variants
 * behave exactly like the plain ones.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.runBlocking

public class AdvertisingIdImpl(
    private val storage: SecurePreferencesImpl
) : IDeviceId {

    override fun id(): String {
        // Throws NullPointerException when nothing is stored or the read failed, because the
        // lookup returns null in both cases.
        return getAdvertisingId(storage)!!
    }

    override fun idOrNull(): String? {
        return getAdvertisingId(storage)
    }

    override fun idFromCache(): String {
        return getAdvertisingId(storage)!!
    }

    override fun idFromCacheOrNull(): String? {
        return getAdvertisingId(storage)
    }

    override val storageKey: String get() {
        return storageKeyName
    }

    private val storageKeyName: String = "a_advertId"

    public companion object {
        fun getAdvertisingId(storage: SecurePreferencesImpl): String? {
            // runBlocking holds the calling thread until the suspending read finishes.
            return runBlocking {
                try {
                    // The key is repeated as a literal instead of read from storageKey, so
                    // renaming it means changing both places.
                    storage.getString(ColorBoxes.COLORBOX_GREY, "a_advertId", null)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                } catch (e: Exception) {
                    e.bio()
                    null
                }
            }
        }
    }

}
