/*
 * Supplies a device identifier read from the MediaDrm property "deviceUniqueId" and hex-encoded,
 * for the IDeviceId contract. Every id() call opens a new MediaDrm session and overwrites
 * cachedId. The cache readers call id() only while cachedId is still null. A failure is passed to
 * bio() and becomes an empty string, which is cached like any other value.
 */
package com.belnevio.sse.core.ids

import android.annotation.TargetApi
import android.media.MediaDrm
import android.os.Build
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toHex
import java.util.UUID

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
object DrmIdImpl : IDeviceId {

    private val drmStorageKeyName = "a_drmID"
    private const val drmSchemeUuid = "EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED"

    /**
     * Holds the last result of id(), including "", so idFromCache reads the device only while this
     * is still null.
     */
    private var cachedId: String? = null

    /* ----------------------------------- implementation ------------------------------- */

    override fun id(): String {
        val id = readDeviceUniqueId()
        cachedId = id
        return id
    }

    override fun idOrNull(): String? = id()

    override val storageKey: String
        get() = drmStorageKeyName

    override fun idFromCache(): String {
        val snapshot = cachedId
        return snapshot ?: id()
    }

    override fun idFromCacheOrNull(): String? = idFromCache()

    /* ----------------------------------- helpers -------------------------------------- */

    // Reads the DRM device unique id as hex; any failure is reported and yields "".
    private fun readDeviceUniqueId(): String {
        val outcome = runCatching {
            val drm = MediaDrm(UUID.fromString(drmSchemeUuid))
            try {
                val raw = drm.getPropertyByteArray("deviceUniqueId")

                raw.toHex()
            } finally {
                // The session is released in finally even when the property read throws, with
                // close() from API 28 and release() before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    drm.close()
                } else {
                    @Suppress("DEPRECATION")
                    drm.release()
                }
            }
        }
        val failure = outcome.exceptionOrNull()
        if (failure != null) {
            failure.bio()


            return ""
        }
        return outcome.getOrThrow()
    }
}
