/*
 * Builds an MfaApi client on the mobile-lrp/ base URL from ApiUrls, adding a
 * TokenRefreshInterceptor made from the context.
 */
package com.jallenex.centricloginauth.service

import android.content.Context
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.ApiUrls
import app.mfa.MfaApi
import kotlin.jvm.JvmStatic

/**
 * Factory for login-related services.
 */
object LoginServiceFactory {

    @JvmStatic
    fun createLoginService(context: Context): MfaApi {
        val baseUrl = ApiUrls.buildApiUrl("mobile-lrp/")
        // The interceptor has to be added before build(); PlainLoginServiceFactory uses the same
        // path without it.
        return ServiceFactory.createService(context, baseUrl, MfaApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
    }
}
