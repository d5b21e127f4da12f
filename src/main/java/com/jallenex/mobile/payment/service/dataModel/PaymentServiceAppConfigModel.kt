/*
 * Resolves payment service settings from the app config map returned by
 * AppConfigManager.create().getConfigData(), read again on every getter call. Each getter returns
 * the config entry when it is present and of the accepted type, and otherwise returns a private
 * fallback field. The setters change only those fallbacks, so a value found in the app config
 * always takes priority over a setter. Domain values accept any non-null entry through toString.
 * The callback paths and public keys come from a nested "cppConfig" map and must be Strings.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.jallenex.mobile.appconfig.AppConfigManager

object PaymentServiceAppConfigModel {
    private var domain: String = T1_API_DEFAULT_DOMAIN
    private var paymentDomain: String = T1_API_DEFAULT_DOMAIN
    private var tspDomain: String = T1_API_DEFAULT_DOMAIN
    private var aemDomain : String = "www-t0.ete.airline.example"
    private var certPinning : List<String> = arrayListOf()
    private var cppSuccessCallbackUrlPath: String = "test/touchpoint/success"
    private var cppFailureCallbackUrlPath: String = "test/touchpoint/failure"
    private var cppRetryCallbackUrlPath: String = "test/touchpoint/retry"
    private var cppBackCallbackUrlPath: String = "test/touchpoint/back"
    /**
     * Read once, when the object is initialized, as a case-insensitive prefix test: "Production"
     * gives true, "preprod" gives false. Being a var, it can be reassigned later.
     */
    var isProdEnv = AppConfigManager.create().getEnv().startsWith("prod",true)
    private var cppPublicKey: String = "testing"
    private var cppPublicKeyIN: String = "testing"

    fun getAemDomain() : String {
        // Any non-null entry is turned into text, so a numeric value comes back as its string
        // form.
        val any =  getCxAppConfig()["aemDomain"]
        return any?.toString() ?: this.aemDomain
    }

    fun getCertPinning() : List<String> {
        // Only an ArrayList is accepted, and any other type gives the fallback. Because of
        // erasure, the element type is not checked at runtime.
        val list =  getCxAppConfig()["CertPinning"] as? ArrayList<String>
        return list ?: this.certPinning
    }

    fun getCppBackCallbackUrlPath(): String {
        // Falls back if "cppConfig" is missing or is not a Map, or if "backUrlPath" is missing or
        // is not a String. The other cpp getters follow the same pattern.
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("backUrlPath")
        return any as? String ?: this.cppBackCallbackUrlPath
    }

    fun getCppFailureCallbackUrlPath(): String {
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("failureUrlPath")
        return any as? String ?: this.cppFailureCallbackUrlPath
    }

    /**
     * The return type is nullable, but the fallback is non-null, so this getter never returns
     * null.
     */
    fun getCppPublicKey(): String? {
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("cppPublicKey")
        return any as? String ?: this.cppPublicKey
    }

    fun getCppPublicKeyIN(): String? {
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("cppPublicKeyIN")
        return any as? String ?: this.cppPublicKeyIN
    }

    fun getCppRetryCallbackUrlPath(): String {
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("retryUrlPath")
        return any as? String ?: this.cppRetryCallbackUrlPath
    }

    fun getCppSuccessCallbackUrlPath(): String {
        val any =  (getCxAppConfig()["cppConfig"] as? Map<String, Any?>)?.get("successUrlPath")
        return any as? String ?: this.cppSuccessCallbackUrlPath
    }

    /**
     * Every getter calls this on every access instead of keeping the map here.
     */
    fun getCxAppConfig(): Map<String, Any?> {
        return AppConfigManager.create().getConfigData()
    }

    fun getDomain(): String {
        // Unless setDomain has been called, the fallback is T1_API_DEFAULT_DOMAIN.
        return getCxAppConfig()["domain"]?.toString() ?: this.domain
    }

    fun getPaymentDomain(): String {
        return getCxAppConfig()["paymentDomain"]?.toString() ?: this.paymentDomain
    }

    fun getTspDomain(): String {
        return getCxAppConfig()["tspDomain"]?.toString() ?: this.tspDomain
    }

    /**
     * Changes only the value returned when the config has no "aemDomain" entry.
     */
    fun setAemDomain(aemDomain: String) {
        this.aemDomain = aemDomain
    }

    fun setCertPinning(certPinning: List<String>) {
        this.certPinning = certPinning
    }

    fun setCppBackCallbackUrlPath(cppBackCallbackUrlPath: String) {
        this.cppBackCallbackUrlPath = cppBackCallbackUrlPath
    }

    fun setCppFailureCallbackUrlPath(cppFailureCallbackUrlPath: String) {
        this.cppFailureCallbackUrlPath = cppFailureCallbackUrlPath
    }

    fun setCppPublicKey(cppPublicKey: String) {
        this.cppPublicKey = cppPublicKey
    }

    fun setCppPublicKeyIN(cppPublicKeyIN: String) {
        this.cppPublicKeyIN = cppPublicKeyIN
    }

    fun setCppRetryCallbackUrlPath(cppRetryCallbackUrlPath: String) {
        this.cppRetryCallbackUrlPath = cppRetryCallbackUrlPath
    }

    fun setCppSuccessCallbackUrlPath(cppSuccessCallbackUrlPath: String) {
        this.cppSuccessCallbackUrlPath = cppSuccessCallbackUrlPath
    }

    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun setPaymentDomain(paymentDomain: String) {
        this.paymentDomain = paymentDomain
    }

    fun setTspDomain(tspDomain: String) {
        this.tspDomain = tspDomain
    }
}

/**
 * Shared starting fallback for domain, paymentDomain and tspDomain. Being a private top-level
 * constant, it is visible only in this file.
 */
private const val T1_API_DEFAULT_DOMAIN = "https://t1.api.osc1.ct1.airline.example/"
