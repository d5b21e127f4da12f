/*
 * Builds an AccountApi client against the base URL from DeviceIdProvider, adding a
 * TokenRefreshInterceptor before build; each call creates a fresh client and nothing is cached.
 */
package api.account

import android.content.Context
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import api.config2.DeviceIdProvider
import app.network3.ServiceFactory
import app.api4.AccountApi

object ApiProvider {
    @JvmStatic
    fun provideApi(context: Context): AccountApi {
        return ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), AccountApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
    }
}
