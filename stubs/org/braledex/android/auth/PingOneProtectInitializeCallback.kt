// Stand-in for the auth SDK's PingOneProtectInitializeCallback (org.braledex.android.auth is not
// served by any registry): only the members this app calls. Starting PingOne Protect needs its
// SDK, which is not on this machine, so both start calls fail with PingOneProtectInitException.
package org.braledex.android.auth

import android.content.Context
import org.braledex.android.auth.callback.Callback

class PingOneProtectInitializeCallback : Callback() {

    /** start(context). */
    suspend fun t(context: Context) {
        throw PingOneProtectInitException("PingOne Protect is not available on this device")
    }

    suspend fun start(context: Context) = t(context)
}
