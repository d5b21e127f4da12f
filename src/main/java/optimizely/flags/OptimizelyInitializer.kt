/*
 * Sets up OptimizelyClient at most once successfully, guarded by a lock and a volatile flag.
 */
package optimizely.flags

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils

object OptimizelyInitializer {

    @Volatile
    private var isInitialized = false

    @JvmStatic
    fun initialize(context: Context) {
        synchronized(this) {
            if (isInitialized) return
            // Any exception is swallowed and leaves isInitialized false, so a later call retries.
            runCatching {
                val appContext = context.applicationContext
                // Used only as the "platform" attribute; the SDK user id comes from getUuid.
                val userId = "AOS CN"
                val userAttributes: Map<String, Any?> = mapOf("platform" to userId)

                OptimizelyClient.instance.initialize(
                    context = appContext,
                    userId = AppLocaleUtils.getUuid(appContext),
                    userAttributes = userAttributes
                )

                isInitialized = true
            }
        }
    }
}
