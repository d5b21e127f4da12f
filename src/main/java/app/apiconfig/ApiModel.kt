/*
 * Bundles a service's base URL and Retrofit interface with mutable pins, interceptors, header and
 * builders.
 */
package app.apiconfig

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

data class ApiModel<T>(var baseUrl: String, var serviceClass: Class<T>) {

    val certPins = mutableMapOf<String, Array<String>>()
    val interceptors = mutableListOf<Interceptor>()
    var commonHeader: Interceptor? = null
    var retrofitBuilder = Retrofit.Builder()
    var readTimeout = 30L
    /**
     * Takes readTimeout at construction, so later readTimeout changes don't reach this builder.
     */
    var clientBuilder= OkHttpClient.Builder().readTimeout(readTimeout, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS)

}
