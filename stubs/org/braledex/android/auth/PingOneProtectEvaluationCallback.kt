// Stand-in for the auth SDK's PingOneProtectEvaluationCallback (org.braledex.android.auth is not
// served by any registry): only the members this app calls. Risk evaluation needs the PingOne
// Protect SDK, which is not on this machine, so both calls fail with
// PingOneProtectEvaluationException.
package org.braledex.android.auth

import android.content.Context
import org.braledex.android.auth.callback.Callback

class PingOneProtectEvaluationCallback : Callback() {

    /** getData(context). */
    suspend fun s(context: Context) {
        throw PingOneProtectEvaluationException("PingOne Protect is not available on this device")
    }

    suspend fun getData(context: Context) = s(context)
}
