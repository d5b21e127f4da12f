/*
 * Wraps native ID capture settings for IdCaptureSettings. isPassImageTypeToResult reads the native
 * flag for the given IdImageType on every call and caches nothing.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import proxy.ProxyCache
import proxy.defaultProxyCache

internal class SettingsDelegate(
    val nativeSettings: NativeIdCaptureSettings,
    private val proxyCache: ProxyCache = defaultProxyCache()
) {
    fun isPassImageTypeToResult(type: IdImageType) =
        nativeSettings.getShouldPassImageTypeToResult(type)

}
