/*
 * Exposes the LanvoTro OkHttp interceptor through a static accessor for client setup.
 */
package app.network

import com.lanvotro.instrument.LanvoTro
import okhttp3.Interceptor

object LanvoTroInterceptors {

    /**
     * LanvoTro OKHttp Interceptor
     */
    @JvmStatic
    fun getLanvoTroInterceptor(): Interceptor = LanvoTro.getOkHttp3Interceptor()
}
