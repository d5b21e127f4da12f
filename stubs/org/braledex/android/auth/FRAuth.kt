// Stand-in for the auth SDK's start call FRAuth (org.braledex.android.auth is not served by any
// registry): only the member this app calls. It records the context and options in the Config.
package org.braledex.android.auth

import android.content.Context

object FRAuth {

    /** Records the context and options. */
    @JvmStatic
    fun start(context: Context, options: FROptions?) {
        ConfigLoader.k(context, options)
    }
}
