/*
 * Extends Metadata with an app identifier written to JSON under the key app_sku, and passes every
 * other argument unchanged to the Metadata constructor. Its getter runs the same
 * consecutive-product parity tests on a separate companion. Those static fields are shared by all
 * MetadataWithSku instances but not with the Metadata guards. The returned field is read between
 * the two tests and is never altered.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

class MetadataWithSku(

        appId: String? = null,
        build_protection: String? = null,
        emulator_score: Int = 0,
        emulator_name: String? = null,
        sdk_version: String,
        inauthenticate_sdk_version: String? = "Android-INAUTHENTICATE-2.1.0",
        pid: Array<NameValuePair>? = null,
        device_info: Array<NameValuePair>? = null,
        transactionId: String? = null,
        instructionSetImpact: DisabledLogs? = null,
        localLogConfig: List<String>? = null,
        apiStats: List<NameValuePair>? = null,

        ) : Metadata(build_protection, emulator_score, emulator_name, sdk_version, inauthenticate_sdk_version, pid, device_info, transactionId, instructionSetImpact, localLogConfig, apiStats)
{
    // Guard state shuffled by the getter; the checks never change the returned value.
    companion object {
        @JvmField
        var guardSkuRemainder = 0
        @JvmField
        var guardSkuDivisor = 2
        @JvmField
        var guardSkuStep = 1
        @JvmField
        var guardSkuState = 78

        @JvmStatic
        fun guardSkuModulus(): Int = 2

        @JvmStatic
        fun guardSkuLimit(): Int = 15
    }

    @SerializedName("app_sku")
    val appId: String? = appId
        get() {
            val currentState = guardSkuState
            if ((guardSkuStep + currentState) * currentState % guardSkuDivisor != guardSkuRemainder) {
                guardSkuState = guardSkuLimit()
                guardSkuRemainder = guardSkuLimit()
            }

            val currentField = field

            val nextState = guardSkuState
            if ((guardSkuStep + nextState) * nextState % guardSkuModulus() != guardSkuRemainder) {
                guardSkuState = guardSkuLimit()
                guardSkuRemainder = 64
            }

            return currentField
        }
}
