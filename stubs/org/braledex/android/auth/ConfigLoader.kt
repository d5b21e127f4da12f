// Stand-in for the auth SDK's config loader (org.braledex.android.auth is not served by any
// registry): only the member this app calls. It records the context (and the options when given)
// in the one Config and returns it.
package org.braledex.android.auth

import android.content.Context

object ConfigLoader {

    @JvmStatic
    fun k(context: Context, options: FROptions?): Config {
        val config = Config.getInstance()
        config.init(context, options)
        return config
    }
}
