/*
 * Process-wide holder that delegates to an ApplicationContextProvider; getContext logs an error
 * and returns null when no provider is set or the provider yields null.
 */
package app.context

import android.content.Context
import com.orhanobut.logger.Logger

object AppContextHolder {

    private var contextProvider: ApplicationContextProvider? = null

    fun setContextProvider(provider: ApplicationContextProvider) {
        contextProvider = provider
    }

    fun getContext(): Context? {
        return contextProvider?.applicationContext ?: run {
            Logger.e("Context not initialized")
            null
        }
    }
}
