/*
 * Retries a failed call once. Any exception from the first attempt is logged with the request URL,
 * then the same request is sent again, and an exception from the second attempt propagates to the
 * caller.
 */
package app.booking3

import app.crashreport.ClientSideException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request: Request = chain.request()
    try {
      return chain.proceed(request)
    } catch (e: Exception) {
      AppUtils.logError(ClientSideException(request.url.toString(), e))
      return chain.proceed(chain.request())
    }
  }
}
