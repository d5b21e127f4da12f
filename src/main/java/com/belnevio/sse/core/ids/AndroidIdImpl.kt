/*
 * Reads the ANDROID_ID secure setting in lowercase and remembers the last non-null result in
 * cachedId. id and idOrNull always query Settings and refresh the cache. The cached variants
 * return cachedId when it is set and otherwise fall through to a fresh query. A missing or failed
 * read gives "" from id and null from idOrNull, and leaves the cache unchanged.
 */
package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.belnevio.sse.ext.bio
import java.util.Locale

public class AndroidIdImpl(
    private val context: Context
) : IDeviceId {
    override fun id(): String {
        val id = getAndroidId(context)
        if (id != null) {
            cachedId = id
            return id
        }
        return ""
    }

    override fun idOrNull(): String? {
        val id = getAndroidId(context)
        if (id != null) {
            cachedId = id
            return id
        }
        return null
    }

    override fun idFromCache(): String {
        // A missing value is never cached, so each call queries Settings again until a value is
        // found.
        return cachedId ?: id()
    }

    override fun idFromCacheOrNull(): String? {
        return cachedId ?: idOrNull()
    }

    private var cachedId: String? = null

    override val storageKey: String get() {
        return storageKeyName
    }

    private val storageKeyName: String = "a_androidID"

    public companion object {
        @SuppressLint("HardwareIds")
        fun getAndroidId(context: Context): String? {
            return try {
                val id = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: return null
                // Locale.ENGLISH keeps lowercasing the same whatever the device locale.
                return id.lowercase(Locale.ENGLISH)
            } catch (e: Exception) {
                e.bio()
                null
            }
        }
    }
}
