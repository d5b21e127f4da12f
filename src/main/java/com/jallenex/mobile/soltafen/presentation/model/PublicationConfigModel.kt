/*
 * Builds URL parts from the app config, reading the config map on every call and using settable
 * fallbacks when a key is missing.
 */
package com.jallenex.mobile.soltafen.presentation.model

import com.jallenex.mobile.appconfig.AppConfigManager

internal object PublicationConfigModel {
    private var defaultScheme = "https://"
    private var defaultDomain = ""

    fun getScheme(): String {
        return AppConfigManager.create().getConfigData()["scheme"]?.toString()
            ?.plus("://") ?: defaultScheme
    }

    fun getDomain(): String {
        // A configured "abc" becomes "abc/"; the domain fallback starts empty.
        return AppConfigManager.create().getConfigData()["domain"]?.toString()
            ?.plus("/") ?: defaultDomain
    }

    fun setScheme(value: String) {
        defaultScheme = value
    }

    fun setDomain(value: String) {
        defaultDomain = value
    }
}
