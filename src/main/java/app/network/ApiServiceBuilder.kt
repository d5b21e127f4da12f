/*
 * Assembles a Retrofit service of type T from one ApiModel. The constructor stores the resolved
 * base URL and service class, then registers the default interceptors. The chained setters add
 * pins, interceptors, a header interceptor or a timeout to that model. build turns the model into
 * an OkHttp client and a Retrofit proxy, so every setter must run before it.
 */
package app.network

import akamai.AkamaiSensorInterceptor
import app.apiconfig.ApiModel
import app.di2.ApiService
import app.log2.resolvePath
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiServiceBuilder<T>(baseUrl: String, serviceClass: Class<T>) {
    private val config = mutableMapOf<String, Any>()
    private var apiModel: ApiModel<T>
    /**
     * Initialized before the init block runs, from the remote QMConfiguration map or the empty
     * local map; a missing key yields null, which toBoolean turns into false, so the
     * instrumentation interceptor stays off.
     */
    private val isInterceptorRequired =
        getConfig()["isInterceptorRequired"]?.toString().toBoolean()

    init {
        apiModel = ApiModel(
            baseUrl = resolvePath(baseUrl),
            serviceClass = serviceClass
        )

        // Matched against the raw base URL, not the resolved one stored in the model.
        addBaseUrlInterceptor(baseUrl)
        ApiService().sendLoggerInterceptor?.let { addInterceptor(it) }

        if (isInterceptorRequired) addNetworkInterceptor2(LanvoTroInterceptors.getLanvoTroInterceptor())
    }

    /**
     * If current base url is target url, it will add the interceptor
     */
    fun addBaseUrlInterceptor(baseUrl: String): ApiServiceBuilder<T> {
        if (AkamaiSensorInterceptor.matchesAkamaiUrl(baseUrl)) {
            apiModel.interceptors.add(AkamaiSensorInterceptor.getInterceptor())
        }
        return this
    }

    fun pinCertificate(pattern: String, pin: Array<String>): ApiServiceBuilder<T> {
        // Keyed by host pattern, so pinning the same pattern again replaces its earlier pins.
        apiModel.certPins[pattern] = pin
        return this
    }

    fun addInterceptor(interceptor: Interceptor): ApiServiceBuilder<T> {
        apiModel.interceptors.add(interceptor)
        return this
    }

    /**
     * Goes straight onto the current client builder, while addInterceptor only queues into the
     * model until buildOkHttpClient runs.
     */
    fun addNetworkInterceptor2(interceptor: Interceptor): ApiServiceBuilder<T> {
        apiModel.clientBuilder.addNetworkInterceptor(interceptor)
        return this
    }

    fun setReadTimeout(readTimeout: Long): ApiServiceBuilder<T> {
        apiModel.readTimeout = readTimeout
        apiModel.clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS)
        return this
    }

    fun build() = apiModel.retrofitBuilder
        .addConverterFactory(
            GsonConverterFactory.create()
        )
        .baseUrl(apiModel.baseUrl)
        .client(buildOkHttpClient())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(apiModel.serviceClass)

    fun getConfig() =
        AppConfigManager.getInstance().getConfigData()["QMConfiguration"] as? MutableMap<String, Any> ?: config

    fun buildOkHttpClient(): OkHttpClient {
        val client = apiModel.clientBuilder
        if (apiModel.certPins.isNotEmpty()) {
            val certificatePinner = CertificatePinner.Builder().apply {
                apiModel.certPins.forEach {
                    // Every pattern is collected into a single pinner for the client.
                    add(it.key, *it.value)
                }
            }.build()
            apiModel.clientBuilder.certificatePinner(certificatePinner)
        }

        // The common header interceptor is added before the queued interceptors, so it runs first
        // among application interceptors; with an Akamai URL and a logger present the order is
        // header, Akamai, logger.
        apiModel.commonHeader?.let { client.addInterceptor(it) }

        if (apiModel.interceptors.isNotEmpty()) {
            apiModel.interceptors.forEach { client.addInterceptor(it) }
        }
        return client.build()
    }

    fun addCommonHeaderInterceptor(commonHeader: Interceptor): ApiServiceBuilder<T> {
        apiModel.commonHeader = commonHeader
        return this
    }

    /**
     * Replaces the builder outright, so network interceptors and timeouts already applied to the
     * old builder are lost; call this before setReadTimeout and before construction-time additions
     * matter.
     */
    fun setOkHttpClientBuilder(builder: OkHttpClient.Builder): ApiServiceBuilder<T> {
        apiModel.clientBuilder = builder
        return this
    }
}
