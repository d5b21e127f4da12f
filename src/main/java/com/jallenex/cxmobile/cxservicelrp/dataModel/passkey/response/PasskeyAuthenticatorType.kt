/*
 * Lists the authenticator kinds, and each name maps to its exact JSON string, so "iCloud" becomes
 * ICloud.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response

import com.google.gson.annotations.SerializedName

enum class PasskeyAuthenticatorType {
    @SerializedName("Google")
    Google,
    @SerializedName("iCloud")
    ICloud,
    @SerializedName("Generic")
    Generic
}
