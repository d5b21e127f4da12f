package config

import app.apiconfig.AppApiConfig

/**
 * The running app's type as its toggles read it: "CXMOBILE", or "AMLMOBILE" for the lifestyle app,
 * taken from the app config.
 */
object AppConfig {
    @JvmStatic
    fun appType(): String = AppApiConfig.tealiumApplicationName
}
