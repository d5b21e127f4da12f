/*
 * Builds API service builders that attach shared request metadata and certificate pinning.
 * createService wraps a base URL and service interface and adds the interceptor from
 * headerInterceptor, which sends baseHeaders as query parameters and commonHeaders as HTTP
 * headers. It then sets the read timeout, pins certificates from AppApiConfig and returns the
 * builder for the caller to finish.
 */
package app.network3

import android.content.Context
import app.apiconfig.AppApiConfig
import app.log2.AppSettings
import app.log2.CommonParamsInterceptor
import app.log2.RequestHeaderFactory
import app.network.ApiServiceBuilder
import okhttp3.Interceptor

object ServiceFactory {
    private const val appName = "CX-Mobile"
    private const val DEFAULT_OS = "android"
    private const val MAX_AGE_0 = "max-age=0"

    fun headerInterceptor(context: Context): Interceptor {
        return CommonParamsInterceptor()
            .withQueryParams(baseHeaders(context))
            .withHeaders(
                commonHeaders(
                    context
                )
            )
            .asInterceptor()
    }

    /**
     * These become query parameters, not headers; note the lowercase appversion key, unlike the
     * appVersion header.
     */
    fun baseHeaders(context: Context): Map<String, String> {

        val version = AppSettings.getAppVersion(context)
        val hashMapStrings = HashMap<String, String>()
        hashMapStrings.put("os", DEFAULT_OS)
        hashMapStrings.put("appversion", version)

        return hashMapStrings
    }

    fun commonHeaders(context: Context): Map<String, String> {
        // The map is built once per call, so every header it holds carries this one correlation
        // ID, which is also passed to buildUserAgent.
        val correlationId = RequestHeaderFactory.buildCorrelationId(context)
        val userAgent = RequestHeaderFactory.buildUserAgent(context, correlationId)
        val version = AppSettings.getAppVersion(context)
        val hashMapStrings = HashMap<String, String>()
        hashMapStrings.put("appVersion", version)
        hashMapStrings.put("os", DEFAULT_OS)
        hashMapStrings.put("X-applicationName", appName)
        hashMapStrings.put("User-Agent", userAgent)
        hashMapStrings.put("X-correlationId", correlationId)
        hashMapStrings.put("Cache-Control", MAX_AGE_0)
        return hashMapStrings
    }

    /**
     * timeout defaults to 30 and goes straight to setReadTimeout.
     */
    fun <T> createService(
        context: Context, baseUrl: String, serviceClass: Class<T>, timeout: Long = 30
    ): ApiServiceBuilder<T> {
        return ApiServiceBuilder(baseUrl, serviceClass)
            .addCommonHeaderInterceptor(headerInterceptor(context))
            .setReadTimeout(timeout)
            .apply {
                pinCertificate(
                    AppApiConfig.pattern,
                    AppApiConfig.certPinning.toTypedArray()
                )
            }
    }

}
