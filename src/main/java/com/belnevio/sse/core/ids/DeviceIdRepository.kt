/*
 * Hands out one IDeviceId per IDs key, building each one lazily on first request and reusing it
 * afterwards.
 */
package com.belnevio.sse.core.ids

import android.content.Context
import com.belnevio.sse.core.storage.SecurePreferencesImpl

class DeviceIdRepository internal constructor(
    private val context: Context,
    private val storage: SecurePreferencesImpl
) {
    private val idCache = mutableMapOf<IDs, IDeviceId>()

    /**
     * Each branch yields an instance that is then cached, and DrmIdImpl is a single shared object.
     */
    fun get(id: IDs): IDeviceId = idCache[id] ?: when (id) {
        IDs.Android -> AndroidIdImpl(context)
        IDs.Gsf -> GsfIdImpl(context)
        IDs.Anomaly -> AnomalyIdImpl(context,this)
        IDs.Drm -> DrmIdImpl
        IDs.Resilient -> ResilientImpl(storage)
        IDs.Advertising -> AdvertisingIdImpl(storage)
    }.also { idCache[id] = it }
}
