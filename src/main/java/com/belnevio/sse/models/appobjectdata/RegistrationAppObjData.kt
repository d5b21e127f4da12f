/*
 * Holds the fields of a registration request as a data class whose properties map to JSON keys
 * through Gson's SerializedName, so Gson can write it to or read it from a payload. Only the two
 * public keys and sdkVersion have no default and must be passed. Every other property starts from
 * a fixed default, such as status "new", platform "Android", null strings or false flags.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.NameValuePair

/**
 * Implements IAppObjectData by overriding type, and its vars let callers change fields after
 * construction. The ia_id_3 key is bound to iaId3, so the JSON name differs from the Kotlin name.
 */
data class RegistrationAppObjData (
        @SerializedName("type")
        override var type: String? = TYPE_REGISTRATION,
        @SerializedName("publicSigningKey")
        var publicSigningKey: String,
        @SerializedName("publicEncryptionKey")
        var publicEncryptionKey: String,
        @SerializedName("accountGUID")
        var accountGUID: String? = null,
        @SerializedName("status")
        var status: String? = "new",
        @SerializedName("broadcastSupported")
        var broadcastSupported: Boolean? = false,
        @SerializedName("supportsRegResponse")
        var supportsRegResponse: Boolean? = false,
        @SerializedName("sdkVersion")
        var sdkVersion: String,
        // Placeholder MAC address reported when the real one is unavailable
        @SerializedName("wifiMacAddress")
        var wifiMacAddress: String? = "02:00:00:00:00:00",
        @SerializedName("ia_id_3")
        var iaId3: String? = null,
        @SerializedName("platform")
        var platform: String = "Android",
        @SerializedName("requireSiglist")
        var requireSiglist: Boolean? = false,
        @SerializedName("pid")
        var pid: Array<NameValuePair>? = null,
        @SerializedName("pushToken")
        var pushToken: String? = null,
        @SerializedName("appVersion")
        var appVersion: String? = null,
        @SerializedName("generateCsr")
        var generateCsr: Boolean? = false,
        @SerializedName("autoPermissionEnablement")
        var autoPermissionEnablement: Boolean? = false,
        @SerializedName("isNewRegistration")
        var isNewRegistration: Boolean? = false
): IAppObjectData {

    companion object {
        /**
         * Default for type in the constructor, so an instance built without an explicit type
         * reports itself as a registration.
         */
        private const val TYPE_REGISTRATION = "registration"
    }
}
