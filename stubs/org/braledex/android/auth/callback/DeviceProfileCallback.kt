// Stand-in for the auth SDK's DeviceProfileCallback (org.braledex.android.auth is not served by any
// registry): the one member this app calls. It collects a small device profile (platform, maker,
// model, OS version), keeps it as its value and tells the listener.
package org.braledex.android.auth.callback

import android.content.Context
import android.os.Build
import org.braledex.android.auth.FRListener
import org.json.JSONObject

class DeviceProfileCallback : Callback() {

    private var profile: JSONObject? = null

    /** Collects the profile and tells the listener. */
    fun execute(context: Context, listener: FRListener<Void?>) {
        profile = JSONObject()
            .put("platform", "android")
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("version", Build.VERSION.RELEASE)
        listener.onSuccess(null)
    }
}
