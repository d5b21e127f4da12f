/*
 * Builds an AuthApi client the same way: base URL from DeviceIdProvider, a TokenRefreshInterceptor
 * added before build, and a new instance returned on every call.
 */
package api.account

import android.content.Context
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import api.config2.DeviceIdProvider
import app.network3.ServiceFactory
import app.api4.AuthApi

object CentricApiProvider {
    @JvmStatic
    fun provideAuthApi(context: Context): AuthApi {
        return ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), AuthApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
    }
}
