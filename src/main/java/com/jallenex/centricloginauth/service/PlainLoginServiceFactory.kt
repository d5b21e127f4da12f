/*
 * Builds a SecretKeyClient on the same mobile-lrp/ base URL as LoginServiceFactory but adds no
 * interceptor of its own, unlike the MfaApi client.
 */
package com.jallenex.centricloginauth.service

import android.content.Context
import app.network3.ServiceFactory
import com.jallenex.mobile.core.utils.ApiUrls
import app.mfa.SecretKeyClient
import kotlin.jvm.JvmStatic

/**
 * Factory for plain login services without interceptors.
 */
object PlainLoginServiceFactory {

    @JvmStatic
    fun createPlainLoginService(context: Context): SecretKeyClient {
        val baseUrl = ApiUrls.buildApiUrl("mobile-lrp/")
        return ServiceFactory.createService(context, baseUrl, SecretKeyClient::class.java)
            .build()
    }
}
