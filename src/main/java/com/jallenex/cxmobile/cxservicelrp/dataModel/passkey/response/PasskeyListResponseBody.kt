/*
 * Wraps the passkey list response: its errors, its devices and a passkeyTransitted flag.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.google.gson.annotations.SerializedName

data class PasskeyListResponseBody (
    @SerializedName("errors")
    val errors: ArrayList<LrpError>,
    @SerializedName("devices")
    val devices: ArrayList<PasskeyDevice>,
    @SerializedName("passkeyTransitted")
    val passkeyTransitted: Boolean
) {
    /**
     * Returns true if at least one device is not outdated. A null or empty list gives false, and
     * so do two devices that are both outdated.
     */
    fun hasCXPasskey(): Boolean {
        return if (devices == null || devices.isEmpty()) {
            false
        } else {
            devices.toList().any {
                !it.isOutdated
            }
        }
    }
}
