/*
 * Resolves the core component once, by casting the running application to its provider; any
 * failure is logged and yields null.
 */
package app.di2

import com.jallenex.mobile.core.CoreMultiDexApplication
import com.orhanobut.logger.Logger

object CoreComponentLocator {
    private val TAG = CoreComponentLocator::class.java.simpleName

    /**
     * Lazy keeps the first result, so a null from a failed lookup is returned on every later call
     * without retrying.
     */
    private val coreComponentDelegate: CoreComponent? by lazy {
        resolveCoreComponent()
    }

    private fun resolveCoreComponent(): CoreComponent? {
        return try {
            val application = CoreMultiDexApplication.getInstance()
            (application as CoreComponentProvider).coreComponent
        } catch (exception: Exception) {
            Logger.t(TAG).e("Can't get coreComponent due to Exception: \n${exception.stackTraceToString()}")
            null
        }
    }

    fun getCoreComponent() = coreComponentDelegate
}
