// Stand-in for Huawei HMS Analytics' IMandatoryParameters (com.huawei.hms:hianalytics is not served by
// any registry): only the members this app calls.
package com.huawei.hms.analytics.framework.config

interface IMandatoryParameters {
    /** The RSA public key (X.509 encoded) for the app id. */
    fun getRsaPublicKey(appId: String): ByteArray?

    /** The version of that public key. */
    fun getPubKeyVersion(appId: String): String?
}
