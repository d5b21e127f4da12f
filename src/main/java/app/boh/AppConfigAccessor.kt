/*
 * Resolves app settings from the shared config data, preferring a value under a known key and
 * falling back to a built-in default or an empty string. Every getter reads through configMap,
 * which asks AppConfigManager afresh on each access, so it sees whatever getConfigData returns at
 * call time. The encryption flag is the exception: it is captured once, when the object
 * initializes.
 */
package app.boh

import com.jallenex.mobile.appconfig.AppConfigManager

object AppConfigAccessor {
    private val cxAppConfig: MutableMap<String, Any> = linkedMapOf()

    private val certPinning: ArrayList<String> = arrayListOf()
    private val domain: String = "https://t0.api.osc1.ct1.airline.example/"
    private val bffDomain: String = "https://t0.api.osc1.ct1.airline.example/"
    private var tspDomain: String = "https://t0.api.osc1.ct1.airline.example/"
    private val cxWebViewDomain: String = "www.airline.example"
    private val aemDomain: String = "www.airline.example"
    private val webDomain: String = "www.airline.example"
    private var aemImageDomain: String = "www.airline.example"
    private val webHeader: Map<String, String>? = null

    // Read once when the accessor is first loaded
    private val isLocalStorageEncrypt: Boolean = configMap["isLocalStorageEncrypt"] != false

    /**
     * isCN picks cnLicenseKey over licenseKey inside the BelritraConfiguration map; a missing map,
     * a missing key or a non-string value yields an empty string.
     */
    @JvmStatic
    fun getBelritraLicenseKey(isCN: Boolean): String {
        val inner = configMap["BelritraConfiguration"] as? MutableMap<*, *>
        return (if (isCN) inner?.get("cnLicenseKey") else inner?.get("licenseKey")) as? String ?: ""
    }
    /**
     * Base URL of the BFF services; the "bffDomain" config key overrides the built-in default.
     */
    fun getBaseUrl(): String {
        return configMap["bffDomain"]?.toString() ?: bffDomain
    }

    /**
     * Any non-null value is turned into text with toString, so even a non-string entry overrides
     * the default.
     */
    fun getDomain(): String {
        return if (configMap["domain"] != null) {
           return configMap["domain"].toString()
        } else {
            domain
        }
    }

    fun getAemDomain(): String {
        return if (configMap["aemDomain"] != null) {
           return configMap["aemDomain"].toString()
        } else {
            aemDomain
        }
    }

    /**
     * Never consults configMap and always returns the built-in field.
     */
    fun getAemImageDomain(): String {
        return aemImageDomain
    }

    fun getWebDomain(): String {
        return if (configMap["webDomain"] != null) {
           return configMap["webDomain"].toString()
        } else {
            webDomain
        }
    }

    /**
     * A CertPinning entry that is present but isn't an ArrayList yields an empty list; certPinning
     * is used only when the key is absent.
     */
    fun getCertPinning(): ArrayList<String> {
        return if (configMap["CertPinning"] != null) {
            configMap["CertPinning"] as? ArrayList<String> ?: arrayListOf()
        } else {
            certPinning
        }
    }

    /**
     * If getConfigData returns no map, the empty cxAppConfig is used, so every getter falls back
     * to its default.
     */
    val configMap: Map<String, Any>
        get() = AppConfigManager.create().getConfigData() as? MutableMap<String, Any> ?: cxAppConfig

    /**
     * Only an explicit Boolean false turns this off; a missing key or the string "false" yields
     * true.
     */
    fun isLocalStorageEncrypt(): Boolean {
        return isLocalStorageEncrypt
    }

    /**
     * If webViewConfig or its domain entry is missing, or domain isn't a string, cxWebViewDomain
     * is returned.
     */
    fun getWebViewDomain(): String {
        if (configMap["webViewConfig"] == null) return cxWebViewDomain

        return if ((configMap["webViewConfig"] as? MutableMap<*, *>)?.get("domain") != null) {
            (configMap["webViewConfig"] as? MutableMap<*, *>)?.get("domain") as? String ?: cxWebViewDomain
        } else {
            cxWebViewDomain
        }
    }

    /**
     * Returns null without webViewConfig, a copy of its header map when one is present, and
     * otherwise webHeader.
     */
    fun getWebViewHeaders(): Map<String, String>? {
        return if (configMap["webViewConfig"] == null) {
            null
        } else if ((configMap["webViewConfig"] as? MutableMap<*, *>)?.get("header") != null) {
            ((configMap["webViewConfig"] as? MutableMap<*, *>)?.get("header") as? MutableMap<String, String>)?.toMap()
        } else {
            webHeader
        }
    }
    fun getTspDomain(): String {
        return (configMap["tspDomain"])?.toString() ?: tspDomain
    }

    fun getExpediaEncodeSecretKey(): String {
        return configMap["expediaEncodeSecretKey"] as? String ?: ""
    }


    fun getMcExpediaEncodeSecretKey(): String {
        return configMap["mcExpediaEncodeSecretKey"] as? String ?: ""
    }

    fun getSingleTokenAppId(): String {
        return ((configMap["SingleTokenConfiguration"]) as? MutableMap<*, *>)?.get("appID") as? String ?: ""
    }

    fun getSingleTokenApiKey(): String {
        return ((configMap["SingleTokenConfiguration"]) as? MutableMap<*, *>)?.get("apiKey") as? String ?: ""
    }

    fun getPressReaderLicenseKey(): String {
        return ((configMap["PressReaderConfiguration"]) as? MutableMap<*, *>)?.get("licenseKey") as? String ?: ""
    }

    /**
     * The config is read each time the returned function runs, not when the function is created.
     */
    fun getBelritraLicenseKeyProvider(): (Boolean) -> String = { isCN -> getBelritraLicenseKey(isCN) }

}
