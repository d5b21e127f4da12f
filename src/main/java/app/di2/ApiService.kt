/*
 * Gets its interceptor injected from the core component on construction; otherwise the field stays
 * null.
 */
package app.di2

import javax.inject.Inject
import okhttp3.Interceptor

class ApiService {

    @Inject
    @JvmField
    var sendLoggerInterceptor: Interceptor? = null

    init {
        CoreComponentLocator.getCoreComponent()?.injectApiService(this)
    }
}
