package app.log2

import okhttp3.Interceptor

/**
 * Builds an OkHttp interceptor that adds common query parameters and headers to all requests.
 *
 * Usage:
 * ```
 * val interceptor = CommonParamsInterceptor()
 *     .withQueryParams(mapOf("key" to "value"))
 *     .withHeaders(mapOf("Header-Name" to "Header-Value"))
 *
 * val retrofit = Retrofit.Builder()
 *     .client(OkHttpClient.Builder()
 *         .addInterceptor(interceptor.asInterceptor())
 *         .build())
 *     .build()
 * ```
 *
 * The interceptor will:
 * - Add all configured common query parameters to every request
 * - Add all configured headers to every request
 */
class CommonParamsInterceptor {

    /**
     * Map of query parameters to add.
     * Set via [withQueryParams].
     */
    private var commonQueryMap: Map<String, String>? = null

    /**
     * Map of headers to add.
     * Set via [withHeaders].
     */
    private var headerMap: Map<String, String>? = null

    /**
     * Creates an OkHttp Interceptor that modifies the outgoing request:
     * 1. Builds a new URL with all common query parameters added
     * 2. Copies the original request and adds all common headers
     * 3. Passes the modified request to the next interceptor in the chain
     *
     * @return An Interceptor that can be added to OkHttpClient builder
     */
    fun asInterceptor(): Interceptor = Interceptor { chain ->
        val originalRequest = chain.request()

        // Parameters are appended, so a key already in the URL appears twice rather than being
        // replaced.
        val urlBuilder = originalRequest.url.newBuilder()
        // Add each common query parameter to the URL
        commonQueryMap?.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }

        // Start building the new request from the original
        val requestBuilder = originalRequest.newBuilder()

        // Add each common header to the request
        headerMap?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        // Replace the request URL with the one containing common params
        requestBuilder.url(urlBuilder.build())

        chain.proceed(requestBuilder.build())
    }

    /**
     * Each call replaces the whole map set before, and it returns this so calls can chain.
     */
    fun withQueryParams(commonQueryMap: Map<String, String>): CommonParamsInterceptor {
        this.commonQueryMap = commonQueryMap
        return this
    }

    fun withHeaders(headerMap: Map<String, String>): CommonParamsInterceptor {
        this.headerMap = headerMap
        return this
    }
}
