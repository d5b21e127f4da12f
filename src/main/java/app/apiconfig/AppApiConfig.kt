/*
 * Exposes environment settings from the shared app config map. Each one falls back to a built-in
 * default when its key is missing or holds another type. Every getter calls
 * AppConfigManager.create().getConfigData() again, so values follow the current config and nothing
 * is cached.
 */
package app.apiconfig

import com.jallenex.mobile.appconfig.AppConfigManager

object AppApiConfig {
    private var defaultPattern = "api.test.example"
    /**
     * Built from defaultPattern once at initialization, so a configured pattern never changes this
     * fallback domain.
     */
    private var defaultDomain = "https://$defaultPattern/"
    private var aemDomain = "www.test.example"
    private var defaultCertPinning: List<String> = mutableListOf()
    private var rasPublicKey = ""
    private var defaultUuidPrefix = "MOB"
    private var defaultInboundRsaPublicKey = ""
    private var defaultTealiumAccount = ""
    private var defaultTealiumProfile = ""
    private var defaultTealiumEnv = ""
    private var defaultTealiumInstance = ""
    private var defaultTealiumDataSource = ""
    private var defaultTealiumApplicationName = ""

    val pattern get() = appConfigMap["pattern"]?.toString() ?: defaultPattern
    val domain get() = appConfigMap["domain"]?.toString() ?: defaultDomain
    /**
     * The as? check only confirms a List; element types are erased at runtime and aren't checked
     * here.
     */
    val certPinning get() = (appConfigMap["CertPinning"] as? List<String>) ?: defaultCertPinning
    val inboundRsaPublicKey get() = appConfigMap["inboundRsaPublicKey"]?.toString() ?: defaultInboundRsaPublicKey
    val uuidPrefix get() = appConfigMap["uuidPrefix"]?.toString() ?: defaultUuidPrefix
    /**
     * A missing or non-map tealiumConfig yields a new empty map, so every tealium getter below
     * returns its default.
     */
    val tealiumConfig get() = (appConfigMap["tealiumConfig"] as? MutableMap<String, Any>) ?: mutableMapOf()
    /**
     * Reads tealiumConfig twice, and each read refetches the config map; a present value of any
     * type is turned into text with toString().
     */
    val tealiumAccount get() = if (tealiumConfig["tealiumAccount"] != null) tealiumConfig["tealiumAccount"].toString() else defaultTealiumAccount
    val tealiumProfile get() = if (tealiumConfig["tealiumProfile"] != null) tealiumConfig["tealiumProfile"].toString() else defaultTealiumProfile
    val tealiumEnv get() = if (tealiumConfig["tealiumEnv"] != null) tealiumConfig["tealiumEnv"].toString() else defaultTealiumEnv
    val tealiumInstance get() = if (tealiumConfig["tealiumInstance"] != null) tealiumConfig["tealiumInstance"].toString() else defaultTealiumInstance
    val tealiumDataSource get() = if (tealiumConfig["tealiumDataSource"] != null) tealiumConfig["tealiumDataSource"].toString() else defaultTealiumDataSource
    val tealiumApplicationName get() = if (tealiumConfig["tealiumApplicationName"] != null) tealiumConfig["tealiumApplicationName"].toString() else defaultTealiumApplicationName
    val appConfigMap get() = AppConfigManager.create().getConfigData()
}
