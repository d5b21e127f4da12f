/*
 * Adds the cached session token as a request header on each OkHttp call, unless the request
 * already has that header or the cache holds no usable token.
 */
package api2

import com.jallenex.cxmobile.tsp_aos.utils.SessionTokenCache
import okhttp3.Interceptor
import okhttp3.Response

class CiamTokenInterceptor : Interceptor {
    private companion object {
        @Deprecated("Use [ciam-token] configured in Manifest to inject the request.")
        const val HEADER_X_CIAM_TOKEN = "x-ciam-token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // A header set upstream is kept; addHeader appends, so adding ours would send two values.
        if (original.header(HEADER_X_CIAM_TOKEN) != null) {
            return chain.proceed(original)
        }

        // A null or blank cached token sends the request on unchanged.
        val token = SessionTokenCache.getCachedToken()?.takeIf { it.isNotBlank() }
            ?: return chain.proceed(original)

        val request = original.newBuilder()
            .addHeader(HEADER_X_CIAM_TOKEN, token)
            .build()

        return chain.proceed(request)
    }
}
