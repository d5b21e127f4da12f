// Stand-in for the auth SDK's start call (FRAuth-like) under its shrunk name v0_2
// (org.braledex.android.auth is not served by any registry): only the member this app calls. It
// records the context and options in the Config.
package org.braledex.android.auth

import android.content.Context

object v0_2 {

    /** start(context, options). */
    @JvmStatic
    fun c(context: Context, options: b1_2?) {
        c0_2.k(context, options)
    }
}
