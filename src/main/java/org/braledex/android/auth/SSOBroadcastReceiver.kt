/*
 * Revokes the token manager's tokens when another package broadcasts a logout, using an injected
 * Config or one loaded on demand.
 */
package org.braledex.android.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Defines a BroadcastReceiver that receives single sign on broadcast events
 */
class SSOBroadcastReceiver(private var config: Config? = null) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        //Don't listen to the current package event
        if (intent?.getStringExtra("BROADCAST_PACKAGE_KEY") == context?.packageName) {
            return
        }
        // A broadcast without the package extra yields null, which never equals a non-null package
        // name, so it reaches this check.
        if (context != null && intent?.action == context.resources?.getString(R.string.braledex_sso_logout)) {
            try {
                val constants = if (config != null) config else ConfigLoader.k(
                    context,
                    null
                )
                // If both config sources are null, !! throws, and the catch logs the error instead
                // of letting it escape the receiver.
                constants!!.getTokenManager().revoke(null)
            } catch (e: Exception) {
                Logger.error(SSOBroadcastReceiver::class.java.simpleName, e.message)
            }
        }
    }
}
